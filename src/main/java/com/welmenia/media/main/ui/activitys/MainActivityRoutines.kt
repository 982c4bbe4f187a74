/*
 * Builds the callbacks MainActivity plugs into its lifecycle and startup: a foreground observer
 * that reloads the user, a one-off points sync, and a stay-time listener that claims points and
 * shows a toast. It also builds the handlers that turn a failed or skipped version check into the
 * no-update result. While the activity is finishing, those handlers emit nothing, so the flow ends
 * with no result. No state is kept apart from the observer's own background flag.
 */
package com.welmenia.media.main.ui.activitys

import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalLifecycleObserver
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.style.utils.StayTimeLifecycleObserver
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/** 积分规则：客户端停留时长 */
private const val INTEGRAL_RULE_STAY_TIME = 17

/**
 * 应用回到前台时刷新用户信息
 */
internal fun MainActivity.createGlobalObserver() = object : GlobalLifecycleObserver() {
    // Set only by onStop. The first onStart after the observer is attached does not reload the
    // user; only a return from the background does.
    private var isBackground = false

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (isBackground) {
            isBackground = false
            // The activity is the owner, so this is the same MainViewModel instance the activity
            // itself uses.
            ViewModelProvider(this@createGlobalObserver)[MainViewModel::class.java].getUserInfo()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isBackground = true
    }
}

/**
 * 首页创建后同步我的积分
 */
internal fun MainActivity.initPrepareRoutine(): suspend CoroutineScope.() -> Unit = {
    if (UserSaved.isLogin) {
        // Only drives the request: values are dropped and errors swallowed, so a failure leaves
        // the points unsynced without disturbing startup.
        DefaultApi.getMyIntegral().catch { }.collect()
    }
}

/**
 * 停留时长达到 10、20、30 分钟时领取积分
 */
internal fun MainActivity.createIntegralAddListener() = object : StayTimeLifecycleObserver.IntegralAddListener {
    override fun onAddIntegral(step: Int) {
        DefaultRepository.addIntegralRecord(INTEGRAL_RULE_STAY_TIME, null, step) {
            val params = ToastParams()
            // it is the amount credited in the callback; for 5 the text reads "+5" followed by the
            // score label.
            params.text = "+$it${R.string.txt_score.toText()}"
            params.style = CustomToastStyle(R.layout.toaster_integral, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0, 80f.dp2px().toInt())
            params.duration = 1
            Toaster.show(params)
        }
    }
}

/** 不提示更新 */
private fun noUpgrade() = UpgradeModel(null, null, 0, false, null, null)

/**
 * 版本信息请求失败时按无更新处理，首页继续模板检查
 */
internal fun upgradeErrorHandler(activity: MainActivity): suspend FlowCollector<UpgradeModel>.(Throwable) -> Unit = {
    if (!activity.isFinishing) emit(noUpgrade())
}

/**
 * 无网络或切换租户时不请求版本信息，同样按无更新处理
 */
internal fun upgradeEmptyHandler(activity: MainActivity): suspend FlowCollector<UpgradeModel>.() -> Unit = {
    if (!activity.isFinishing) emit(noUpgrade())
}
