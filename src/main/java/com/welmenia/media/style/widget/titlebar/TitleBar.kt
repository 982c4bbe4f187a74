/*
 * Builds and binds a title bar whose layout is picked from a numeric top style. bindLayout runs
 * the DSL block first to collect callbacks, then binds views in the block passed to
 * onLayoutInflater: search, account, logo and location, then two custom entry slots configured
 * from BottomTabModel. Each icon picks a dark or light variant from isDark, and each click
 * forwards to the matching TitleBarDsl callback. Weather shows the cached MMKV value first and
 * then follows the forecast LiveData. updateHotWords and updateLogo are public so callers can
 * refresh the bar after binding.
 */
package com.welmenia.media.style.widget.titlebar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.Tenant
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.R
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.model.TopCustomModel
import com.welmenia.media.style.model.TopCustomTemplateModel
import com.welmenia.media.style.model.TopMenuModel
import com.welmenia.media.style.utils.WeatherUtils
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.toolbar.TitleBarMultiLayout

/**
 * Any style number missing from topStyleMap falls back to style 1, so both 0 and 9 give
 * titlebar_multi_tb_1.
 */
fun Int.topStyleToLayout():Int{
    return topStyleMap[this] ?: R.layout.titlebar_multi_tb_1
}
private val topStyleMap = mapOf(
    1  to R.layout.titlebar_multi_tb_1,
    2  to R.layout.titlebar_multi_tb_2,
    3  to R.layout.titlebar_multi_tb_3,
    4  to R.layout.titlebar_multi_tb_4,
    5  to R.layout.titlebar_multi_tb_5,
    6  to R.layout.titlebar_multi_tb_6,
    7  to R.layout.titlebar_multi_tb_7,
    8  to R.layout.titlebar_multi_tb_8,
)

/**
 * fragment.viewLifecycleOwner is read inside the binding, and Fragment throws if its view does not
 * exist yet, so this must run once the fragment view has been created.
 */
