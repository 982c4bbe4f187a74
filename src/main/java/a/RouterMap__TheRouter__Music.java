/*
 * Registers three activity routes with TheRouter's route map when init runs. Each RouteItem pairs
 * a path with a class name held as a plain string, an empty third field and a label. Because the
 * class is named only by a string, renaming or moving it breaks its route without any compile
 * error.
 */
package a;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/** The route table of the music and radio screens, whose paths the providers name and no generated table holds. */
public class RouterMap__TheRouter__Music implements IRouterMapAPT {
    @Override
    public void init() {
        RouteMapKt.addRouteItem(new RouteItem("/music/album", "com.welmenia.media.music.ui.activity.AlbumActivity", "", "专辑"));
        RouteMapKt.addRouteItem(new RouteItem("/music/radio_station", "com.welmenia.media.music.ui.activity.RadioStationActivity", "", "电台"));
        RouteMapKt.addRouteItem(new RouteItem("/music/play/main", "com.welmenia.media.music.ui.activity.MusicPlayActivity", "", "播放"));
    }
}
