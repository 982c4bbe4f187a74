/*
 * Fills nine fields of a VideoAdActivity from TheRouter's registered parsers: one Boolean,
 * isThirdPartyAd, and eight Strings. Each field has its own try block, so a parser that fails on
 * one field is still asked for the rest. Parsers run in list order, and the last non-null result
 * wins; a null result leaves the field's current value in place. Each item is built with false
 * where the TikTokActivity items pass true, and no field is checked afterwards, so any of them may
 * stay unset without an error, even in debug mode. Targets of other types are ignored.
 */
package com.welmenia.media.video.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class VideoAdActivity__TheRouter__Autowired {
  public static final String TAG="Created by routerdev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION="1.3.2";

  public static void autowiredInject(Object target) {
    if (target instanceof com.welmenia.media.video.ui.activity.VideoAdActivity) {
      com.welmenia.media.video.ui.activity.VideoAdActivity t = (com.welmenia.media.video.ui.activity.VideoAdActivity) target;
      // Each parser sees all nine items before the next parser runs. The order of the blocks does
      // not matter between fields, because each one writes a different field.
      for(AutowiredParser parser : TheRouter.getParserList()) {
        try {
          // The result is cast to Boolean. A parser that returns another type throws
          // ClassCastException here, which is caught below and handled like any other failure.
          java.lang.Boolean fieldValue = (java.lang.Boolean) parser.parse("java.lang.Boolean", t, new AutowiredItem("java.lang.Boolean", "isThirdPartyAd", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "isThirdPartyAd", false, "No desc."));
          if (fieldValue != null) {
            t.isThirdPartyAd = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // From here on, the lookup key and the field differ. The key channelId fills
          // mAdChannelId, jumpContentType fills mJumpContentType, and so on, so searching for a
          // key by its field name will not find it.
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "channelId", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mAdChannelId", false, "No desc."));
          if (fieldValue != null) {
            t.mAdChannelId = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "jumpContentType", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpContentType", false, "No desc."));
          if (fieldValue != null) {
            t.mJumpContentType = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpId", false, "No desc."));
          if (fieldValue != null) {
            t.mJumpId = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpTitle", false, "No desc."));
          if (fieldValue != null) {
            t.mJumpTitle = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "jumpType", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpType", false, "No desc."));
          if (fieldValue != null) {
            t.mJumpType = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mJumpUrl", false, "No desc."));
          if (fieldValue != null) {
            t.mJumpUrl = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // The key jumpVideoUrl lands in mVideoUrl, without the Jump prefix that the other jump
          // keys keep.
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "jumpVideoUrl", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mVideoUrl", false, "No desc."));
          if (fieldValue != null) {
            t.mVideoUrl = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // The key positionId fills mAdPositionId, the last of the nine fields. Like the others,
          // it is only overwritten by a non-null parse.
          java.lang.String fieldValue = (java.lang.String) parser.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "positionId", 0, "", "com.welmenia.media.video.ui.activity.VideoAdActivity", "mAdPositionId", false, "No desc."));
          if (fieldValue != null) {
            t.mAdPositionId = fieldValue;
          }
        } catch(Exception e) {
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
