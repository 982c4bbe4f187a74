/*
 * Resolves two string fields of MoreListActivity, columnId and columnName, from routing keys with
 * the same names. For each parser in TheRouter's list both keys are tried in turn, so one parser
 * may fill one field and another parser the other.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MoreListActivity__TheRouter__Autowired {
    public static final String TAG = "Created by routerdev, and APT Version is 1.1.0.";

    public static final String THEROUTER_APT_VERSION = "1.1.0";


    public static void autowiredInject(MoreListActivity target) {
        for(AutowiredParser parser : TheRouter.getParserList()) {
            // Each lookup is independent: a null for columnId does not skip the columnName lookup
            // below.
            Object tmpColumnId = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "columnId", 0, "", "com.welmenia.media.news.ui.activity.MoreListActivity", "columnId", false, "No desc."));
            if(tmpColumnId != null) {
                target.columnId = (java.lang.String) tmpColumnId;
            }

            // As with columnId, the last parser that returns non-null for this key decides the
            // final value. For example, if the first parser returns "A" and the second "B",
            // columnName ends as "B".
            Object tmpColumnName = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "columnName", 0, "", "com.welmenia.media.news.ui.activity.MoreListActivity", "columnName", false, "No desc."));
            if(tmpColumnName != null) {
                target.columnName = (java.lang.String) tmpColumnName;
            }
        }
    }

}
