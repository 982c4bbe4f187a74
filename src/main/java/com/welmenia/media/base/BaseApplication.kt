/*
 * Sets up process-wide libraries when the application starts and supplies the shared image loader
 * and picture-selector hooks. The init block runs at construction, before onCreate, so the refresh
 * defaults exist before any screen is built. onCreate then calls Utils.init first, because the
 * blankj helpers used after it (disk cache, log, app and process checks, crash) rely on the
 * application it registers. After that it sets up routing, the event bus, storage, networking,
 * updates, language, screen adaptation and font scale. Subclasses that override onCreate must call
 * super.onCreate to keep this sequence.
 */
package com.welmenia.media.base

import android.content.Context

import androidx.multidex.MultiDexApplication

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.svg.SvgDecoder

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.welmenia.media.jsbridge.webkit.DWebView
import com.welmenia.media.network.Spider
import com.welmenia.media.update.update.UpdateAppUtils
import com.welmenia.media.utils.FontScaleUtils
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.utils.PlayerManager
import com.welmenia.media.widget.refresh.RefreshLayoutCrater
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.theRouterUseAutoInit

import jonathanfinerty.once.Once

import me.jessyan.autosize.AutoSize

import org.jaaksi.rxcache.RxCache

abstract class BaseApplication : MultiDexApplication(), IApp, SingletonImageLoader.Factory {

    init {
        //设置全局的刷新构建器
        RefreshLayoutCrater.create()
    }

    override fun onCreate() {
        super.onCreate()
        //工具类注册
        Utils.init(this)

        // A named disk cache is made the default, so static CacheDiskStaticUtils calls anywhere in
        // the app read and write this one instance.
        val diskUtils = CacheDiskUtils.getInstance("baseCache")
        CacheDiskStaticUtils.setDefaultCacheDiskUtils(diskUtils)
        //日志初始化
        LogUtils.getConfig().setLogSwitch(AppUtils.isAppDebug()).setConsoleSwitch(AppUtils.isAppDebug())
            .globalTag = "SCTV"
        //Toast初始化
        Toaster.init(this)
        //注册页面生命周期监听
        registerActivityLifecycleCallbacks(GlobalActivityLifecycleCallback())
        //关闭自动初始化，手动调用 [TheRouter.init]
        theRouterUseAutoInit = false
        // The auto-init flag is cleared just before, so routing is initialised only by the
        // explicit init call below; debug mode is switched on only in debug builds.
        TheRouter.apply {
            if (AppUtils.isAppDebug()) {
                isDebug = true
            }
        }
        TheRouter.init(applicationContext)
        // picture selector
        PictureAppMaster.getInstance().app = this
        PlayerManager.setup()
        // With autoClear and lifecycleObserverAlwaysActive enabled, lifecycle-bound observers also
        // get events while their owner is not in the active state.
        LiveEventBus.config().apply {
            this.setContext(this@BaseApplication)
            this.autoClear(true)
            this.enableLogger(true)
            this.lifecycleObserverAlwaysActive(true)
        }

        CrashUtils.init()
        MMKV.initialize(this)
        Once.initialise(this)
        Spider.initNet(this)
        UpdateAppUtils.init(this)
        LanguageHelper.setDefaultLanguage()
        // Multi-process compatibility is enabled before checkAndInit so the screen adaptation
        // setup covers every process that runs this code.
        AutoSize.initCompatMultiProcess(this)
        AutoSize.checkAndInit(this)
        FontScaleUtils.setNotFollowSysFontScale()
        FontScaleUtils.setDefaultFontScale()
        RxCache.initialize(this)
        // The WebView warm-up runs only in the main process; any exception is only printed, so a
        // WebView failure does not stop startup.
        if (ProcessUtils.isMainProcess()) {
            //主进程中预先创建并销毁一次WebView
            try {
                DWebView(this).destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun getAppContext(): Context {
        return this
    }

    /**
     * Returning null means this app gives the picture selector no custom engine.
     */
    override fun getPictureSelectorEngine(): PictureSelectorEngine? {
        return null
    }

    /**
     * Coil asks this factory for its singleton loader; the builder uses the application itself,
     * not the context argument, and adds animated image and SVG decoders.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                add(AnimatedImageDecoder.Factory())
                add(SvgDecoder.Factory())
            }
            .build()
    }

}
