/*
 * Injects two routed values into VideoCommentsFragment: the flag isExpandComment from
 * "key_video_detail_open_comment" and the VideoDetailModel from "key_video_detail". Each parser
 * TheRouter lists is asked for both, in that order. A field changes only when a parser returns
 * non-null.
 */
package com.welmenia.media.video.ui.fragment;

import com.welmenia.media.video.model.VideoDetailModel;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class VideoCommentsFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.0.";

    public static final String THEROUTER_APT_VERSION = "1.1.0";


    public static void autowiredInject(VideoCommentsFragment target) {
        for(AutowiredParser parser : TheRouter.getParserList()) {
            // The result arrives boxed, and the cast below unboxes it, so the parser must return a
            // Boolean for this type name.
            Object tmpIsExpandComment = parser.parse("boolean", target, new AutowiredItem("boolean", "key_video_detail_open_comment", 0, "", "com.welmenia.media.video.ui.fragment.VideoCommentsFragment", "isExpandComment", false, "No desc."));
            if(tmpIsExpandComment != null) {
                // Without a result, isExpandComment keeps its current value rather than being
                // forced to false.
                target.isExpandComment = (boolean) tmpIsExpandComment;
            }

            // These are the same keys VideoTikTokFragment reads, so one set of routed values can
            // feed either fragment.
            Object tmpMVideoDetailModel = parser.parse("com.welmenia.media.video.model.VideoDetailModel", target, new AutowiredItem("com.welmenia.media.video.model.VideoDetailModel", "key_video_detail", 0, "", "com.welmenia.media.video.ui.fragment.VideoCommentsFragment", "mVideoDetailModel", false, "No desc."));
            if(tmpMVideoDetailModel != null) {
                target.mVideoDetailModel = (VideoDetailModel) tmpMVideoDetailModel;
            }
        }
    }

}
