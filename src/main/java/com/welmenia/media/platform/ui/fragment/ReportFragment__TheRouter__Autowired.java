/*
 * Copies routing arguments into five fields of a ReportFragment: two booleans, one int and two
 * strings. autowiredInject takes the parser list from TheRouter and asks every parser for each key
 * in turn, storing any non-null result. The shared key "isMine" is stored in isMyReport here, and
 * "isClicked" goes to isClickLabel.
 */
package com.welmenia.media.platform.ui.fragment;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

import java.util.List;

public class ReportFragment__TheRouter__Autowired {
  public static final String TAG = "Created by routerdev, and APT Version is 1.3.2.";

  public static final String THEROUTER_APT_VERSION = "1.3.2";

    /**
     * Targets of any other type are skipped without error. With several parsers, a later non-null
     * result overwrites an earlier one for the same field. An empty parser list leaves every field
     * at its default.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof ReportFragment) {
            ReportFragment realTarget = ((ReportFragment) target);
            List<AutowiredParser> parserList = TheRouter.getParserList();
            for (AutowiredParser parser : parserList) {
                // Each field is wrapped separately, so one bad value does not stop the rest from
                // being filled.
                try { // injected start
                  Object value0 = parser.parse("boolean", realTarget, new AutowiredItem("boolean", "isClicked", 0, "", "com.welmenia.media.platform.ui.fragment.ReportFragment", "isClickLabel", false, "No desc."));
                  // Null is filtered out before unboxing, because casting null to boolean would
                  // throw a NullPointerException.
                  if (value0 != null) { realTarget.isClickLabel = (boolean) value0; }
                } catch (Exception e) {
                    // Errors are printed only when TheRouter reports debug mode; otherwise they
                    // are swallowed.
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  Object value0 = parser.parse("boolean", realTarget, new AutowiredItem("boolean", "isMine", 0, "", "com.welmenia.media.platform.ui.fragment.ReportFragment", "isMyReport", false, "No desc."));
                  if (value0 != null) { realTarget.isMyReport = (boolean) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  // "page_origin" fills mPageOrigin. If no parser returns a value, the field keeps
                  // whatever the fragment set before this call.
                  Object value0 = parser.parse("int", realTarget, new AutowiredItem("int", "page_origin", 0, "", "com.welmenia.media.platform.ui.fragment.ReportFragment", "mPageOrigin", false, "No desc."));
                  if (value0 != null) { realTarget.mPageOrigin = (int) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  Object value0 = parser.parse("java.lang.String", realTarget, new AutowiredItem("java.lang.String", "keyword", 0, "", "com.welmenia.media.platform.ui.fragment.ReportFragment", "mKeyword", false, "No desc."));
                  if (value0 != null) { realTarget.mKeyword = (String) value0; }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                      e.printStackTrace();
                    }
                } // injected end

                try { // injected start
                  Object value0 = parser.parse("java.lang.String", realTarget, new AutowiredItem("java.lang.String", "labelId", 0, "", "com.welmenia.media.platform.ui.fragment.ReportFragment", "mLabelId", false, "No desc."));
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
