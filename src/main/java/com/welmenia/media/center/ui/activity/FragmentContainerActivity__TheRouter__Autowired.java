/*
 * Sets two fields of a FragmentContainerActivity, the Bundle fragmentData and the Integer-typed
 * fragmentType, from values that TheRouter's parsers resolve under the keys fragment_data and
 * fragment_type.
 */
package com.welmenia.media.center.ui.activity;

import android.os.Bundle;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class FragmentContainerActivity__TheRouter__Autowired {

public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";
public static final String THEROUTER_APT_VERSION = "1.3.2";

  /**
  * 使用此方法注入
  * @param target FragmentContainerActivity
  */
  public static void autowiredInject(Object target) {
    if (target instanceof FragmentContainerActivity) {
      FragmentContainerActivity targetTemp = (FragmentContainerActivity)target;
      List<AutowiredParser> parserList = TheRouter.getParserList();
      // Each parser is asked for both fields in turn, and a later parser's non-null result
      // replaces an earlier one.
      for (AutowiredParser parser : parserList) {
        try {
          // The lookup key fragment_data and the field name fragmentData are given to
          // AutowiredItem as separate arguments.
          Bundle tempFragmentData = (Bundle)parser.parse("android.os.Bundle", targetTemp, new AutowiredItem("android.os.Bundle", "fragment_data", 0, "", "com.welmenia.media.center.ui.activity.FragmentContainerActivity", "fragmentData", false, "No desc."));
          if (tempFragmentData != null) {
            targetTemp.fragmentData = tempFragmentData;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        // This lookup has its own try block, so an exception while resolving fragmentData does not
        // stop the same parser from setting fragmentType.
        try {
          Integer tempFragmentType = (Integer)parser.parse("java.lang.Integer", targetTemp, new AutowiredItem("java.lang.Integer", "fragment_type", 0, "", "com.welmenia.media.center.ui.activity.FragmentContainerActivity", "fragmentType", false, "No desc."));
          if (tempFragmentType != null) {
            targetTemp.fragmentType = tempFragmentType;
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
