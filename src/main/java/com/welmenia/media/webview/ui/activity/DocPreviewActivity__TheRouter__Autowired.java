/*
 * Fills a DocPreviewActivity's title and URL fields from the routed jumpTitle and jumpUrl values,
 * trying each parser TheRouter provides. Each parser pass handles both fields, each in its own try
 * block, so one failing field never blocks the other. Anything other than a DocPreviewActivity is
 * ignored.
 */
package com.welmenia.media.webview.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class DocPreviewActivity__TheRouter__Autowired {
    public final static String TAG = "Created by jdoe, and APT Version is 1.3.2.";
    public final static String THEROUTER_APT_VERSION = "1.3.2";
    public static void autowiredInject(Object target) {
        if (target instanceof DocPreviewActivity) {
            DocPreviewActivity activity = (DocPreviewActivity) target;
            For: for (AutowiredParser parser : TheRouter.getParserList()){
                Object value;
                try {
                    // Unlike the URL, the routed key jumpTitle is stored in a field with a
                    // different name, mTitle.
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpTitle",0,"","com.welmenia.media.webview.ui.activity.DocPreviewActivity","mTitle",false,"No desc."));
                    if( value != null ){
                        activity.mTitle = (String)value ;
                    }
                } catch (Exception e) {
                    if( TheRouter.isDebug() ){
                        e.printStackTrace();
                    }
                }
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.webview.ui.activity.DocPreviewActivity","mJumpUrl",false,"No desc."));
                    // With several parsers, the last one that returns non-null decides mJumpUrl,
                    // and a null result keeps the earlier value.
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
