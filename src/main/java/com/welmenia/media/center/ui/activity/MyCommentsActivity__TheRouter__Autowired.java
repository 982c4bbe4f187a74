/*
 * Writes the jumpTitle String into a MyCommentsActivity using every parser in TheRouter's list and
 * keeping the non-null results.
 */
package com.welmenia.media.center.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class MyCommentsActivity__TheRouter__Autowired {

public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";
public static final String THEROUTER_APT_VERSION = "1.3.2";

  /**
  * 使用此方法注入
  * @param target MyCommentsActivity
  */
  public static void autowiredInject(Object target) {
    // Null and other object types fall through untouched.
    if (target instanceof MyCommentsActivity) {
      MyCommentsActivity targetTemp = (MyCommentsActivity)target;
      List<AutowiredParser> parserList = TheRouter.getParserList();
      for (AutowiredParser parser : parserList) {
        try {
          // Key and field are both jumpTitle. A parser that returns null leaves the field's
          // current value in place, and the last non-null result wins.
          String tempJumpTitle = (String)parser.parse("java.lang.String", targetTemp, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.center.ui.activity.MyCommentsActivity", "jumpTitle", false, "No desc."));
          if (tempJumpTitle != null) {
            targetTemp.jumpTitle = tempJumpTitle;
          }
        } catch (Exception e) {
          // A throwing parser is passed over, and its stack trace prints only in debug mode.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
