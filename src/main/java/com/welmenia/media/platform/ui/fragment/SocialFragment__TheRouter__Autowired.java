/*
 * Copies routing arguments into five fields of a SocialFragment: four booleans and one string.
 * autowiredInject runs every TheRouter parser over each key and stores each non-null result, cast
 * to the field's type. "isClicked" and "isMine" map to differently named fields (isClickLabel,
 * isMySocial). showInteraction and showLocation use their own names as keys.
 */
package com.welmenia.media.platform.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class SocialFragment__TheRouter__Autowired {
  public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * A non-SocialFragment target leaves everything untouched. For each field, the final value
     * comes from the last parser in the list that returned non-null.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof SocialFragment) {
            SocialFragment realTarget = ((SocialFragment) target);
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                // A separate try per field means, for example, that a failed "isMine" parse still
                // lets showInteraction and the rest be filled.
                try { // injected start
                  Object value0 = parser.parse("boolean", realTarget, new AutowiredItem("boolean", "isClicked", 0, "", "com.welmenia.media.platform.ui.fragment.SocialFragment", "isClickLabel", false, "No desc."));
                  // The null check guards the unboxing cast; without it, a missing value would
                  // throw instead of keeping the default.
                  if (value0 != null) { realTarget.isClickLabel = (boolean) value0; }
                } catch (Exception e) {
                    // Stack traces appear only in debug mode; in other builds a failed field fails
                    // silently.
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  Object value0 = parser.parse("boolean", realTarget, new AutowiredItem("boolean", "isMine", 0, "", "com.welmenia.media.platform.ui.fragment.SocialFragment", "isMySocial", false, "No desc."));
                  if (value0 != null) { realTarget.isMySocial = (boolean) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  // The key and field share the name showInteraction, unlike the first two
                  // entries.
                  Object value0 = parser.parse("boolean", realTarget, new AutowiredItem("boolean", "showInteraction", 0, "", "com.welmenia.media.platform.ui.fragment.SocialFragment", "showInteraction", false, "No desc."));
                  if (value0 != null) { realTarget.showInteraction = (boolean) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  Object value0 = parser.parse("boolean", realTarget, new AutowiredItem("boolean", "showLocation", 0, "", "com.welmenia.media.platform.ui.fragment.SocialFragment", "showLocation", false, "No desc."));
                  if (value0 != null) { realTarget.showLocation = (boolean) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  // A null result keeps mLabelId's prior value instead of setting it to null.
                  Object value0 = parser.parse("java.lang.String", realTarget, new AutowiredItem("java.lang.String", "labelId", 0, "", "com.welmenia.media.platform.ui.fragment.SocialFragment", "mLabelId", false, "No desc."));
                  if (value0 != null) { realTarget.mLabelId = (String) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end
            }
        }
    }
}
