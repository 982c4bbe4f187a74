/*
 * Sets a ContainerFragment's mJumpTitle and mJumpUrl from the routed jumpTitle and jumpUrl
 * strings, once for each parser in TheRouter's list. The target is type-checked first, so passing
 * any other object does nothing. Nothing is thrown to the caller, because every parse sits in its
 * own try block.
 */
package com.welmenia.media.webview.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class ContainerFragment__TheRouter__Autowired {
    public final static String TAG = "Created by jdoe, and APT Version is 1.3.2.";
    public final static String THEROUTER_APT_VERSION = "1.3.2";
    public static void autowiredInject(Object target) {
        if (target instanceof ContainerFragment) {
            ContainerFragment activity = (ContainerFragment) target;
            For: for (AutowiredParser parser : TheRouter.getParserList()){
                Object value;
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpTitle",0,"","com.welmenia.media.webview.ui.fragment.ContainerFragment","mJumpTitle",false,"No desc."));
                    if( value != null ){
                        activity.mJumpTitle = (String)value ;
                    }
                } catch (Exception e) {
                    if( TheRouter.isDebug() ){
                        e.printStackTrace();
                    }
                }
                // This runs after the title in the same pass, and it still runs if the title parse
                // threw, because that exception was caught above.
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.webview.ui.fragment.ContainerFragment","mJumpUrl",false,"No desc."));
                    if( value != null ){
                        // The value was already cast to String when parsed, so a wrong type would
                        // have thrown into the catch rather than reaching this assignment.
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
