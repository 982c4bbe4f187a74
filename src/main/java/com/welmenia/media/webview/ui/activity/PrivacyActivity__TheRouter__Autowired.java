/*
 * Injects the routed jumpTitle and jumpUrl strings into a PrivacyActivity's mJumpTitle and
 * mJumpUrl fields through each parser registered with TheRouter. Every field gets its own try
 * block inside the parser loop, so an error on one field or parser is swallowed and the rest still
 * run. Objects of any other type pass through unchanged.
 */
package com.welmenia.media.webview.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class PrivacyActivity__TheRouter__Autowired {
    public final static String TAG = "Created by jdoe, and APT Version is 1.3.2.";
    public final static String THEROUTER_APT_VERSION = "1.3.2";
    public static void autowiredInject(Object target) {
        if (target instanceof PrivacyActivity) {
            PrivacyActivity activity = (PrivacyActivity) target;
            For: for (AutowiredParser parser : TheRouter.getParserList()){
                Object value;
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpTitle",0,"","com.welmenia.media.webview.ui.activity.PrivacyActivity","mJumpTitle",false,"No desc."));
                    // A null result means this parser had nothing for the key, so the field keeps
                    // its existing value rather than being cleared.
                    if( value != null ){
                        activity.mJumpTitle = (String)value ;
                    }
                } catch (Exception e) {
                    if( TheRouter.isDebug() ){
                        e.printStackTrace();
                    }
                }
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.webview.ui.activity.PrivacyActivity","mJumpUrl",false,"No desc."));
                    if( value != null ){
                        activity.mJumpUrl = (String)value ;
                    }
                } catch (Exception e) {
                    // Stack traces appear only when TheRouter is in debug mode.
                    if( TheRouter.isDebug() ){
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
