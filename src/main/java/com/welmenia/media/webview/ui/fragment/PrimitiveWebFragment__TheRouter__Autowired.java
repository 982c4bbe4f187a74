/*
 * Fills a PrimitiveWebFragment's mJumpTitle and mJumpUrl from the routed jumpTitle and jumpUrl
 * strings. It loops over TheRouter's parser list and, in each pass, parses the title and then the
 * URL, each guarded by its own try block. Other target types are ignored.
 */
package com.welmenia.media.webview.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class PrimitiveWebFragment__TheRouter__Autowired {
    public final static String TAG = "Created by jdoe, and APT Version is 1.3.2.";
    public final static String THEROUTER_APT_VERSION = "1.3.2";
    public static void autowiredInject(Object target) {
        if (target instanceof PrimitiveWebFragment) {
            PrimitiveWebFragment activity = (PrimitiveWebFragment) target;
            // For example, with two parsers: if the first returns a URL and the second returns
            // null, mJumpUrl keeps the first value; if both return values, the second wins.
            For: for (AutowiredParser parser : TheRouter.getParserList()){
                Object value;
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpTitle",0,"","com.welmenia.media.webview.ui.fragment.PrimitiveWebFragment","mJumpTitle",false,"No desc."));
                    if( value != null ){
                        activity.mJumpTitle = (String)value ;
                    }
                } catch (Exception e) {
                    if( TheRouter.isDebug() ){
                        // The exception is printed only in debug mode, and in any other mode a
                        // failure silently leaves the field unchanged.
                        e.printStackTrace();
                    }
                }
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.webview.ui.fragment.PrimitiveWebFragment","mJumpUrl",false,"No desc."));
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
