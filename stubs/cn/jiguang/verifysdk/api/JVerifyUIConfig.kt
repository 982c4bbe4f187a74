// Stand-in for JVerification's JVerifyUIConfig and PrivacyBean: the look of the authorisation page (kept, never shown).
package cn.jiguang.verifysdk.api

import android.view.View
import android.widget.Toast

class PrivacyBean(val name: String?, val url: String?, val separator: String?)

class JVerifyUIConfig private constructor(val values: Map<String, Any?>, val customViews: List<Pair<View, JVerifyUIClickCallback?>>) {
    class Builder {
        private val values = linkedMapOf<String, Any?>()
        private val views = mutableListOf<Pair<View, JVerifyUIClickCallback?>>()
        private fun set(key: String, value: Any?) = apply { values[key] = value }

        fun setNumberSize(size: Int) = set("numberSize", size)
        fun setPrivacyState(checked: Boolean) = set("privacyState", checked)
        fun setNavHidden(hidden: Boolean) = set("navHidden", hidden)
        fun setPrivacyTextSize(size: Int) = set("privacyTextSize", size)
        fun setPrivacyCheckboxInCenter(center: Boolean) = set("privacyCheckboxInCenter", center)
        fun setStatusBarTransparent(transparent: Boolean) = set("statusBarTransparent", transparent)
        fun setLogBtnHeight(height: Int) = set("logBtnHeight", height)
        fun setLogBtnWidth(width: Int) = set("logBtnWidth", width)
        fun setAppPrivacyColor(baseColor: Int, clauseColor: Int) = set("appPrivacyColor", baseColor to clauseColor)
        fun setPrivacyNameAndUrlBeanList(list: List<PrivacyBean>) = set("privacyBeans", list)
        fun setUncheckedImgPath(path: String) = set("uncheckedImg", path)
        fun setCheckedImgPath(path: String) = set("checkedImg", path)
        fun setPrivacyText(begin: String, end: String) = set("privacyText", begin to end)
        fun setPrivacyOffsetX(x: Int) = set("privacyOffsetX", x)
        fun setPrivacyTopOffsetY(y: Int) = set("privacyTopOffsetY", y)
        fun setPrivacyCheckboxHidden(hidden: Boolean) = set("privacyCheckboxHidden", hidden)
        fun setPrivacyCheckboxSize(size: Int) = set("privacyCheckboxSize", size)
        fun enableHintToast(enable: Boolean, toast: Toast?) = set("hintToast", if (enable) toast else null)
        /**
         * finishFlag is ignored in this stub, unlike JVerification, where it decides whether a
         * click on the view closes the authorisation page.
         */
        fun addCustomView(view: View, finishFlag: Boolean, callback: JVerifyUIClickCallback?) = apply { views += view to callback }
        fun build() = JVerifyUIConfig(values.toMap(), views.toList())
    }
}
