/*
 * Asks each registered parser to build a BottomTabModel from the "bottom_column" argument and
 * stores each non-null result in MainFragment's tabModel. The last parser to answer wins, and
 * tabModel stays unchanged when none does.
 */
package com.welmenia.media.news.ui.main;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/** Copies the route arguments "bottom_column" into a MainFragment. */
public class MainFragment__TheRouter__Autowired {
  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof MainFragment) {
      MainFragment target = (MainFragment) targetObject;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          com.welmenia.media.style.model.BottomTabModel value = parser.parse("com.welmenia.media.style.model.BottomTabModel", target, new AutowiredItem("com.welmenia.media.style.model.BottomTabModel", "bottom_column", 0, "", "com.welmenia.media.news.ui.main.MainFragment", "tabModel", false, "No desc."));
          if (value != null) target.tabModel = value;
        } catch (Exception e) {
          // Parser exceptions are swallowed and printed only in debug mode.
          if (TheRouter.isDebug()) e.printStackTrace();
        }
      }
    }
  }
}
