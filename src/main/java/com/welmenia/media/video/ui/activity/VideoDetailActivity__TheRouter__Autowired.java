/*
 * Sets VideoDetailActivity.mJumpId from the String that TheRouter's parsers return for the key
 * jumpId, and does nothing for targets of other types. There is no required check, so the field
 * keeps its prior value when every parser returns null or throws.
 */
package com.welmenia.media.video.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class VideoDetailActivity__TheRouter__Autowired {
  public static final String TAG="Created by routerdev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION="1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof com.welmenia.media.video.ui.activity.VideoDetailActivity) {
      com.welmenia.media.video.ui.activity.VideoDetailActivity t = (com.welmenia.media.video.ui.activity.VideoDetailActivity) target;
      // Every parser is tried, and the last one to return non-null decides the value. Exceptions,
      // including a failed String cast, are printed only in debug mode.
      for(AutowiredParser parser : TheRouter.getParserList()) {
        try {
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.video.ui.activity.VideoDetailActivity", "mJumpId", false, "No desc."));
          if (fieldValue != null) {
            t.mJumpId = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
