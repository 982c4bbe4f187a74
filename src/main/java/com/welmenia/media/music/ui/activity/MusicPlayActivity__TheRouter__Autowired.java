/*
 * Fills four MusicPlayActivity fields from route values: openByBottom, playAlbumListAll,
 * playAlbumListOrder and jumpId. It tries every parser registered with TheRouter for each field.
 * Each field has its own try block, so a parser that throws on one key still gets asked for the
 * other keys. A later parser's non-null result overwrites an earlier one.
 */
package com.welmenia.media.music.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class MusicPlayActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by devuser, and APT Version is "+THEROUTER_APT_VERSION+".";

    /**
     * Any object that is not a MusicPlayActivity is ignored without error.
     */
    public static void autowiredInject(Object obj) {
        if (obj instanceof MusicPlayActivity) {
            MusicPlayActivity activity = (MusicPlayActivity) obj;
            List<AutowiredParser> list = TheRouter.getParserList();
            for (AutowiredParser parser : list) {
                try {
                    // The declared type "boolean" is passed to the parser, but the result is read
                    // as a boxed Boolean so that null can mean no value was found.
                    Boolean openByBottom = (Boolean) parser.parse("boolean", activity,
                            new AutowiredItem("boolean", "openByBottom", 0, "", "com.welmenia.media.music.ui.activity.MusicPlayActivity", "openByBottom", false, "No desc."));
                    if (openByBottom != null) {
                        // The null check above matters: assigning a null Boolean to this primitive
                        // field would throw a NullPointerException on unboxing.
                        activity.openByBottom = openByBottom;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean playAlbumListAll = (Boolean) parser.parse("boolean", activity,
                            new AutowiredItem("boolean", "playAlbumListAll", 0, "", "com.welmenia.media.music.ui.activity.MusicPlayActivity", "playAlbumListAll", false, "No desc."));
                    if (playAlbumListAll != null) {
                        activity.playAlbumListAll = playAlbumListAll;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The same pattern applies to an int field: the parser returns an Integer, and
                    // a missing value leaves playAlbumListOrder unchanged rather than setting it
                    // to zero.
                    Integer playAlbumListOrder = (Integer) parser.parse("int", activity,
                            new AutowiredItem("int", "playAlbumListOrder", 0, "", "com.welmenia.media.music.ui.activity.MusicPlayActivity", "playAlbumListOrder", false, "No desc."));
                    if (playAlbumListOrder != null) {
                        activity.playAlbumListOrder = playAlbumListOrder;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    String jumpId = (String) parser.parse("java.lang.String", activity,
                            new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.music.ui.activity.MusicPlayActivity", "jumpId", false, "No desc."));
                    if (jumpId != null) {
                        activity.jumpId = jumpId;
                    }
                } catch (Exception e) {
                    // Exceptions are printed only in debug mode; otherwise a failed parse silently
                    // leaves the field at its prior value.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
