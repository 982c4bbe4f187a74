/*
 * Holds the user's interest choices during login and sends them to the server. ids and names are
 * public lists that this class only reads. updateUserTag sends ids together with the saved user
 * id, and names is not sent. submitInterests collects that flow and finishes LoginActivity for
 * each emitted value. Both request flows pass failures to toast instead of rethrowing them.
 */
package com.welmenia.media.center.viewmodels

import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.center.ui.activity.LoginActivity
import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class InterestViewModel : BaseViewModel() {
  val ids = ArrayList<String>()
  val names = ArrayList<String>()

  /** 提交所选兴趣，成功后登录流程结束 */
  suspend fun submitInterests() = updateUserTag().collect { ActivityUtils.finishActivity(LoginActivity::class.java) }

  fun getUserTagList(): Flow<ArrayList<TopicContent>> {
    return generateDataFlow(ApiLogin.getUserTagList(emptyMap()))
      .catch { toast(it.message) }
  }

  fun updateUserTag(): Flow<String> {
    val params = mapOf(
      "id" to UserSaved.getUserId(),
      "userLabelList" to ids
    )
    return generateDataFlow(ApiLogin.updateUserTag(params))
      .catch { toast(it.message) }
  }
}