fun TitleBarMultiLayout.bindLayout(fragment: Fragment,
                                   bottomTabModel : BottomTabModel,
                                   isDark: Boolean = SkinTheme.isTopDark(),
                       dsl: TitleBarDsl.() -> Unit){
    // Callbacks are only stored here and read on each click; a callback left unset is invoked with
    // ?. and the click does nothing.
    val dslRun = TitleBarDsl()
    dsl.invoke(dslRun)
    onLayoutInflater {
        val view = this@bindLayout
        // Each lookup uses as?, so a styled layout that lacks an id, or uses another view type,
        // yields null and that part is skipped.
        val positionIcon = view.findViewById<View>(R.id.position) as? AppCompatImageView
        val searchIcon = view.findViewById<View>(R.id.search_icon) as? AppCompatImageView
        val searchText = view.findViewById<View>(R.id.search_text) as? AppCompatTextView
        val searchFlipper = view.findViewById<View>(R.id.search_viewFlipper) as? ViewFlipper
        val searchIconHint = view.findViewById<View>(R.id.search_icon_hint) as? AppCompatImageView
        // Index 0 of this array is bound from the first set of custom fields and index 1 from the
        // ...Two fields.
        val rootFlipper = arrayOf<View?>(
            view.findViewById(R.id.end_root),
            view.findViewById(R.id.end_root_1),
        )

        (view.findViewById<View>(R.id.search_button) as? LinearLayoutCompat)?.apply {
            // With isDark the non-white icon variant is used; otherwise the white one.
            searchIcon?.setImageResource(if (isDark) R.mipmap.icon_com_search_24 else R.mipmap.icon_com_search_24_white)
            this.throttleClick {
                // The plain search button always sends an empty keyword.
                dslRun.onSearch?.invoke("")
            }
        }
        (view.findViewById<View>(R.id.search_bar) as? LinearLayoutCompat)?.apply {
            setBackgroundResource(if (isDark) R.drawable.res_com_round_black_3_bg else R.drawable.res_com_round_white_20_bg)
            searchIconHint?.setImageResource(if (isDark) R.mipmap.icon_com_search_gray_16 else R.mipmap.icon_com_search_white90_16)
            searchText?.setTextColor(if (isDark) R.color.material_black_1000_alpha_35.toColorInt() else R.color.white.toColorInt())
            this.throttleClick {
                // The keyword is the full word stored as the tag of the flipper's current child,
                // not its shortened text, and falls back to "" when there is no flipper or child.
                val word = (searchFlipper?.currentView as? TextView)?.tag as? String ?: ""
                dslRun.onSearch?.invoke(word)
            }
        }
        (view.findViewById<View>(R.id.mine) as? AppCompatImageView)?.apply {
            this.setImageResource(if (isDark) R.mipmap.icon_com_mine_top_black else R.mipmap.icon_com_mine_top_white)
            this.throttleClick {
                dslRun.onAccount?.invoke()
            }
        }

        (view.findViewById<View>(R.id.logo_root) as? LinearLayoutCompat)?.apply {
            // The location click is only wired when tenant switching is enabled; otherwise the
            // icon is hidden and no listener is set here.
            if (GlobalConfig.isUseSwitchTenant) {
                positionIcon?.isVisible = true
                positionIcon?.setImageResource(
                    if (isDark) R.mipmap.icon_com_position_gray_16 else R.mipmap.icon_com_position_white_16
                )
                this.throttleClick {
                    dslRun.onLocation?.invoke()
                }
            } else {
                positionIcon?.isVisible = false
            }
            // No logo URL is passed, so SkinTheme chooses the logo from the current top theme.
            view.updateLogo()
        }
        //两个自定义入口
        rootFlipper.forEachIndexed { index, rootView ->
            var customStyle : Int? = null
            var customEntity : TopMenuModel? = null
            var customTemplate : TopCustomTemplateModel? = null
            var customJump : TopCustomModel? = null
            when(index){
                0 ->{
                    customStyle = bottomTabModel.customStyle
                    customEntity = bottomTabModel.customEntity
                    customTemplate = bottomTabModel.customTemplate
                    customJump = bottomTabModel.customJump
                }
                1 ->{
                    customStyle = bottomTabModel.customStyleTwo
                    customEntity = bottomTabModel.customEntityTwo
                    customTemplate = bottomTabModel.customTemplateTwo
                    customJump = bottomTabModel.customJumpTwo
                }
            }
            // A slot with no customStyle, or missing from this layout, is hidden entirely (GONE)
            // in the else branch.
            if (customStyle != null && rootView != null) {
                rootView.findViewById<View>(R.id.weather_root)?.apply {
                    // This return only leaves the apply block, so the custom_access_view below is
                    // still bound.
                    if(this !is LinearLayoutCompat) return@apply
                    //天气
                    this.isVisible = customStyle == 1
                    this.throttleClick {
                        dslRun.onWeather?.invoke()
                    }
                    val weatherTv = findViewById<AppCompatTextView>(R.id.weather_degrees)
                    val weatherIv = findViewById<AppCompatImageView>(R.id.weather_icon)
                    weatherTv?.setTextColor(SkinTheme.topFontColor())
                    showWeather(MMKVAppSettings.weather, weatherTv, weatherIv)//默认天气
                    // The observer is tied to the fragment's view lifecycle, so updates stop when
                    // that view is destroyed.
                    LocationManager.getInstance().getForecastWeather().observe(fragment.viewLifecycleOwner){
                        showWeather(it, weatherTv, weatherIv)
                    }
                }
                rootView.findViewById<View>(R.id.custom_access_view)?.apply {
                    if(this !is AppCompatImageView) return@apply
                    // Style 1 has no case here and falls to else, which makes the icon invisible;
                    // it still keeps its space, so the weather view can replace it without a
                    // layout shift.
                    when (customStyle) {
                        //无
                        0 ->{
                            this.isInvisible = true
                        }
                        //电子报
                        2 ->{
                            this.isVisible = true
                            this.setImageResource(if (isDark) R.mipmap.icon_com_newspaper_24 else R.mipmap.icon_com_newspaper_24_white)
                            this.throttleClick {
                                dslRun.onNewsPaper?.invoke()
                            }
                        }
                        //新建
                        3 ->{
                            // The icon is hidden when the entity has no publish menu entries, but
                            // its image and click are still set.
                            this.isInvisible = customEntity?.publishMenuList.isNullOrEmpty()
                            this.loadImage(
                               if (isDark)  customEntity?.blackIconUrl else  customEntity?.whiteIconUrl
                            )
                            this.throttleClick {
                                // The clicked view and the nullable entity are both passed to
                                // onPublish.
                                dslRun.onPublish?.invoke(it, customEntity)
                            }
                        }
                        //扫一扫
                        4 ->{
                            this.isVisible = true
                            this.setImageResource(if (isDark) R.mipmap.icon_com_scan_black_24 else R.mipmap.icon_com_scan_white_24)
                            this.throttleClick {
                                dslRun.onScan?.invoke()
                            }
                        }
                        //语言切换
                        5 ->{
                            this.isVisible = true
                            this.setImageResource(getLanguageIconId(isDark))
                            this.throttleClick {
                                // When getLanguageTenant returns null, which happens when no sub
                                // tenant is configured, the click does nothing.
                                getLanguageTenant()?.let { dslRun.onLanguageChange?.invoke(it) }
                            }
                        }
                        //模板切换
                        6 ->{
                            this.isVisible = true
                            val defIcon = if (isDark) R.mipmap.icon_com_switch_black_24 else R.mipmap.icon_com_switch_white_24
                            // defIcon is passed for both fallback arguments, so the local switch
                            // icon is used when the template URL is missing.
                            this.loadImage(customTemplate?.iconUrl, defIcon, defIcon)
                            this.throttleClick { dslRun.onChangeTemplate?.invoke() }
                        }
                        //自定义应用
                        7 ->{
                            this.isVisible = true
                            this.loadImage(customJump?.iconUrl)
                            this.throttleClick { dslRun.onStartCustom?.invoke(customJump) }
                        }
                        else -> { this.isInvisible = true }
                    }
                }
            }else{
                rootView?.isVisible = false
            }
        }
        // Called with no words, this shows the plain search text and hides the flipper until a
        // caller supplies hot words.
        view.updateHotWords()
    }
}

