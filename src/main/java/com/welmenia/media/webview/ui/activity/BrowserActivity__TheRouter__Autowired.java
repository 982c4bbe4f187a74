/*
 * Copies the jumpUrl value routed to a BrowserActivity into its mJumpUrl field by asking each
 * parser registered with TheRouter in turn. Any object that is not a BrowserActivity is ignored,
 * and no failure reaches the caller.
 */
package com.welmenia.media.webview.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class BrowserActivity__TheRouter__Autowired {
    public final static String TAG = "Created by jdoe, and APT Version is 1.3.2.";
    public final static String THEROUTER_APT_VERSION = "1.3.2";
    public static void autowiredInject(Object target) {
        if (target instanceof BrowserActivity) {
            BrowserActivity activity = (BrowserActivity) target;
            // Parsers run in list order, and each non-null result overwrites the one before, so
            // the last parser that yields a value wins. An empty list leaves mJumpUrl as it was.
            For: for (AutowiredParser parser : TheRouter.getParserList()){
                Object value;
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.webview.ui.activity.BrowserActivity","mJumpUrl",false,"No desc."));
                    if( value != null ){
                        activity.mJumpUrl = (String)value ;
                    }
                } catch (Exception e) {
                    if( TheRouter.isDebug() ){
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
