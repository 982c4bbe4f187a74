/*
 * Copies the route value keyed "jumpId" into a RadioStationActivity's id field, trying each parser
 * registered with TheRouter. The last non-null result is the one kept.
 */
package com.welmenia.media.music.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class RadioStationActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by devuser, and APT Version is "+THEROUTER_APT_VERSION+".";

    public static void autowiredInject(Object obj) {
        if (obj instanceof RadioStationActivity) {
            RadioStationActivity activity = (RadioStationActivity) obj;
            List<AutowiredParser> list = TheRouter.getParserList();
            for (AutowiredParser parser : list) {
                try {
                    String jumpId = (String) parser.parse("java.lang.String", activity,
                            new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.music.ui.activity.RadioStationActivity", "id", false, "No desc."));
                    if (jumpId != null) {
                        activity.id = jumpId;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
