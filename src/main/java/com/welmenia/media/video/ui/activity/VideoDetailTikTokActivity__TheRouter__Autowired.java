/*
 * Sets VideoDetailTikTokActivity.mJumpId from the String that TheRouter's parsers return for the
 * key jumpId, and leaves other target types untouched. No null check follows the loop, so a jumpId
 * that no parser supplies leaves the field as it was, without an error.
 */
package com.welmenia.media.video.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class VideoDetailTikTokActivity__TheRouter__Autowired {
  public static final String TAG="Created by routerdev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION="1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity) {
      com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity t = (com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity) target;
      // Parsers are asked in list order, so a later non-null value replaces an earlier one. A
      // throwing parser is skipped, with its trace printed in debug mode only.
      for(AutowiredParser parser : TheRouter.getParserList()) {
        try {
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.video.ui.activity.VideoDetailTikTokActivity", "mJumpId", false, "No desc."));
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
