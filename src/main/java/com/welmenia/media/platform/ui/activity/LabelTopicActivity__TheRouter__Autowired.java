/*
 * Fills a LabelTopicActivity's fields from five route arguments. Some keys differ from their field
 * names: labelId fills mLabelId, jumpType fills mType and jumpTitle fills mLabelName, while
 * showLocation and showInteraction keep their names. Every registered parser is tried in order for
 * every key. A non-null result overwrites the field, so a later parser's value wins, and a null
 * keeps what the field already holds.
 */
package com.welmenia.media.platform.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/** Copies the route arguments "labelId", "jumpType", "jumpTitle", "showLocation", "showInteraction" into a LabelTopicActivity. */
public class LabelTopicActivity__TheRouter__Autowired {
  public static void autowiredInject(Object targetObject) {
    // Any object of another type is left untouched.
    if (targetObject instanceof LabelTopicActivity) {
      LabelTopicActivity target = (LabelTopicActivity) targetObject;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        // Each key has its own try block, so a failing parse skips only that key for this parser.
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "labelId", 0, "", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "mLabelId", false, "No desc."));
          if (value != null) target.mLabelId = value;
        } catch (Exception e) {
          // Exceptions are printed only when TheRouter is in debug mode and are otherwise dropped.
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          // jumpType is read as an Integer, and a null result leaves mType as it was.
          Integer value = parser.parse("java.lang.Integer", target, new AutowiredItem("java.lang.Integer", "jumpType", 0, "", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "mType", false, "No desc."));
          if (value != null) target.mType = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "mLabelName", false, "No desc."));
          if (value != null) target.mLabelName = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          Boolean value = parser.parse("java.lang.Boolean", target, new AutowiredItem("java.lang.Boolean", "showLocation", 0, "", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "showLocation", false, "No desc."));
          if (value != null) target.showLocation = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          Boolean value = parser.parse("java.lang.Boolean", target, new AutowiredItem("java.lang.Boolean", "showInteraction", 0, "", "com.welmenia.media.platform.ui.activity.LabelTopicActivity", "showInteraction", false, "No desc."));
          if (value != null) target.showInteraction = value;
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
      }
    }
  }
}
