/*
 * Copies routing parameters into a MainActivity instance: for each parser registered with
 * TheRouter it tries to read five keys and writes every non-null result into the matching field.
 * Keys map to fields as bottom_id_change to bottomIdChangeEnter, key_event_net_error to
 * mIsNetError, main_index_enable to isAssignIndex, and jumpContentType and jumpId to fields of the
 * same names. Targets of any other type are left untouched.
 */
package com.welmenia.media.main.ui.activitys;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Apt Generated Class by TheRouter 1.3.2
 */
public class MainActivity__TheRouter__Autowired {


    public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";
    public static final String THEROUTER_APT_VERSION = "1.3.2";

    public static void autowiredInject(final Object target) {
        if (target instanceof com.welmenia.media.main.ui.activitys.MainActivity) {
            final com.welmenia.media.main.ui.activitys.MainActivity targetCast = (com.welmenia.media.main.ui.activitys.MainActivity) target;
            // Every parser is asked for every field, so when several return a value the last
            // parser in the list wins.
            for (AutowiredParser parser : TheRouter.getParserList()) {
// Each field has its own try block, so a parse failure or a wrong-type cast for one key does not
// stop the remaining keys or parsers.
try {
Boolean parsedValue_bottomIdChangeEnter = (Boolean)parser.parse("boolean",targetCast, new AutowiredItem("boolean","bottom_id_change",0,"","com.welmenia.media.main.ui.activitys.MainActivity","bottomIdChangeEnter",false,"No desc."));
// A null result means the parser had no value, and the field keeps whatever it held before.
if (parsedValue_bottomIdChangeEnter != null) {
targetCast.bottomIdChangeEnter = parsedValue_bottomIdChangeEnter;
}
} catch(Exception e){
// Failures are otherwise swallowed; the stack trace is printed only in debug mode.
if (TheRouter.isDebug()) {
e.printStackTrace();
}
}
try {
Boolean parsedValue_netError = (Boolean)parser.parse("boolean",targetCast, new AutowiredItem("boolean","key_event_net_error",0,"","com.welmenia.media.main.ui.activitys.MainActivity","mIsNetError",false,"No desc."));
if (parsedValue_netError != null) {
targetCast.mIsNetError = parsedValue_netError;
}
} catch(Exception e){
if (TheRouter.isDebug()) {
e.printStackTrace();
}
}
try {
Boolean parsedValue_isAssignIndex = (Boolean)parser.parse("boolean",targetCast, new AutowiredItem("boolean","main_index_enable",0,"","com.welmenia.media.main.ui.activitys.MainActivity","isAssignIndex",false,"No desc."));
if (parsedValue_isAssignIndex != null) {
targetCast.isAssignIndex = parsedValue_isAssignIndex;
}
} catch(Exception e){
if (TheRouter.isDebug()) {
e.printStackTrace();
}
}
try {
String parsedValue_jumpContentType = (String)parser.parse("java.lang.String",targetCast, new AutowiredItem("java.lang.String","jumpContentType",0,"","com.welmenia.media.main.ui.activitys.MainActivity","jumpContentType",false,"No desc."));
if (parsedValue_jumpContentType != null) {
targetCast.jumpContentType = parsedValue_jumpContentType;
}
} catch(Exception e){
if (TheRouter.isDebug()) {
e.printStackTrace();
}
}
try {
String parsedValue_jumpId = (String)parser.parse("java.lang.String",targetCast, new AutowiredItem("java.lang.String","jumpId",0,"","com.welmenia.media.main.ui.activitys.MainActivity","jumpId",false,"No desc."));
if (parsedValue_jumpId != null) {
targetCast.jumpId = parsedValue_jumpId;
}
} catch(Exception e){
if (TheRouter.isDebug()) {
e.printStackTrace();
}
}
            }
        }
    }
}
