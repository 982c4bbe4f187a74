/*
 * Writes NewsListFragment's jumpId, jumpContentType and jumpTitle through their setters, each from
 * the route argument with the same name. Every registered parser is asked for all three keys, in
 * that order. For each key the last non-null answer wins, and a key that no parser answers leaves
 * its property unchanged.
 */
package com.welmenia.media.news.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/** Copies the route arguments "jumpId", "jumpContentType", "jumpTitle" into a NewsListFragment. */
public class NewsListFragment__TheRouter__Autowired {
  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof NewsListFragment) {
      NewsListFragment target = (NewsListFragment) targetObject;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        // Each key has its own try, so a parser that throws on jumpId is still asked for
        // jumpContentType and jumpTitle.
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.fragment.NewsListFragment", "jumpId", false, "No desc."));
          if (value != null) target.setJumpId(value);
        } catch (Exception e) {
          // Failures are swallowed; the trace prints only when TheRouter is in debug mode.
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpContentType", 0, "", "com.welmenia.media.news.ui.fragment.NewsListFragment", "jumpContentType", false, "No desc."));
          if (value != null) target.setJumpContentType(value);
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpTitle", 0, "", "com.welmenia.media.news.ui.fragment.NewsListFragment", "jumpTitle", false, "No desc."));
          if (value != null) target.setJumpTitle(value);
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
      }
    }
  }
}
