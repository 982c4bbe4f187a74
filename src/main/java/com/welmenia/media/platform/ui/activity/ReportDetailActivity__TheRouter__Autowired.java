/*
 * Fills a ReportDetailActivity's fields from its route arguments: jumpId as a String into mJumpId
 * and isMine as a Boolean into isMyReport. Each registered parser is tried in order, and any
 * non-null result overwrites the field, so the last answering parser wins. A null keeps the
 * current value.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/** Copies the route arguments "jumpId", "isMine" into a ReportDetailActivity. */
public class ReportDetailActivity__TheRouter__Autowired {
  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof ReportDetailActivity) {
      ReportDetailActivity target = (ReportDetailActivity) targetObject;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.platform.ui.activity.ReportDetailActivity", "mJumpId", false, "No desc."));
          if (value != null) target.mJumpId = value;
        } catch (Exception e) {
          // Failures are swallowed per key and per parser, and printed only in debug mode.
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          Boolean value = parser.parse("java.lang.Boolean", target, new AutowiredItem("java.lang.Boolean", "isMine", 0, "", "com.welmenia.media.platform.ui.activity.ReportDetailActivity", "isMyReport", false, "No desc."));
          if (value != null) target.isMyReport = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
      }
    }
  }
}
