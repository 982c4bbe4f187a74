/*
 * Injects isExpandComment and mVideoDetailModel into VideoTikTokFragment from the keys
 * "key_video_detail_open_comment" and "key_video_detail", the same keys VideoCommentsFragment
 * reads. Every parser in TheRouter's list is queried for both, and only non-null answers are
 * written.
 */
package com.welmenia.media.video.ui.fragment;

import com.welmenia.media.video.model.VideoDetailModel;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class VideoTikTokFragment__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.0.";

    public static final String THEROUTER_APT_VERSION = "1.1.0";


    public static void autowiredInject(VideoTikTokFragment target) {
        for(AutowiredParser parser : TheRouter.getParserList()) {
            // Parsers receive the type name "boolean", the primitive rather than
            // java.lang.Boolean. The value they return must still be a Boolean for the unboxing
            // cast to succeed.
            Object tmpIsExpandComment = parser.parse("boolean", target, new AutowiredItem("boolean", "key_video_detail_open_comment", 0, "", "com.welmenia.media.video.ui.fragment.VideoTikTokFragment", "isExpandComment", false, "No desc."));
            if(tmpIsExpandComment != null) {
                target.isExpandComment = (boolean) tmpIsExpandComment;
            }

            // A null here leaves mVideoDetailModel untouched, so code reading it must allow for
            // whatever value it held before injection.
            Object tmpMVideoDetailModel = parser.parse("com.welmenia.media.video.model.VideoDetailModel", target, new AutowiredItem("com.welmenia.media.video.model.VideoDetailModel", "key_video_detail", 0, "", "com.welmenia.media.video.ui.fragment.VideoTikTokFragment", "mVideoDetailModel", false, "No desc."));
            if(tmpMVideoDetailModel != null) {
                target.mVideoDetailModel = (VideoDetailModel) tmpMVideoDetailModel;
            }
        }
    }

}