//通用设置热词
fun View.updateHotWords(words: List<String>?=null){
    // Wrapped in runOnUIThread, so callers may pass the hot words from a background thread.
    runOnUIThread {
        val searchText = findViewById<View>(R.id.search_text) as? AppCompatTextView
        val flipper = findViewById<View>(R.id.search_viewFlipper) as? ViewFlipper
        val hotWordsIsNullOrEmpty = words.isNullOrEmpty()
        // Exactly one of the flipper and the hint text is visible: the flipper when words exist,
        // the text otherwise.
        flipper?.isVisible = !hotWordsIsNullOrEmpty
        searchText?.isVisible = hotWordsIsNullOrEmpty
        // Without a flipper, only the hint visibility changes.
        if(null == flipper) return@runOnUIThread
        if (!hotWordsIsNullOrEmpty && null != words) {
            // Old children are cleared first so repeated calls do not pile up words; an empty list
            // leaves the old children in place but hidden.
            flipper.removeAllViews()
            for (ji in words) {
                val flipperView = context.layoutInflater(R.layout.search_flipper_text )
                val textView = flipperView.findViewById<View>(R.id.textView) as? AppCompatTextView
                // The color follows SkinTheme.isTopDark() at call time, not the isDark passed to
                // bindLayout.
                val color = if (SkinTheme.isTopDark())
                            R.color.material_black_1000_alpha_35.toColorInt()
                        else R.color.white.toColorInt()
                textView?.setTextColor(color)
                // Words over six characters are cut, so "abcdefgh" shows as "abcdef..." while the
                // tag keeps the full word for search.
                val name = if (ji.length > 6) "${ji.substring(0, 6)}..." else ji
                textView?.tag = ji
                textView?.text = name
                flipper.addView(flipperView)
            }
            // A single word is shown without flipping.
            if (words.size > 1) flipper.startFlipping()
        }
    }
}
//通用设置logo
fun View.updateLogo(logoImg: String? = null){
    val logoIv = findViewById<View>(R.id.logo) as? AppCompatImageView
    SkinTheme.loadTitleBarLogo(logoIv, logoImg, SkinTheme.isTopDark())
}


