/*
 * Injects route arguments into a PersonalListFragment whose field names differ from the route
 * keys. Each parser from TheRouter.getParserList() is asked in turn, and every non-null answer
 * overwrites the value an earlier parser set. A field that no parser answers keeps its prior
 * value.
 */
package com.welmenia.media.news.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * The route's "jumpId" and "contentType" (as startPersonalListFragment passes them) into userId and
 * fromType, in the form TheRouter APT 1.3.2 generates.
 */
public class PersonalListFragment__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

    public static void autowiredInject(Object obj) {
        if (obj instanceof PersonalListFragment) {
            PersonalListFragment content = (PersonalListFragment) obj;
            for (AutowiredParser parser : TheRouter.getParserList()) {
                // Both keys share one try. If the jumpId parse or its cast throws, this parser's
                // contentType parse is skipped and the loop goes on to the next parser.
                try {
                    Object temp = null;
                    temp = parser.parse("java.lang.String", content, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.fragment.PersonalListFragment", "userId", false, "No desc."));
                    if (temp != null) {
                        content.userId = (String) temp;
                    }
                    // The Integer answer is cast and assigned only when non-null. A value of
                    // another type makes the cast throw, and the catch below drops it.
                    temp = parser.parse("java.lang.Integer", content, new AutowiredItem("java.lang.Integer", "contentType", 0, "", "com.welmenia.media.news.ui.fragment.PersonalListFragment", "fromType", false, "No desc."));
                    if (temp != null) {
                        content.fromType = (Integer) temp;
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
