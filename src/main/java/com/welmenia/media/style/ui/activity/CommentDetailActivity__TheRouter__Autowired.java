/*
 * Fills five fields of a CommentDetailActivity from values supplied by TheRouter's parsers.
 * autowiredInject asks every registered AutowiredParser, in list order, for each field in turn. It
 * describes each field by type name, lookup name and target field. A non-null result overwrites
 * the field, so a later parser in the list replaces what an earlier one set, and a null leaves the
 * field as it was. A failure on one field is swallowed, so the remaining fields and parsers still
 * run.
 */
package com.welmenia.media.style.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class CommentDetailActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    /**
     * Anything other than a CommentDetailActivity, including null, fails the instanceof check, and
     * nothing is changed.
     */
    public static void autowiredInject(Object thisObj) {
        if (thisObj instanceof com.welmenia.media.style.ui.activity.CommentDetailActivity) {
            com.welmenia.media.style.ui.activity.CommentDetailActivity testThis = (com.welmenia.media.style.ui.activity.CommentDetailActivity) thisObj;
            // INJECT canComment
            for (AutowiredParser parser : TheRouter.getParserList()) {
                Boolean canComment = null;
                try {
                    // If a parser returns something that is not a Boolean, the cast throws
                    // ClassCastException, which the catch below absorbs, leaving canComment
                    // untouched.
                    canComment = (Boolean) parser.parse("boolean", thisObj, new AutowiredItem("boolean", "canComment", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "canComment", false, "No desc."));
                    if (canComment != null) {
                        testThis.canComment = canComment;
                    }
                } catch (Exception e) {
                    // Stack traces print only in debug mode; otherwise a failed parse is silent
                    // and the field keeps its prior value.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // INJECT canLike
                Boolean canLike = null;
                try {
                    canLike = (Boolean) parser.parse("boolean", thisObj, new AutowiredItem("boolean", "canLike", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "canLike", false, "No desc."));
                    if (canLike != null) {
                        testThis.canLike = canLike;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // INJECT contentType
                Integer contentType = null;
                try {
                    // The lookup name here is comment_content_type rather than the field name
                    // contentType, so the value must be supplied under that name to arrive.
                    contentType = (Integer) parser.parse("int", thisObj, new AutowiredItem("int", "comment_content_type", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "contentType", false, "No desc."));
                    if (contentType != null) {
                        testThis.contentType = contentType;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // INJECT commentId
                String commentId = null;
                try {
                    commentId = (String) parser.parse("java.lang.String", thisObj, new AutowiredItem("java.lang.String", "commentId", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "commentId", false, "No desc."));
                    if (commentId != null) {
                        testThis.commentId = commentId;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // INJECT jumpContentId
                String jumpContentId = null;
                try {
                    // Looked up as jumpId but stored in jumpContentId.
                    jumpContentId = (String) parser.parse("java.lang.String", thisObj, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.style.ui.activity.CommentDetailActivity", "jumpContentId", false, "No desc."));
                    if (jumpContentId != null) {
                        testThis.jumpContentId = jumpContentId;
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
