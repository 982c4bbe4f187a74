/*
 * Sets InvitationCodeActivity's activityId and source Strings from values that TheRouter's parsers
 * resolve under the keys jumpInvitationActivityId and jumpInvitationSource.
 */
package com.welmenia.media.center.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class InvitationCodeActivity__TheRouter__Autowired {

public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";
public static final String THEROUTER_APT_VERSION = "1.3.2";

  /**
  * 使用此方法注入
  * @param target InvitationCodeActivity
  */
  public static void autowiredInject(Object target) {
    // Nothing happens for null or for a target of another class.
    if (target instanceof InvitationCodeActivity) {
      InvitationCodeActivity targetTemp = (InvitationCodeActivity)target;
      List<AutowiredParser> parserList = TheRouter.getParserList();
      // Both fields are attempted for each parser. A later parser's non-null value overwrites the
      // earlier one, and a null keeps what was there.
      for (AutowiredParser parser : parserList) {
        try {
          // The key jumpInvitationActivityId is mapped to the field activityId, with the key and
          // the field name passed as separate arguments.
          String tempActivityId = (String)parser.parse("java.lang.String", targetTemp, new AutowiredItem("java.lang.String", "jumpInvitationActivityId", 0, "", "com.welmenia.media.center.ui.activity.InvitationCodeActivity", "activityId", false, "No desc."));
          if (tempActivityId != null) {
            targetTemp.activityId = tempActivityId;
          }
        } catch (Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        // This lookup has its own try block, so a failure on activityId still lets the same parser
        // supply source.
        try {
          String tempSource = (String)parser.parse("java.lang.String", targetTemp, new AutowiredItem("java.lang.String", "jumpInvitationSource", 0, "", "com.welmenia.media.center.ui.activity.InvitationCodeActivity", "source", false, "No desc."));
          if (tempSource != null) {
            targetTemp.source = tempSource;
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
