/*
 * Fills a CourseVideoFragment's jumpId from the route argument with the same key, and ignores any
 * other object. Every registered parser is asked in turn. A non-null answer overwrites what an
 * earlier parser gave, so the last parser that answers wins, and jumpId keeps its prior value if
 * none answers.
 */
package com.welmenia.media.news.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/** Copies the route argument "jumpId" into a CourseVideoFragment. */
public class CourseVideoFragment__TheRouter__Autowired {
  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof CourseVideoFragment) {
      CourseVideoFragment target = (CourseVideoFragment) targetObject;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.fragment.CourseVideoFragment", "jumpId", false, "No desc."));
          if (value != null) target.jumpId = value;
        } catch (Exception e) {
          // A failing parser is skipped; its stack trace prints only in debug mode.
          if (TheRouter.isDebug()) e.printStackTrace();
        }
      }
    }
  }
}
