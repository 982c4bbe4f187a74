/*
 * Decides at construction whether the stored access token needs refreshing, and refreshToken
 * performs that refresh before running a continuation. The constructor decodes the middle
 * dot-separated segment of each stored token to read its exp. An expired access token sets
 * needRefresh. An expired or unreadable refresh token clears MMKVTenantOwner storage and cancels
 * the refresh. refreshToken then runs in the given scope and calls action whether the refresh
 * succeeds, fails or is skipped.
 */
package com.welmenia.media.main.ui.launcher

import android.util.Base64
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.utils.NetworkTools
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class TokenTask {

  private var needRefresh = false

  init {
    // 判断token是否过期
    if (UserSaved.baseToken.isNotEmpty()) {
      val paths = UserSaved.baseToken.split(".")
      if (paths.isNotEmpty() && paths.size > 2 ) {
        try {
          // Flag 0x08 is Base64.URL_SAFE; an unreadable access token also clears the tenant store
          // below.
          val json = Base64.decode(paths[1], 0x08).toString(Charsets.UTF_8)
          val tokenInfo = try {
            GsonBuilder().serializeNulls().create().fromJson(json, TokenInfo::class.java)
          } catch (e: JsonSyntaxException) {
            null
          }
          val exp = tokenInfo?.exp
          // The current time is truncated to whole seconds; e.g. exp 1000 at now 1000 gives 999.2
          // < 1000, so a refresh is needed.
          if (exp != null && exp.toDouble() - 0.8 < System.currentTimeMillis() / 1000) {
            needRefresh = true
          }
        } catch (e: Exception) {
          needRefresh = false
          MMKVTenantOwner.clear()
        }
      }
    }

    // 判断refreshToken是否过期
    (UserSaved.refreshToken)
      ?.split(".")
      ?.let {
        if (it.isNotEmpty() && it.size > 2) {
          try {
            val json = Base64.decode(it[1], 0x08).toString(Charsets.UTF_8)
            val tokenInfo = try {
              GsonBuilder().serializeNulls().create().fromJson(json, TokenInfo::class.java)
            } catch (e: JsonSyntaxException) {
              null
            }
            val exp = tokenInfo?.exp
            // This check runs after the access-token check, so an expired refresh token overrides
            // needRefresh and forces a new login.
            if (exp != null && exp < System.currentTimeMillis() / 1000) {
              needRefresh = false
              // 让用户重新登录
              MMKVTenantOwner.clear()
            }
          } catch (e: Exception) {
            needRefresh = false
            MMKVTenantOwner.clear()
          }
        }
      }
  }

  fun refreshToken(
    coroutineScope: CoroutineScope,
    action: () -> Unit
  ) {
    coroutineScope.launch {
      if (needRefresh && NetworkTools.isConnected()) {
        DefaultApi.refreshToken(UserSaved.refreshToken)
          .timeout(5000.milliseconds)
          .catch { action() }
          .collectLatest {
            UserSaved.updateUserInfo { userInfo ->
              userInfo.token = it.token
              userInfo.refreshToken = it.refreshToken
            }
            action()
          }
      } else {
        action()
      }
    }
  }
}
