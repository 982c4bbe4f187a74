/*
 * Fills two String fields of a SocialCommitActivity from route arguments by asking every parser in
 * TheRouter.getParserList in turn. Each field is tried on its own, so a parser that fails on one
 * field still gets to fill the other.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/** Copies the route arguments "labelId" and "jumpTitle" into a SocialCommitActivity. */
public class SocialCommitActivity__TheRouter__Autowired {
  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof SocialCommitActivity) {
      SocialCommitActivity target = (SocialCommitActivity) targetObject;
      // Every parser is asked, so a later parser's non-null value overwrites an earlier one, while
      // a null result leaves the field as it was.
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "labelId", 0, "", "com.welmenia.media.platform.ui.activity.SocialCommitActivity", "mLabelId", false, "No desc."));
          if (value != null) target.mLabelId = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          // The route key jumpTitle fills mLabelName, not a field named after the key.
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.platform.ui.activity.SocialCommitActivity", "mLabelName", false, "No desc."));
          if (value != null) target.mLabelName = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
      }
    }
  }
}
