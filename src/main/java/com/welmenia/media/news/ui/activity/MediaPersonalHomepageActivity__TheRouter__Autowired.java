/*
 * Fills MediaPersonalHomepageActivity's mediaId from the routing key "jumpId", so the field and
 * the key have different names. Each registered parser gets a chance to resolve the string, and
 * only non-null results are written.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MediaPersonalHomepageActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.0.";

    public static final String THEROUTER_APT_VERSION = "1.1.0";


    public static void autowiredInject(MediaPersonalHomepageActivity target) {
        for(AutowiredParser parser : TheRouter.getParserList()) {
            // If no parser resolves "jumpId", mediaId stays at its prior value, possibly null. A
            // later parser returning a value overwrites an earlier one.
            Object tmpMediaId = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.MediaPersonalHomepageActivity", "mediaId", false, "No desc."));
            if(tmpMediaId != null) {
                target.mediaId = (java.lang.String) tmpMediaId;
            }
        }
    }

}
