/*
 * Shows a user's personal main page: a header with avatar, name, follow button and share action,
 * and two tabs of list fragments for that user. onCreate copies userId and fromType into
 * PersonalViewModel before initView starts loading, so the request uses them. The stateLayout
 * refresh action calls getPersonalUserInfo. The collector in observerData turns each ResultState
 * into either the user header or the no-user state. A login success event runs fetchData again.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.state.ResultState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityPersonalMainPageBinding
import com.welmenia.media.news.model.PersonalMainPageModel
import com.welmenia.media.news.viewmodels.PersonalViewModel
import com.welmenia.media.provider.news.startPersonalListFragment
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.followView.FollowView
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.launch

@PageWhitelist
@PageTypeWhitelist
class PersonalMainPageActivity : BaseActivity(R.layout.news_activity_personal_main_page) {

    /**
     * Exposed as a plain public field. It is read once in onCreate, so it must be set before then.
     */
    @JvmField
    var userId: String? = null

    @JvmField
    var fromType: Int? = null

    /**
     * Bound on first use to the first child of the content view, so it must not be accessed before
     * the layout is set or the throw below fires. NONE skips locking, so all access must stay on
     * one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        NewsActivityPersonalMainPageBinding.bind(
            (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    private val viewModel: PersonalViewModel by viewModels()

    private val loginEventBus: Observable<UserInfo> by loginSucEventBus() //监听登录

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            this.userId = this@PersonalMainPageActivity.userId
            // A null fromType gives the view model 3, but the tab choice in setUserPageUI reads
            // the activity field. In that case the view model gets 3 while the first tab is
            // selected.
            this.type = this@PersonalMainPageActivity.fromType ?: 3
        }
        initView()
        observerData()
    }

    private fun initView() {
        showTitleBarTransparentCompat(null)
        fetchData()
        binding.ivBack.throttleClick {
            onBack()
        }
    }

    private fun fetchData() {
        // Registers getPersonalUserInfo as the refresh action, then puts the layout into its
        // loading state.
        binding.stateLayout.onRefresh {
            viewModel.getPersonalUserInfo()
        }.showLoading()
    }

    private fun observerData() {
        lifecycleScope.launch {
            // Runs for the lifetime of lifecycleScope. Values that are not a ResultState are
            // ignored.
            viewModel.singleUiStateFlow.collect { ui ->
                (ui as? ResultState)?.let { state ->
                    if (state.isSuccess) {
                        binding.stateLayout.showContent()
                        (state.model as? PersonalMainPageModel)?.let { model ->
                            if (model.userId.isNullOrEmpty()) {
                                showNoUserUI()
                            } else {
                                setUserPageUI(model)
                            }
                        }
                    } else {
                        // A failure shows content with the no-user header rather than an error
                        // state.
                        binding.stateLayout.showContent()
                        showNoUserUI()
                    }
                }
            }
        }
        // Each login success calls fetchData again, which re-registers the refresh action and
        // shows loading.
        loginEventBus.observe(this) {
            fetchData()
        }

    }

    //成功获取用户数据 刷新头部
    private fun setUserPageUI(model: PersonalMainPageModel) {
        binding.avatar.loadImage(
            model.userHeaderImage,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def,
        )
        binding.tvName.text = model.userName
        binding.tvFollow.isVisible = userId != UserSaved.userId //自己的个人主页不可见
        // A followStatus of 1 starts the button as followed. The id comes from the activity field,
        // not the model.
        FollowHelper(binding.tvFollow, model.followStatus == 1, FollowView.UIState.PERSONAL)
            .withId(userId)
            .build { }
        binding.ivShare.throttleClick {
            val shareModel = ShareModel(
                model.shareUrl,
                "【${model.userName}】的主页",
                "",
                ""
            )
            // The page is shared under the model's userId, with the user's name in the title.
            shareContent(this@PersonalMainPageActivity, model.userId, 0, shareModel, isUseDigest = false)
        }
        binding.tabLayout.apply {
            // The title order matches the fragment order: the first tab uses contentType 1 and the
            // second uses contentType 3.
            setViewPager(
                binding.viewPager, arrayOf(
                    R.string.str_apply.toText(),
                    R.string.str_social.toText()
                ), this@PersonalMainPageActivity, listOf(
                    startPersonalListFragment {
                        withString("jumpId", this@PersonalMainPageActivity.userId).withInt("contentType", 1)
                    },
                    startPersonalListFragment {
                        withString("jumpId", this@PersonalMainPageActivity.userId).withInt("contentType", 3)
                    }
                )
            )
            //fromType为3时默认选中第二个tab
            currentTab =
                if (fromType == 3) 1 else 0
            // The indicator and selected text take the current skin's primary color.
            setIndicatorColor(SkinTheme.colorPrimary())
            setTextSelectColor(SkinTheme.colorPrimary())
        }
    }


    //该用户不存在
    private fun showNoUserUI() {
        // Only the header changes here: share, follow and the tab divider are hidden, and the tabs
        // are never set up.
        binding.tvName.text = R.string.str_unless_user.toText()
        binding.ivShare.isVisible = false
        binding.tvFollow.isVisible = false
        binding.viewTabDivider.isVisible = false
    }
}
