/*
 * Holds the callbacks a title bar reports its actions to, filled in through a builder-style block.
 * Each public method stores its lambda in the matching internal property. That property has a
 * private setter, so callers can only register handlers through these methods, while code in the
 * same module reads and invokes them. A handler that was never registered stays null. Registering
 * one again replaces the earlier handler rather than adding to it.
 */
package com.welmenia.media.style.widget.titlebar

import android.view.View
import com.welmenia.media.model.Tenant
import com.welmenia.media.style.model.TopCustomModel
import com.welmenia.media.style.model.TopMenuModel

/**
 * 基础 Top DSL
 *
 */
class TitleBarDsl {
    /**
     * Read-only outside the class; invoke with a safe call, since any handler may be unset.
     */
    internal var onSearch: ((content: String) -> Unit)? = null
        private set
    internal var onNewsPaper: (() -> Unit)? = null
        private set
    internal var onLocation: (() -> Unit)? = null
        private set
    internal var onAccount: (() -> Unit)? = null
        private set
    internal var onWeather: (() -> Unit)? = null
        private set
    /**
     * Receives the clicked view and the chosen menu model, which may be null.
     */
    internal var onPublish: ((View, TopMenuModel?) -> Unit)? = null
        private set
    internal var onScan: (() -> Unit)? = null
        private set
    internal var onLanguageChange: ((Tenant) -> Unit)? = null
        private set
    internal var onChangeTemplate: (() -> Unit)? = null
        private set
    internal var onStartCustom: ((TopCustomModel?) -> Unit)? = null
        private set

    /**
     * 监听搜索
     */
    fun onSearch(block: ((content: String) -> Unit)) {
        onSearch = block
    }

    /**
     * 监听查看报纸
     */
    fun onNewsPaper(block: (() -> Unit)) {
        onNewsPaper = block
    }

    /**
     * 监听定位
     */
    fun onLocation(block: (() -> Unit)) {
        onLocation = block
    }

    /**
     * 监听点击"我的"
     */
    fun onAccount(block: (() -> Unit)) {
        onAccount = block
    }

    /**
     * 监听天气
     */
    fun onWeather(block: (() -> Unit)) {
        onWeather = block
    }

    /**
     * 监听选择发布项
     */
    fun onPublish(block: ((View, TopMenuModel?) -> Unit)) {
        onPublish = block
    }

    /**
     * 监听点击扫码
     */
    fun onScan(block: (() -> Unit)) {
        onScan = block
    }

    /**
     * 监听语言切换
     */
    fun onLanguageChange(block: ((target: Tenant) -> Unit)) {
        onLanguageChange = block
    }

    /**
     * 监听频道模板切换
     */
    fun onChangeTemplate(block: (() -> Unit)) {
        onChangeTemplate = block
    }

    /**
     * 监听频道自定义功能入口
     */
    fun onStartCustom(block: ((model: TopCustomModel?) -> Unit)) {
        onStartCustom = block
    }
}
