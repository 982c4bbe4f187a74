/*
 * Fills five fields of an H5ColumnFragment from routed values: two boolean switches,
 * isBottomNavigation and snapshotEnable, and three strings, the jump id, title and URL. For each
 * parser TheRouter returns, every field is parsed in turn in its own try block, so a bad or
 * missing value affects only that field. A result applies only when it is non-null, and a later
 * parser's result overwrites an earlier one. Targets that are not an H5ColumnFragment are ignored.
 */
package com.welmenia.media.webview.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class H5ColumnFragment__TheRouter__Autowired {
    public final static String TAG = "Created by jdoe, and APT Version is 1.3.2.";
    public final static String THEROUTER_APT_VERSION = "1.3.2";
    public static void autowiredInject(Object target) {
        if (target instanceof H5ColumnFragment) {
            H5ColumnFragment activity = (H5ColumnFragment) target;
            For: for (AutowiredParser parser : TheRouter.getParserList()){
                Object value;
                try {
                    // Booleans are requested with the type name boolean and cast to Boolean. If a
                    // parser returns some other type, the cast throws and the flag keeps its
                    // current value.
                    value=(Boolean)parser.parse("boolean",activity,new AutowiredItem("boolean","isBottomNavigation",0,"","com.welmenia.media.webview.ui.fragment.H5ColumnFragment","isBottomNavigation",false,"No desc."));
                    if( value != null ){
                        // The null check above runs before this assignment, so a parser with no
                        // value never reaches it and the flag is left as it was.
                        activity.isBottomNavigation = (Boolean)value ;
                    }
                } catch (Exception e) {
                    if( TheRouter.isDebug() ){
                        e.printStackTrace();
                    }
                }
                try {
                    value=(Boolean)parser.parse("boolean",activity,new AutowiredItem("boolean","snapshotEnable",0,"","com.welmenia.media.webview.ui.fragment.H5ColumnFragment","snapshotEnable",false,"No desc."));
                    if( value != null ){
                        activity.snapshotEnable = (Boolean)value ;
                    }
                } catch (Exception e) {
                    if( TheRouter.isDebug() ){
                        e.printStackTrace();
                    }
                }
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpId",0,"","com.welmenia.media.webview.ui.fragment.H5ColumnFragment","mJumpId",false,"No desc."));
                    if( value != null ){
                        activity.mJumpId = (String)value ;
                    }
                } catch (Exception e) {
                    if( TheRouter.isDebug() ){
                        // Failures are printed only in debug mode and are otherwise silent.
                        e.printStackTrace();
                    }
                }
                try {
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpTitle",0,"","com.welmenia.media.webview.ui.fragment.H5ColumnFragment","mJumpTitle",false,"No desc."));
                    if( value != null ){
                        activity.mJumpTitle = (String)value ;
                    }
                } catch (Exception e) {
                    if( TheRouter.isDebug() ){
                        e.printStackTrace();
                    }
                }
                try {
                    // The routed key is jumpUrl, but it is stored in mUrl rather than mJumpUrl as
                    // in the sibling injectors.
                    value=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","jumpUrl",0,"","com.welmenia.media.webview.ui.fragment.H5ColumnFragment","mUrl",false,"No desc."));
                    if( value != null ){
                        activity.mUrl = (String)value ;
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
