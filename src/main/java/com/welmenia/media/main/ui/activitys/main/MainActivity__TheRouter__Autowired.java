/*
 * Copies the value routed under the key "ad_model" into MainActivity's mAdItem field. It does this
 * by asking each parser registered with TheRouter to resolve the key. Fields with no resolvable
 * value keep their current value.
 */
package com.welmenia.media.main.ui.activitys.main;

import com.welmenia.media.main.model.AdItem;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MainActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.0.";

    public static final String THEROUTER_APT_VERSION = "1.1.0";


    public static void autowiredInject(MainActivity target) {
        for(AutowiredParser parser : TheRouter.getParserList()) {
            // Every parser is asked in list order, so when several return a value, the last
            // non-null one is what stays in mAdItem.
            Object tmpAdItem = parser.parse("com.welmenia.media.main.model.AdItem", target, new AutowiredItem("com.welmenia.media.main.model.AdItem", "ad_model", 0, "", "com.welmenia.media.main.ui.activitys.main.MainActivity", "mAdItem", false, "No desc."));
            // A null result means that parser supplied nothing for the key, so the field is left
            // untouched rather than cleared.
            if(tmpAdItem != null) {
                target.mAdItem = (AdItem) tmpAdItem;
            }
        }
    }

}
