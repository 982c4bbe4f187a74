/*
 * Builds the third-party login item lists, shows them in RecyclerViews and runs a ShareSDK
 * authorization that returns the user's identity. getLoginItems is the single source for both
 * grids. thirdLogin shows every item except the phone-account entry, and thirdLoginWithFast shows
 * only that entry. Each click maps its index back by rebuilding the same filtered list.
 * thirdLoginCallback runs on a platform name: it removes the stored account, attaches a listener
 * and then starts authorization, so results arrive only through the listener.
 */
package com.welmenia.media.style.share

import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK

import com.blankj.utilcode.util.JsonUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R

import java.util.HashMap

/**
 * Order is Wechat, then Weibo and QQ only when their GlobalConfig flags are on, then the phone
 * entry last; with both flags off the list is Wechat and phone.
 */
private fun getLoginItems() = arrayListOf<SharePlatform>().apply {
    addItem(R.mipmap.pic_login_wx, R.string.txt_wx.toText(), PlatformType.Wechat)
    if (GlobalConfig.isAuthWeibo) {
        addItem(R.mipmap.pic_login_wb, R.string.txt_wb.toText(), PlatformType.SinaWeibo)
    }
    if (GlobalConfig.isAuthQQ) {
        addItem(R.mipmap.pic_login_qq, R.string.qq_friends.toText(), PlatformType.QQ)
    }
    addItem(R.mipmap.pic_login_phone, R.string.other_phone_num.toText(), ShareActionType.SHARE_ACCOUNT)
}

private fun getLoginCommonItems() = getLoginItems().filter {
    it.type != ShareActionType.SHARE_ACCOUNT
}

private fun getFastLoginItems() = getLoginItems().filter {
    it.type == ShareActionType.SHARE_ACCOUNT
}
/**
 * Types other than the three platforms, such as the phone entry, map to an empty string.
 */
fun SharePlatform.mapToServiceType()=when(type){
    PlatformType.Wechat->{
        "weixin"
    }
    PlatformType.SinaWeibo->{
        "weibo"
    }
    PlatformType.QQ->{
        "qq"
    }
    else->""
}
fun RecyclerView.thirdLogin(action: ((SharePlatform) -> Unit)) {
    getLoginCommonItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }.let {
        // The click index is looked up in a freshly built list, so it matches the shown item only
        // while the GlobalConfig flags are the same as when the grid was built.
        ThirdPartyBuilder.Builder()
            .add(it)
            .drawablePadding(dp2px(6F).toInt())
            .textSize(14).build().buildInPageRecyclerView(this) { index ->
                action(getLoginCommonItems()[index])
            }
    }
}

fun RecyclerView.thirdLoginWithFast(action: (SharePlatform) -> Unit) {
    getFastLoginItems().map {
        ThirdPartyBuilder.Item(it.iconId.toDrawable(), it.title)
    }.let {
        ThirdPartyBuilder.Builder()
            .add(it)
            .drawablePadding(dp2px(6F).toInt())
            .textSize(14).build().buildInPageRecyclerView(this) { index ->
                action(getFastLoginItems()[index])
            }
    }
}

/**
 * 客户端授权
 */
fun String.thirdLoginCallback(
    error: (() -> Unit)? = null,
    success: (
        auth: String,
        name: String,
        header: String,
        unionid: String
    ) -> Unit
) {
    // The receiver is the ShareSDK platform name, such as PlatformType.Wechat.
    val plat = ShareSDK.getPlatform(this)
    plat.removeAccount(true)
    plat.SSOSetting(false) //设置false表示使用SSO授权方式
    plat.platformActionListener = object : PlatformActionListener {

        override fun onComplete(platform: Platform, i: Int, stringObjectHashMap: HashMap<String, Any>) {
            val platformDb = platform.db
            // A missing account database is reported through error alone, with no toast.
            if (platformDb != null) {
                val thirdPartyAuth = platformDb.userId
                val thirdPartyNickname = platformDb.userName //昵称
                val headUrl = platformDb.userIcon
                // unionid is read from the exported account data and falls back to an empty string
                // when the key is absent.
                val unionid = JsonUtils.getString(platformDb.exportData(), "unionid", "")
                success(thirdPartyAuth, thirdPartyNickname, headUrl, unionid)
            } else {
                error?.invoke()
            }

        }

        override fun onError(platform: Platform, i: Int, throwable: Throwable) {
            error?.invoke()
            toast("授权错误")
        }

        override fun onCancel(platform: Platform, i: Int) {
            error?.invoke()
            toast("取消授权")
        }
    }
    plat.showUser(null) //执行登录，登录后在回调里面获取用户资料
}
