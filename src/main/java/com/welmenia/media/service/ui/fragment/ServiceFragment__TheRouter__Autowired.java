/*
 * Fills the origin field of a ServiceFragment from the value TheRouter's parsers find under the
 * key page_origin, requested as type int. Each registered parser is asked in order, and each
 * non-null Integer overwrites the field, so the last parser that answers wins. Exceptions from a
 * parser are swallowed and printed only in debug mode.
 */
package com.welmenia.media.service.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class ServiceFragment__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.3.2";
  public static final String TAG = "Created by kymjs, and APT Version is 1.3.2.";

  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof ServiceFragment) {
      ServiceFragment autowiredTarget = (ServiceFragment) targetObject;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          // The lookup key is page_origin, not the field name origin, so a caller must pass the
          // value under page_origin.
          Integer ___firstNon_null_______java_lang_Integer_CO_int_______page_origin_______autowiredTarget_______com_welmenia_media_service_ui_fragment_ServiceFragment_______origin___AutowiredItem_00000000000_CO_int = (Integer) parser.parse("int", autowiredTarget, new AutowiredItem("int","page_origin",0,"","com.welmenia.media.service.ui.fragment.ServiceFragment","origin",false,"No desc."));
          // Skipping null keeps the value already in origin when this parser has nothing for the
          // key.
          if (___firstNon_null_______java_lang_Integer_CO_int_______page_origin_______autowiredTarget_______com_welmenia_media_service_ui_fragment_ServiceFragment_______origin___AutowiredItem_00000000000_CO_int != null) {
            autowiredTarget.origin = ___firstNon_null_______java_lang_Integer_CO_int_______page_origin_______autowiredTarget_______com_welmenia_media_service_ui_fragment_ServiceFragment_______origin___AutowiredItem_00000000000_CO_int;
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
