/*
 * Sets YouZanActivity's url field from the routing key "jumpUrl". It tries every parser that
 * TheRouter holds and keeps the last non-null string.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class YouZanActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.0.";

    public static final String THEROUTER_APT_VERSION = "1.1.0";


    public static void autowiredInject(Object obj) {
        // Taken as Object, the shape in which the app's Autowired index calls every such helper.
        YouZanActivity target = (YouZanActivity) obj;
        for(AutowiredParser parser : TheRouter.getParserList()) {
            // The item records "url" as the field name, while the lookup uses "jumpUrl", the key
            // the caller must put the value under.
            Object tmpUrl = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpUrl", 0, "", "com.welmenia.media.news.ui.activity.YouZanActivity", "url", false, "No desc."));
            if(tmpUrl != null) {
                target.url = (java.lang.String) tmpUrl;
            }
        }
    }

}
