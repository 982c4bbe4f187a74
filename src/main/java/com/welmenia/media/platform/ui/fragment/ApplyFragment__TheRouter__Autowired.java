/*
 * Copies routing arguments into six fields of an ApplyFragment: two booleans, two ints and two
 * strings. autowiredInject checks the target's type, takes the parser list from TheRouter and asks
 * every parser to resolve each value by its key. The key and the field it fills can differ:
 * "isClicked" fills isClickLabel and "isMine" fills isMyApply. A non-null result is cast and
 * stored, and a null leaves the field as it was.
 */
package com.welmenia.media.platform.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class ApplyFragment__TheRouter__Autowired {
  /**
   * These constants are plain strings and are not read anywhere in this class.
   */
  public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Any target that is not an ApplyFragment is ignored without error, and an empty parser list
     * changes nothing. Every parser is tried for every field, so the last one to return non-null
     * wins. For example, if the first parser yields true and the second false for "isClicked",
     * isClickLabel ends false.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof ApplyFragment) {
            ApplyFragment realTarget = ((ApplyFragment) target);
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                // Each field has its own try block, so a failure skips only that field. One such
                // failure is a ClassCastException when a parser returns something other than a
                // Boolean. The remaining fields and parsers are still tried.
                try { // injected start
                  Object value0 = parser.parse("boolean", realTarget, new AutowiredItem("boolean", "isClicked", 0, "", "com.welmenia.media.platform.ui.fragment.ApplyFragment", "isClickLabel", false, "No desc."));
                  // The null check must come before the cast, because unboxing null to a primitive
                  // boolean would throw.
                  if (value0 != null) { realTarget.isClickLabel = (boolean) value0; }
                } catch (Exception e) {
                    // Outside debug mode the exception is dropped without any trace.
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  Object value0 = parser.parse("boolean", realTarget, new AutowiredItem("boolean", "isMine", 0, "", "com.welmenia.media.platform.ui.fragment.ApplyFragment", "isMyApply", false, "No desc."));
                  if (value0 != null) { realTarget.isMyApply = (boolean) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  // The int key "ApplyHandleStatus" fills mApplyHandleStatus. A Long or other
                  // non-Integer result fails the cast and is skipped.
                  Object value0 = parser.parse("int", realTarget, new AutowiredItem("int", "ApplyHandleStatus", 0, "", "com.welmenia.media.platform.ui.fragment.ApplyFragment", "mApplyHandleStatus", false, "No desc."));
                  if (value0 != null) { realTarget.mApplyHandleStatus = (int) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  Object value0 = parser.parse("int", realTarget, new AutowiredItem("int", "page_origin", 0, "", "com.welmenia.media.platform.ui.fragment.ApplyFragment", "mPageOrigin", false, "No desc."));
                  if (value0 != null) { realTarget.mPageOrigin = (int) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  // A null from the parser leaves mKeyword at its prior value rather than clearing
                  // it.
                  Object value0 = parser.parse("java.lang.String", realTarget, new AutowiredItem("java.lang.String", "keyword", 0, "", "com.welmenia.media.platform.ui.fragment.ApplyFragment", "mKeyword", false, "No desc."));
                  if (value0 != null) { realTarget.mKeyword = (String) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  Object value0 = parser.parse("java.lang.String", realTarget, new AutowiredItem("java.lang.String", "labelId", 0, "", "com.welmenia.media.platform.ui.fragment.ApplyFragment", "mLabelId", false, "No desc."));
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
