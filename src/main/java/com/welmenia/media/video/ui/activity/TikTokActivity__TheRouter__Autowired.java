/*
 * Copies two String values, jumpId and nodeComponentContentId, into a TikTokActivity by asking
 * each parser TheRouter registers. Targets of any other type are ignored. Parsers are asked in
 * list order, and a later non-null result overwrites an earlier one. A parser that throws is
 * skipped for that field, and its stack trace is printed only in debug mode.
 */
package com.welmenia.media.video.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class TikTokActivity__TheRouter__Autowired {
  public static final String TAG="Created by routerdev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION="1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof com.welmenia.media.video.ui.activity.TikTokActivity) {
      com.welmenia.media.video.ui.activity.TikTokActivity t = (com.welmenia.media.video.ui.activity.TikTokActivity) target;
      // Both fields are asked of one parser before moving on to the next, and each has its own try
      // block, so one failure does not block the other field.
      for(AutowiredParser parser : TheRouter.getParserList()) {
        try {
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.video.ui.activity.TikTokActivity", "jumpId", true, "No desc."));
          if (fieldValue != null) {
            t.jumpId = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "nodeComponentContentId", 0, "", "com.welmenia.media.video.ui.activity.TikTokActivity", "nodeComponentContentId", true, "No desc."));
          if (fieldValue != null) {
            t.nodeComponentContentId = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    // Runs once after all parsers, so a value from any parser satisfies it. Outside debug mode a
    // missing value raises nothing, and the field simply stays null.
    if(t.jumpId == null && TheRouter.isDebug()) {
        throw new NullPointerException("@Autowired(required = true) com.welmenia.media.video.ui.activity.TikTokActivity.jumpId is null");
      }
      if(t.nodeComponentContentId == null && TheRouter.isDebug()) {
          throw new NullPointerException("@Autowired(required = true) com.welmenia.media.video.ui.activity.TikTokActivity.nodeComponentContentId is null");
      }
    }
  }
}
