/*
 * Copies one routed value into a ScanResultActivity. Each registered parser is asked, in list
 * order, for a String under the name jumpUrl, and any non-null answer is written to mJumpUrl, so
 * the last parser that answers wins.
 */
package com.welmenia.media.style.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class ScanResultActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    public static void autowiredInject(Object thisObj) {
        if (thisObj instanceof com.welmenia.media.style.ui.activity.ScanResultActivity) {
            com.welmenia.media.style.ui.activity.ScanResultActivity testThis = (com.welmenia.media.style.ui.activity.ScanResultActivity) thisObj;
            // INJECT mJumpUrl
            for (AutowiredParser parser : TheRouter.getParserList()) {
                String mJumpUrl = null;
                try {
                    // A result of the wrong type fails the String cast and is caught below; the
                    // field then keeps its previous value, with a trace printed only in debug
                    // mode.
                    mJumpUrl = (String) parser.parse("java.lang.String", thisObj, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.style.ui.activity.ScanResultActivity", "mJumpUrl", false, "No desc."));
                    if (mJumpUrl != null) {
                        testThis.mJumpUrl = mJumpUrl;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
