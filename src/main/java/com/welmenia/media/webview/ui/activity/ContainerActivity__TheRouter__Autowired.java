/*
 * Fills a ContainerActivity's mJumpTitle and mJumpUrl from the values routed under jumpTitle and
 * jumpUrl, offering each field to every parser TheRouter holds. Within each parser pass the fields
 * are filled one at a time, so a failure on the title does not stop the URL. Targets of other
 * types are left untouched.
 */
package com.welmenia.media.webview.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class ContainerActivity__TheRouter__Autowired {
    public final static String TAG = "Created by jdoe, and APT Version is 1.3.2.";
    public final static String THEROUTER_APT_VERSION = "1.3.2";
    public static void autowiredInject(Object target) {
        if (target instanceof ContainerActivity) {
            ContainerActivity activity = (ContainerActivity) target;
            // A later parser's non-null result replaces an earlier one, and a null result keeps
            // whatever the field held.
            For: for (AutowiredParser parser : TheRouter.getParserList()){
                Object value;
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpTitle",0,"","com.welmenia.media.webview.ui.activity.ContainerActivity","mJumpTitle",false,"No desc."));
                    if( value != null ){
                        activity.mJumpTitle = (String)value ;
                    }
                } catch (Exception e) {
                    // Parse or cast failures are printed only in debug mode and are otherwise
                    // dropped, leaving the field unchanged.
                    if( TheRouter.isDebug() ){
                        e.printStackTrace();
                    }
                }
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.webview.ui.activity.ContainerActivity","mJumpUrl",false,"No desc."));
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
