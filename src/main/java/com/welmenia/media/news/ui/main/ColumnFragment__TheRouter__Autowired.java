/*
 * Fills a ColumnFragment from its route. The "jumpId" string goes to jumpId, and the boolean keys
 * "key_immersion" and "key_top_search" go to isImmersion and isTopSearch. Each registered parser
 * is asked for every key, each key in its own try, and a non-null answer overwrites what an
 * earlier parser gave.
 */
package com.welmenia.media.news.ui.main;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/** Copies the route arguments "jumpId", "key_immersion", "key_top_search" into a ColumnFragment. */
public class ColumnFragment__TheRouter__Autowired {
  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof ColumnFragment) {
      ColumnFragment target = (ColumnFragment) targetObject;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.main.ColumnFragment", "jumpId", false, "No desc."));
          if (value != null) target.jumpId = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          // The Boolean answer is unboxed into the field. Null is skipped, so a missing key leaves
          // the flag at its prior value instead of forcing false.
          Boolean value = parser.parse("boolean", target, new AutowiredItem("boolean", "key_immersion", 0, "", "com.welmenia.media.news.ui.main.ColumnFragment", "isImmersion", false, "No desc."));
          if (value != null) target.isImmersion = value;
        } catch (Exception e) {
          // One key failing doesn't stop the other keys; its trace prints only in debug mode.
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          Boolean value = parser.parse("boolean", target, new AutowiredItem("boolean", "key_top_search", 0, "", "com.welmenia.media.news.ui.main.ColumnFragment", "isTopSearch", false, "No desc."));
          if (value != null) target.isTopSearch = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
      }
    }
  }
}