/**
 * Fills a weather slot. With a model, the text is "night-day℃" (nightTemp "12" and dayTemp "20"
 * give "12-20℃") or "-℃" if either is empty. The icon comes from the day or night weather
 * depending on WeatherUtils.isDay().
 */
private fun showWeather(model: WeatherLiveModel?, degreesTv: TextView?, weatherIconIv :ImageView?) {
    if(null != model) {
        degreesTv?.isVisible = true
        degreesTv?.text = if(model.nightTemp.isNullOrEmpty() || model.dayTemp.isNullOrEmpty())  "-℃"
        else  "${model.nightTemp}-${model.dayTemp}℃"
        val drawable = WeatherUtils.getWeatherIcon(SkinTheme.isTopDark(), if (WeatherUtils.isDay())
                model.dayWeather
            else  model.nightWeather)
        // If no drawable is found, the previous icon stays in place.
        if (drawable != null && weatherIconIv != null) {
            weatherIconIv.setImageDrawable(drawable)
        }
    }else{
        degreesTv?.isVisible = true
        degreesTv?.text = "-℃"
        // Without a model, only the theme is passed, so WeatherUtils supplies its default icon.
        val drawable = WeatherUtils.getWeatherIcon(SkinTheme.isTopDark())
        if (drawable != null && weatherIconIv != null) {
            weatherIconIv.setImageDrawable(drawable)
        }
    }
}

/**
 * On the sub tenant, the icon is the hw variant. Otherwise the icon follows the sub tenant's
 * language: isBo gives zw, isEn gives en, and anything else gives hw. isDark chooses between the
 * black and white sets.
 */
private fun getLanguageIconId(isDark: Boolean): Int {
    val isSubTenant = GlobalConfig.subTenant?.tenant == GlobalConfig.curTenant
    return if (isDark) {
        if (isSubTenant) {
            R.mipmap.icon_com_toggle_hw_24
        } else {
            if (GlobalConfig.subTenant?.isBo() == true) {
                R.mipmap.icon_com_toggle_zw_24
            } else if (GlobalConfig.subTenant?.isEn() == true) {
                R.mipmap.icon_com_toggle_en_24
            } else {
                R.mipmap.icon_com_toggle_hw_24
            }
        }
    } else {
        if (isSubTenant) {
            R.mipmap.icon_com_toggle_hw_white_24
        } else {
            if (GlobalConfig.subTenant?.isBo() == true) {
                R.mipmap.icon_com_toggle_zw_white_24
            } else if (GlobalConfig.subTenant?.isEn() == true) {
                R.mipmap.icon_com_toggle_en_white_24
            } else {
                R.mipmap.icon_com_toggle_hw_white_24
            }
        }
    }
}

/**
 * Gives the tenant to switch to. From the sub tenant it returns a Tenant built from originTenant;
 * from any other tenant it returns the sub tenant itself; with no sub tenant it returns null.
 */
private fun getLanguageTenant(): Tenant? {
    return if (GlobalConfig.subTenant != null) {
        if (GlobalConfig.subTenant!!.tenant == GlobalConfig.curTenant) {
            Tenant(GlobalConfig.originTenant, 1)
        } else {
            GlobalConfig.subTenant
        }
    } else {
        null
    }
}
