/*
 * Fills a PlatformSearchActivity's fields from its route arguments: search_to_type into
 * mSearchType and is_search_window into isSearchWindow. Every registered parser is tried in order,
 * and a non-null result overwrites the field, so the last one that answers wins.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/** Copies the route arguments "search_to_type" and "is_search_window" into a PlatformSearchActivity. */
public class PlatformSearchActivity__TheRouter__Autowired {
  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof PlatformSearchActivity) {
      PlatformSearchActivity target = (PlatformSearchActivity) targetObject;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          // Asked for with the primitive names int and boolean rather than boxed class names. A
          // null result still leaves the field unchanged, and a failure is printed only in debug
          // mode.
          Integer value = parser.parse("int", target, new AutowiredItem("int", "search_to_type", 0, "", "com.welmenia.media.platform.ui.activity.PlatformSearchActivity", "mSearchType", false, "No desc."));
          if (value != null) target.mSearchType = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          Boolean value = parser.parse("boolean", target, new AutowiredItem("boolean", "is_search_window", 0, "", "com.welmenia.media.platform.ui.activity.PlatformSearchActivity", "isSearchWindow", false, "No desc."));
          if (value != null) target.isSearchWindow = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
      }
    }
  }
}
