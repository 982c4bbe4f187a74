/*
 * Fills an EjectMainActivity's string fields jumpId, jumpUrl, jumpTitle and jumpContentType from
 * the route arguments with the same names. autowiredInject does nothing for any other object.
 * Otherwise it asks each parser from TheRouter.getParserList() for each key in that order, and
 * writes each non-null answer straight to the field.
 */
package com.welmenia.media.news.ui.main;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/** Copies the route arguments "jumpId", "jumpUrl", "jumpTitle", "jumpContentType" into a EjectMainActivity. */
public class EjectMainActivity__TheRouter__Autowired {
  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof EjectMainActivity) {
      EjectMainActivity target = (EjectMainActivity) targetObject;
      // With several parsers, the last one to give a non-null value for a key decides that key. A
      // key no parser answers keeps the activity's field as it was.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpId", false, "No desc."));
          if (value != null) target.jumpId = value;
        } catch (Exception e) {
          // Each key's failure is caught on its own, so a bad key stops neither the other keys nor
          // the next parser. The trace prints only in debug.
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpUrl", false, "No desc."));
          if (value != null) target.jumpUrl = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpTitle", false, "No desc."));
          if (value != null) target.jumpTitle = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpContentType", 0, "", "com.welmenia.media.news.ui.main.EjectMainActivity", "jumpContentType", false, "No desc."));
          if (value != null) target.jumpContentType = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
      }
    }
  }
}
