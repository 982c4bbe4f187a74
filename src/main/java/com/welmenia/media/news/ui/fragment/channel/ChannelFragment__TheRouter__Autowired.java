/*
 * Sets a ChannelFragment's mJumpId through setMJumpId, from the "jumpId" route argument. Each
 * registered parser is asked in turn and the last non-null answer wins. mJumpId is left unchanged
 * when no parser answers, and parser exceptions are dropped, printed only in debug mode.
 */
package com.welmenia.media.news.ui.fragment.channel;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/** Copies the route argument "jumpId" into a ChannelFragment's mJumpId. */
public class ChannelFragment__TheRouter__Autowired {
  public static void autowiredInject(Object targetObject) {
    if (targetObject instanceof ChannelFragment) {
      ChannelFragment target = (ChannelFragment) targetObject;
      for (AutowiredParser parser : TheRouter.getParserList()) {
        try {
          String value = parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.fragment.channel.ChannelFragment", "mJumpId", false, "No desc."));
          if (value != null) target.setMJumpId(value);
        } catch (Exception e) {
          if (TheRouter.isDebug()) e.printStackTrace();
        }
      }
    }
  }
}
