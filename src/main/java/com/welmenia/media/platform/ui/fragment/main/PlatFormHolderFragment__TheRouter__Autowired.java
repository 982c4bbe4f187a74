/*
 * Fills the single int field mPlatformType of a PlatFormHolderFragment from the "platform_type"
 * routing argument. Every TheRouter parser is asked in turn, and the last non-null result is kept.
 */
package com.welmenia.media.platform.ui.fragment.main;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class PlatFormHolderFragment__TheRouter__Autowired {
  public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(Object target) {
        if (target instanceof PlatFormHolderFragment) {
            PlatFormHolderFragment realTarget = ((PlatFormHolderFragment) target);
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                try { // injected start
                  // A null from every parser leaves mPlatformType at its prior value. A
                  // non-Integer value fails the cast and is caught below.
                  Object value0 = parser.parse("int", realTarget, new AutowiredItem("int", "platform_type", 0, "", "com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment", "mPlatformType", false, "No desc."));
                  if (value0 != null) { realTarget.mPlatformType = (int) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end
            }
        }
    }
}
