/*
 * Fills the jumpId field of a ServiceSearchActivity from TheRouter's registered parsers. Each
 * parser is asked in list order for a String under the key jumpId. Each non-null answer overwrites
 * the field, so the last parser that answers wins, and the field keeps its prior value if none
 * answers.
 */
package com.welmenia.media.service.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class ServiceSearchActivity__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.3.2";
  public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";

  /**
   * Any object that is not a ServiceSearchActivity is ignored without error.
   */
  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof ServiceSearchActivity) {
      ServiceSearchActivity autowiredTarget = (ServiceSearchActivity) targetObject;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          // If a parser returns something other than a String, this cast throws, and the catch
          // below absorbs it.
          String ___firstNon_null_______androidx_annotation_NonNull_java_lang_String_______jumpId_______autowiredTarget_______com_welmenia_media_service_ui_activity_ServiceSearchActivity_______jumpId___AutowiredItem_00000000000 = (String) parser.parse("java.lang.String", autowiredTarget, new AutowiredItem("java.lang.String","jumpId",0,"","com.welmenia.media.service.ui.activity.ServiceSearchActivity","jumpId",false,"No desc."));
          // Skipping null leaves the value from an earlier parser, or the field's default, in
          // place.
          if (___firstNon_null_______androidx_annotation_NonNull_java_lang_String_______jumpId_______autowiredTarget_______com_welmenia_media_service_ui_activity_ServiceSearchActivity_______jumpId___AutowiredItem_00000000000 != null) {
            autowiredTarget.jumpId = ___firstNon_null_______androidx_annotation_NonNull_java_lang_String_______jumpId_______autowiredTarget_______com_welmenia_media_service_ui_activity_ServiceSearchActivity_______jumpId___AutowiredItem_00000000000;
          }
        } catch (Exception e) {
          // A failure in one parser does not stop the loop, so the next parser is still tried; the
          // stack trace is printed only in debug mode.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
