/*
 * Fills a ReportCommitActivity's fields from its route arguments: labelId into mLabelId and
 * jumpTitle into mLabelName, both as Strings. Each registered parser is tried in order, and a
 * non-null result overwrites the field, so the last answering parser wins. A null keeps the
 * current value.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/** Copies the route arguments "labelId" and "jumpTitle" into a ReportCommitActivity. */
public class ReportCommitActivity__TheRouter__Autowired {
  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof ReportCommitActivity) {
      ReportCommitActivity target = (ReportCommitActivity) targetObject;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "labelId", 0, "", "com.welmenia.media.platform.ui.activity.ReportCommitActivity", "mLabelId", false, "No desc."));
          if (value != null) target.mLabelId = value;
        } catch (Exception e) {
          // A parse failure skips only that key for that parser, and the trace is printed only in
          // debug mode.
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.platform.ui.activity.ReportCommitActivity", "mLabelName", false, "No desc."));
          if (value != null) target.mLabelName = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
      }
    }
  }
}
