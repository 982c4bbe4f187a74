/*
 * Builds the personal center screen, showing the user header, member tag, a function grid and
 * list, daily sign-in, the task center and a time-on-app progress card. The view model does all
 * loading. onResume and the retry handler request data, and observers registered in init turn each
 * LiveData emission into view changes. The introLiveData observer is the main assembly point: it
 * rebuilds the list adapter, sets item visibility by code, binds clicks and shows or hides the
 * sign, task and stay-time sections based on view model flags. Shared state is small: isHavInform
 * picks the inform icon, and the two adapters are replaced on every intro emission.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.FrameLayout
import android.text.method.ScrollingMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.core.Observable
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterDialogMemberRightsBinding
import com.welmenia.media.center.databinding.CenterFragmentMainBinding
import com.welmenia.media.center.databinding.CenterLayoutClientStayTimeBinding
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.center.ui.adapter.IntegralRuleAdapter
import com.welmenia.media.center.ui.adapter.MainListAdapter
import com.welmenia.media.center.utils.getDisplayListEntry
import com.welmenia.media.center.utils.getNameByCode
import com.welmenia.media.center.utils.setItemVisible
import com.welmenia.media.center.viewmodels.CenterViewModel
import com.welmenia.media.center.showDebugDialog
import com.welmenia.media.extensions.buildString
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.center.startCenterAppointment
import com.welmenia.media.provider.center.startCenterBlock
import com.welmenia.media.provider.center.startCenterCollect
import com.welmenia.media.provider.center.startCenterHelp
import com.welmenia.media.provider.center.startCenterHistory
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.provider.center.startCenterMyFocus
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.center.startMessageCenter
import com.welmenia.media.provider.center.startMyComments
import com.welmenia.media.provider.center.startSetting
import com.welmenia.media.provider.mall.startMallMain
import com.welmenia.media.provider.platform.startMyApplyReport
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.corners
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.model.EarnIntegralModel
import com.welmenia.media.style.model.ThirdMemberModel
import com.welmenia.media.style.statistics.kjsc.annotations.ColumnWhitelist
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.IntegralHelper
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator
import com.welmenia.media.utils.ResourcesCompat
import com.welmenia.media.utils.UserSaved

@ColumnWhitelist
@PageTypeWhitelist
class CenterFragment : BaseFragment(R.layout.center_fragment_main) {

    /**
     * Binding is resolved through the viewBinding delegate, so views are only touched from init
     * onward and inside observers tied to viewLifecycleOwner.
     */
    private val binding: CenterFragmentMainBinding by viewBinding()
    private val viewModel by viewModels<CenterViewModel>()
    /**
     * Emits the logged-in UserInfo after a login succeeds; the observer below uses it to reload
     * the page and the header.
     */
    private val loginSucEventBus: Observable<UserInfo> by loginSucEventBus()
    /**
     * Read once, lazily. Bundle.getInt returns 0 for a missing key, so the fallback 1 applies only
     * when there is no arguments bundle at all. Only the value 2 changes behaviour: it shows the
     * back button and toggles the title bar transparency while scrolling.
     */
    private val returnType by lazy { arguments?.getInt("center_open_type") ?: 1 }
    /**
     * Set from the unread message count (true when the count is above 0) and cleared on logout;
     * tintTopIcon reads it to pick the inform icon variant.
     */
    private var isHavInform = false
    /**
     * Replaced on every intro emission. It also carries the phone number used by the PF08 item.
     */
    private var mAdapter: MainListAdapter? = null
    /**
     * Created only when the task center is shown. The sign observer also refreshes it, so it stays
     * null when that section is hidden.
     */
    private var mTaskAdapter: IntegralRuleAdapter? = null

    /**
     * Attaches every observer and static click before any data arrives. The loads in onResume and
     * in the retry handler feed these observers.
     */
    override fun init() {
        binding.toolbar.setSystemPadding()
        // The retry handler repeats the onResume loads. The layout stays in loading until
        // introLiveData, errorLiveData or emptyLiveData switches it to content, error or empty.
        binding.stateLayout.onRefresh {
            viewModel.getMinePage()
            updateUserInfo()
        }.showLoading()

        showIntroInfo()
        showUserInfo()
        initClicks()
        immersive()
    }

    /**
     * Reloads on every resume, so returning from login, settings or a detail page refreshes both
     * the page data and the user header.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getMinePage()
        updateUserInfo()
    }

    /**
     * Logged out, it resets the header locally with a hint text, default avatar, no border, no
     * score, no attribution and no member tag, and clears the unread flag. Logged in, it fires
     * five view model requests whose results reach the observers in showUserInfo.
     */
    private fun updateUserInfo() {
        if (!UserSaved.isLogin) {
            binding.tvUserName.text = R.string.center_login_register_hint.toText()
            binding.ivAvatar.loadImage(R.mipmap.pic_login_avatar_def)
            updateAvatarBorder(false)
            binding.tvCurrentIntegral.isVisible = false
            binding.tvAttribution.isVisible = false
            isHavInform = false
            tintTopIcon(false)
            binding.tvMember.isVisible = false
        } else {
            viewModel.getUserInfo()
            viewModel.getMessageUnreadCount()
            viewModel.updateMyIntegral()
            viewModel.queryMemberInfo()
            viewModel.getUserAttribution()
        }
    }

    /**
     * Binds the header observers. Text and avatar come from UserSaved rather than the emitted
     * value, so getUserInfo is expected to store the user before it emits.
     */
    private fun showUserInfo() {
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            binding.tvUserName.text = UserSaved.getNickName()
            binding.titleView.text = UserSaved.getNickName()
            // Title width is the screen width minus 75dp and the three top icon widths. For
            // example, 1080 px minus 225 px (75dp at density 3) minus three 96 px icons leaves 567
            // px. Icon widths read 0 before the first layout pass.
            binding.titleRoot.updateLayoutParams {
                width =
                    ScreenUtils.getScreenWidth() - 75f.dp2px().toInt() - binding.ivSign.width - binding.ivSettings.width - binding.ivInform.width
            }
            // With no saved avatar, both the header and the collapsed title bar fall back to the
            // default login picture; otherwise the same picture serves as the placeholder and the
            // error image.
            if (!UserSaved.getAvatar().isNullOrEmpty()) {
                binding.ivAvatar.loadImage(
                    UserSaved.getAvatar(),
                    R.mipmap.pic_login_avatar_def,
                    R.mipmap.pic_login_avatar_def
                )
                binding.titleBarHeader.loadImage(
                    UserSaved.getAvatar(),
                    R.mipmap.pic_login_avatar_def,
                    R.mipmap.pic_login_avatar_def
                )
            } else {
                binding.ivAvatar.loadImage(R.mipmap.pic_login_avatar_def)
                binding.titleBarHeader.loadImage(R.mipmap.pic_login_avatar_def)
            }
            binding.tvAttribution.isVisible = true
            // The attribution is shown with an "IP" prefix, so an attribution of X reads "IPX".
            binding.tvAttribution.text = "IP${UserSaved.getAttribution()}"
        }

        viewModel.myIntegralLiveData.observe(viewLifecycleOwner) {
            // Label plus score with a trailing ">", e.g. a score of 120 is shown right after the
            // label as "120>".
            binding.tvCurrentIntegral.text = R.string.center_current_score.toText() + "${it}>"
        }

        viewModel.messageCountLiveData.observe(viewLifecycleOwner) {
            // Passing false keeps the light icon set unless the theme reports a dark center
            // background, so the icon variant can change without knowing the scroll state.
            isHavInform = it > 0
            tintTopIcon(false)
        }

        // A login from anywhere reloads the page and the header without waiting for the next
        // onResume.
        loginSucEventBus.observe(viewLifecycleOwner) {
            viewModel.getMinePage()
            updateUserInfo()
        }

        // A null model or an empty memberLevel hides the tag (see showMemberView).
        viewModel.memberLiveData.observe(viewLifecycleOwner) {
            showMemberView(it)
        }
    }

    /**
     * Binds the page state observers and the intro observer that builds most of the content.
     */
    private fun showIntroInfo() {
        // Shows or dismisses the shared blocking wait dialog according to each emitted flag.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                DialogManager.wait(requireContext())
            } else {
                DialogManager.waitDismiss()
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }

        // Every intro emission rebuilds the list: a new MainListAdapter holding the intro phone
        // number, plus a white background with a 6dp corner radius.
        viewModel.introLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            mAdapter = MainListAdapter(it.phone)
            binding.recycleView.adapter = mAdapter
            // Each emission calls divider again on the same RecyclerView.
            binding.recycleView.divider {
                setDrawable(R.drawable.divider_line_bg)
                setMargin(8, 8)
            }
            binding.recycleView.background = DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .setCornersRadius(6f.dp2px())
                .build()

            // Each code toggles one fixed header entry through setItemVisible against the intro's
            // function list; list items come from getDisplayListEntry below.
            val pair = binding to it.personalFunctionList
            pair.setItemVisible("PF01")
            pair.setItemVisible("PF02")
            pair.setItemVisible("PF03")
            pair.setItemVisible("PF04")
            pair.setItemVisible("PF14")
            pair.setItemVisible("PF13")
            pair.setItemVisible("PF15")
            pair.setItemVisible("PF16")
            pair.setItemVisible("PF17")

            mAdapter?.submitList(it.personalFunctionList.getDisplayListEntry())

            // Must run after mAdapter is assigned, because the item click listener is set on
            // mAdapter and would be skipped if it were still null.
            initAdapterClicks(it.personalFunctionList)

            // Observed once: every intro emission runs this block, and a further observer would
            // replay the last sign result and record the reward again.
            if (!viewModel.signLiveData.hasObservers()) viewModel.signLiveData.observe(viewLifecycleOwner) {
                //签到接口调用成功  刷新ui
                refreshSignUI()
                // The task adapter is only refreshed when the view model marks this sign-in as
                // coming from the task center; the sign card itself is always refreshed above.
                if (viewModel.isRefreshTaskCenter) { //是否为刷新任务中心签到
                    mTaskAdapter?.hasSignIn = viewModel.integralModel?.hasSignIn ?: false
                    mTaskAdapter?.setNewInstance(viewModel.integralModel?.centerRuleList)
                }
                // After the sign result is shown, the reward is recorded and the score is reloaded
                // from the callback, which updates tvCurrentIntegral through myIntegralLiveData.
                IntegralManager().addIntegralSign { viewModel.updateMyIntegral() }
            }

            // The banner appears only when a picture is available; otherwise ivIntegral keeps its
            // layout visibility.
            ResourcesCompat.getIntegralPic()?.let {
                binding.ivIntegral.isVisible = true
                binding.ivIntegral.updateLayoutParams {
                    // Height is a fifth of the usable width. With a 1080 px screen and 16dp = 48
                    // px, that is (1080 - 48) / 5 = 206 px.
                    height = ((ScreenUtils.getScreenWidth() - 16f.dp2px()) / 5).toInt()
                }
                binding.ivIntegral.loadImage(it)
                binding.ivIntegral.throttleClick {
                    startDetails(
                        requireContext(),
                        "4",
                        "12",
                        jumpUrl = "https://h5.example/dl/entry"
                    )
                }
            }

            // 是否展示每日签到按钮 就决定底层布局显隐
            binding.clSign.isVisible = viewModel.isShowEverydaySign
            // 每日签到内容的 展示/隐藏
            if (viewModel.isShowEverydaySign) {
                binding.tvCheckSignDate.throttleClick {
                    startDetails(requireContext(), "5", "9")
                }

                // Once integralModel reports hasSignIn, taps are ignored, so a day cannot be
                // signed twice from this button. A null model still reaches signIn.
                binding.tvSignIn.throttleClick {
                    if (viewModel.integralModel?.hasSignIn == true) {
                        return@throttleClick
                    }
                    viewModel.signIn()
                }
                // Draws the sign card from the current models right away; the sign observer
                // redraws it after a sign-in.
                refreshSignUI()
            }

            //任务中心是否展示
            binding.clTaskCenter.isVisible = viewModel.isShowTaskCenter
            // The task list uses a vertical LinearLayoutManager and a fresh adapter seeded with
            // the sign flag and the rule list from integralModel.
            if (viewModel.isShowTaskCenter) {
                binding.tvTaskCenter.setTypeface(binding.tvTaskCenter.typeface, Typeface.BOLD)
                binding.tvMoreTask.throttleClick {
                    startDetails(requireContext(), "5", "7")
                }
                binding.recTask.layoutManager = LinearLayoutManager(requireContext())
                mTaskAdapter = IntegralRuleAdapter()
                mTaskAdapter?.hasSignIn = viewModel.integralModel?.hasSignIn ?: false
                mTaskAdapter?.setNewInstance(viewModel.integralModel?.centerRuleList)
                binding.recTask.adapter = mTaskAdapter
            }

            // 是否展示 客户端停留时长任务
            binding.flClientStayTimeContainer.isVisible = viewModel.isShowStayTime
            // The stay-time card reads a locally stored foreground time, not the intro data, apart
            // from the reward amounts in integralModel.
            if (viewModel.isShowStayTime) {
                setClientStayTimeUI()
            }
        }
    }

    /**
     * 展示vip
     */
    private fun showMemberView(model: ThirdMemberModel?) {
        // Without a member level the avatar is centred and has no border. With one, the avatar is
        // moved to the top, gets a border and the level tag is shown.
        if (model?.memberLevel.isNullOrEmpty()) {
            binding.tvMember.isVisible = false
            binding.ivAvatar.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.CENTER
            }
            updateAvatarBorder(false)
        } else {
            binding.tvMember.isVisible = true
            binding.tvMember.drawableBackground(cornersRadius = 7f.corners())
            binding.tvMember.text = model?.memberLevel
            // The rights dialog is only bound when benefits has entries. It cannot be closed by
            // back press or an outside touch, only by its two buttons.
            if (!model?.benefits.isNullOrEmpty()) {
                binding.tvMember.throttleClick {
                    DialogEngine<CenterDialogMemberRightsBinding>(requireContext())
                        .setPopupType(PopupType.CENTER)
                        .setViewBinding(CenterDialogMemberRightsBinding::inflate)
                        .enableDrag(false)
                        .isViewMode(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .setOnCreateListener { dialogBinding, controller ->
                            dialogBinding.tvTitle.setTypeface(dialogBinding.tvTitle.typeface, Typeface.BOLD)

                            dialogBinding.tvSure.drawableBackground()
                            dialogBinding.tvSure.throttleClick {
                                controller.dismiss(0L)
                            }

                            // Benefits are joined with newlines. ScrollingMovementMethod lets long
                            // text scroll inside the fixed-size message view.
                            dialogBinding.tvMessage.text = model?.benefits?.buildString("\n")
                            dialogBinding.tvMessage.movementMethod = ScrollingMovementMethod.getInstance()
                            dialogBinding.tvMessage.isVerticalScrollBarEnabled = true
                            dialogBinding.ivClose.throttleClick {
                                controller.dismiss(0L)
                            }
                        }
                        .show()
                }
            }
            binding.ivAvatar.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.TOP
            }
            updateAvatarBorder(true)
        }
    }

    /**
     * 设置客户端停留时长UI
     */
    private fun setClientStayTimeUI() = with(binding.rootClientStayTime) {
        // The main bar and both connector bars are styled first; connector bars take 0.37f, the
        // main bar the helper default.
        with(IntegralHelper) {
            pbStayTimeProgress.setTaskProgressUI()
            pbLineProgress1.setTaskProgressUI(0.37f)
            pbLineProgress2.setTaskProgressUI(0.37f)
        }
        tvTop.setTypeface(tvTop.typeface, Typeface.BOLD)
        // Fills the card from local time plus the reward amounts in centerStayTimeModel; a null
        // model shows 0 for each reward.
        initClientStayTime(this, viewModel.integralModel?.centerStayTimeModel)
    }

    /**
     * 客户端停留时长UI初始化
     * model 是任务相关数据
     */
    private fun initClientStayTime(clientBind: CenterLayoutClientStayTimeBinding, model: EarnIntegralModel?) {
        //通过本地记录的时间显示
        var progress = 0
        // Defaults give 0 percent, stage 0 and "0/3" when nothing is stored or no record matches
        // the current user id.
        var scale = 0
        var scalePercent = "0/3"
        //保存的时间不为空  并且在任务正在进行中的时间范围
        MMKVTenantOwner.getAppForegroundTimeBean()?.list?.let { list ->
            list.find { it.userId == UserSaved.getUserId() }?.let {
                // The stored time is split into three equal stages of 600 against a target of
                // 1800. Stage 0 is 0 to 599, stage 1 is 600 to 1199, stage 2 is 1200 to 1799, and
                // anything else counts as complete.
                if (it.time in 0..599) {
                    // Worked example: time 900 gives 900 / 1800 * 100 = 50, stage 1 and "1/3".
                    // Time 1500 gives 83 (truncated), stage 2 and "2/3".
                    progress = (it.time / 1800.0 * 100).toInt() //进度= 当前展示的时间 除以 完成任务所需要的时间 乘以100
                    scale = 0
                } else if (it.time in 600..1199) {
                    progress = (it.time / 1800.0 * 100).toInt()
                    scale = 1
                    scalePercent = "1/3"
                } else if (it.time in 1200..1799) {
                    progress = (it.time / 1800.0 * 100).toInt()
                    scale = 2
                    scalePercent = "2/3"
                } else {
                    // At 1800 or more the bar is capped at 100 and all three stages count as
                    // reached.
                    progress = 100
                    scale = 3
                    scalePercent = "3/3"
                }
            }
        }

        // context can be null when the fragment is detached, in which case these texts become
        // null.
        clientBind.tvTop2.text = context?.getString(R.string.mall_stay_30_progress, scalePercent)
        IntegralHelper.updateTaskProgress(clientBind.pbStayTimeProgress, progress, 100)
        clientBind.tvStayTimeProgress.text = "$progress%"
        clientBind.tvFirstIntegral.text = context?.getString(
            R.string.mall_add_integral,
            (model?.appStayingFirst ?: 0).toString()
        )
        clientBind.tvSecondIntegral.text = context?.getString(
            R.string.mall_add_integral,
            (model?.appStayingSecond ?: 0).toString()
        )
        clientBind.tvThirdIntegral.text = context?.getString(
            R.string.mall_add_integral,
            (model?.appStayingThird ?: 0).toString()
        )
        // The stage decides both connector bars and which reward badges are highlighted. In stage
        // 1 the first connector is half filled and only the first badge is active. In stage 2 the
        // first connector is full, the second is half filled and two badges are active. Stage 3
        // fills everything.
        when (scale) {
            1 -> {
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress1, 50, 100)
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress2, 0, 100)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvFirstIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvSecondIntegral, false)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvThirdIntegral, false)
            }
            2 -> {
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress1, 100, 100)
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress2, 50, 100)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvFirstIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvSecondIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvThirdIntegral, false)
            }
            3 -> {
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress1, 100, 100)
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress2, 100, 100)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvFirstIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvSecondIntegral, true)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvThirdIntegral, true)
            }
            else -> {
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress1, 0, 100)
                IntegralHelper.updateTaskProgress(clientBind.pbLineProgress2, 0, 100)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvFirstIntegral, false)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvSecondIntegral, false)
                IntegralHelper.setStayTimeScaleBackground(clientBind.tvThirdIntegral, false)
            }
        }
    }

    /**
     * 刷新签到UI
     */
    private fun refreshSignUI() {
        // Redraws the sign card from signModel and integralModel; called on first display and
        // after each sign result.
        binding.tvSignDaily.setTypeface(binding.tvSignDaily.typeface, Typeface.BOLD)
        binding.tvSignNumber.setTypeface(binding.tvSignNumber.typeface, Typeface.BOLD)
        // Three spans: a label, the total sign days in the primary colour and one size larger,
        // then the day unit.
        binding.tvTotalSignedDays.text = SpanUtils()
            .append(R.string.center_signed_by.toText()).setBold().setFontSize(14, true).setForegroundColor(R.color.app_main_text_color_90.toColorInt())
            .append("${viewModel.signModel?.totalSignDays}").setBold().setFontSize(16, true).setForegroundColor(SkinTheme.colorPrimary())
            .append(R.string.txt_day.toText()).setBold().setFontSize(14, true).setForegroundColor(R.color.app_main_text_color_90.toColorInt())
            .create()
        // Today's reward amount and the score unit are joined in one orange span after the label.
        binding.tvSignNumber.text = SpanUtils()
            .append(R.string.center_sign_for_point.toText()).setForegroundColor(R.color.app_main_text_color_60.toColorInt())
            .append("${viewModel.signModel?.getTodayIntegral()}${R.string.mall_score.toText()}").setForegroundColor(R.color.color_EF7D17.toColorInt())
            .create()
        with(IntegralHelper) {
            binding.tvSignIn.setTaskIntroViewBackground(viewModel.integralModel?.hasSignIn ?: false)
        }
        // The button text and colour follow hasSignIn; a null model is treated as not signed.
        if (viewModel.integralModel?.hasSignIn == true) {
            binding.tvSignIn.text = R.string.mall_sign_done.toText()
            binding.tvSignIn.setTextColor(R.color.app_main_text_color_40.toColorInt())
        } else {
            binding.tvSignIn.text = R.string.center_sign_immediately.toText()
            binding.tvSignIn.setTextColor(SkinTheme.colorPrimary())
        }
    }

    /**
     * Binds the fixed header entries and the list items. Titles passed to the target pages come
     * from the function list by code, so renamed entries keep their server names.
     */
    private fun initAdapterClicks(items: List<PersonalCenterModel>) {
        binding.tvAppointment.throttleClick {
            // withLogin wraps the navigation, so the target page opens only through the login
            // check.
            requireActivity().withLogin {
                startCenterAppointment {
                    withString("jumpTitle", items.getNameByCode("PF01"))
                }
            }
        }
        binding.tvFavorites.throttleClick {
            requireActivity().withLogin {
                startCenterCollect {
                    withString("jumpTitle", items.getNameByCode("PF02"))
                }
            }
        }
        binding.tvComment.throttleClick {
            requireActivity().withLogin {
                startMyComments {
                    withString("jumpTitle", items.getNameByCode("PF03"))
                }
            }
        }
        binding.tvHistory.throttleClick {
            requireActivity().withLogin {
                startCenterHistory {
                    withString("jumpTitle", items.getNameByCode("PF04"))
                }
            }
        }
        binding.ivInform.throttleClick {
            requireActivity().withLogin {
                startMessageCenter {
                    withString("jumpTitle", items.getNameByCode("PF14"))
                }
            }
        }
        // Only this entry passes contentType 1000 along with the title.
        binding.btnIntegral.throttleClick {
            requireActivity().withLogin {
                startMallMain {
                    withInt("contentType", 1000)
                    withString("jumpTitle", items.getNameByCode("PF13"))
                }
            }
        }
        // btnEarnIntegral, ivSign and tvCurrentIntegral open detail pages without the login
        // wrapper.
        binding.btnEarnIntegral.throttleClick {
            startDetails(requireContext(), "5", "7")
        }
        binding.ivSign.throttleClick {
            startDetails(requireContext(), "5", "9", jumpTitle = items.getNameByCode("PF16"))
        }
        binding.tvCurrentIntegral.throttleClick {
            startDetails(requireContext(), "5", "10", jumpTitle = items.getNameByCode("PF17"))
        }
        // Items are dispatched by code. Codes not listed here, such as PF07, do nothing when
        // tapped.
        mAdapter?.setOnDebouncedItemClick { _, _, position ->
            mAdapter!!.getItem(position)?.let {
                when (it.code) {
                    "PF05" -> {
                        requireActivity().withLogin {
                            startMyApplyReport {
                                withString("jumpTitle", it.introName)
                                withString("jumpId", it.id)
                            }
                        }
                    }

                    "PF06" -> {
                        requireActivity().withLogin {
                            startCenterInvitationCode {
                                withString("jumpTitle", it.introName)
                                withString("jumpId", it.id)
                            }
                        }
                    }

                    "PF08" -> {
                        // With no phone number from the intro, the tap does nothing, and the
                        // tracking calls below are skipped too.
                        if (mAdapter?.telephone.isNullOrEmpty()) {
                            return@let
                        }
                        // A bottom sheet lists the single number; choosing it dials the chosen
                        // entry. Page tracking runs right after the sheet opens, not after a
                        // choice.
                        DialogManager.showBottomDialog(
                            requireActivity(),
                            arrayOf(mAdapter?.telephone ?: ""),
                            SkinTheme.colorPrimary()
                        ) { province, _ ->
                            PhoneUtils.dial(province)
                        }
                        SobeyStatisticsManager.getInstance().trackPage(it.id, it.introName)
                        TfrmStatisticsManager.getInstance().trackPage(it.id, it.introName)
                    }

                    "PF09" -> {
                        // This list entry opens without the login wrapper.
                        startCenterHelp {
                            withString("jumpTitle", it.introName)
                            withString("jumpId", it.id)
                        }
                    }

                    "PF10" -> {
                        requireActivity().withLogin {
                            startCenterUserFeedBack {
                                withString("jumpTitle", it.introName)
                                withString("jumpId", it.id)
                            }
                        }
                    }

                    "PF11" -> {
                        requireActivity().withLogin {
                            startCenterBlock {
                                withString("jumpTitle", it.introName)
                                withString("jumpId", it.id)
                            }
                        }
                    }

                    "PF12" -> {
                        requireActivity().withLogin {
                            startCenterMyFocus {
                                withString("jumpTitle", it.introName)
                                withString("jumpId", it.id)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Binds the clicks that do not depend on intro data, so they work before the page loads.
     */
    private fun initClicks() {
        binding.rootLogin.throttleClick {
            // The header only starts login when logged out; when logged in, the tap does nothing.
            if (!UserSaved.isLogin) {
                requireActivity().withLogin()
            }
        }

        binding.ivSettings.throttleClick {
            startSetting()
        }

        // The debug entry is visible only when the app is a debug build.
        binding.btnAdb.isVisible = AppUtils.isAppDebug()
        binding.btnAdb.throttleClick {
            requireActivity().showDebugDialog()
        }

        // The back button only shows when opened with type 2, and it finishes the hosting
        // activity.
        binding.ivBack.isVisible = returnType == 2
        binding.ivBack.throttleClick {
            requireActivity().finish()
        }
    }

    /**
     * Applies theme colours to the header, then hands the scroll, header, toolbar and title to
     * RefreshLayoutMediator.
     */
    private fun immersive() {
        SkinTheme.setCenterTopBackground(binding.ivHeader)
        binding.tvUserName.setTextColor(SkinTheme.centerFontColor())
        binding.tvCurrentIntegral.setTextColor(SkinTheme.centerFontColor())
        binding.tvAttribution.setTextColor(SkinTheme.centerFontColor())
        binding.btnIntegral.setTextColor(SkinTheme.centerFontColor())
        binding.btnEarnIntegral.setTextColor(SkinTheme.centerFontColor())
        tintTopIcon(false)
        RefreshLayoutMediator(
            binding.refreshLayout, binding.scrollView,
            binding.ivHeader, binding.toolbar, binding.titleRoot,
            ContextCompat.getColor(requireContext(), R.color.white)
        ).stretching {
            // On a true callback the icons use the light set and btnEarnIntegral shows. On false
            // the dark set is used and it hides. For type 2 the title bar transparency is switched
            // alongside.
            if (it) {
                if (returnType == 2) {
                    showTitleBarTransparentCompat(null)
                }
                tintTopIcon(false)
            } else {
                if (returnType == 2) {
                    showTitleBarTransparentCompat(null, true)
                }
                tintTopIcon(true)
            }
            binding.btnEarnIntegral.isVisible = it
        }

        // Starts with a hidden title and a transparent toolbar so the header image shows through
        // at the top.
        binding.titleRoot.alpha = 0f
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * 着色顶部Icon
     */
    private fun tintTopIcon(isDark: Boolean) {
        // The dark icon set is used when requested or when the theme marks the center background
        // as dark, so false does not force light icons.
        if (isDark || SkinTheme.isCenterBackgroundDarkMode()) {
            binding.ivSettings.setImageResource(R.mipmap.icon_mine_site_black)
            binding.ivInform.setImageResource(if (isHavInform) R.mipmap.icon_mine_inform_black_have else R.mipmap.icon_mine_inform_black_no)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            binding.ivSign.setImageResource(R.mipmap.icon_mine_sign_dark)
            binding.btnAdb.imageTintListCompat(R.color.color_line_black.toColorInt())
            binding.btnEarnIntegral.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_mine_earn_integral_dark.toDrawable(), null, null, null)
        } else {
            binding.ivSettings.setImageResource(R.mipmap.icon_mine_site)
            binding.ivInform.setImageResource(if (isHavInform) R.mipmap.icon_mine_inform_have else R.mipmap.icon_mine_inform_no)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_white_24)
            binding.ivSign.setImageResource(R.mipmap.icon_mine_sign)
            binding.btnAdb.imageTintListCompat(R.color.white.toColorInt())
            binding.btnEarnIntegral.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_mine_earn_integral.toDrawable(), null, null, null)
        }
    }

    /**
     * 更换头像边框
     */
    private fun updateAvatarBorder(bool: Boolean) {
        // true gives a width 1 border in the primary colour; false sets the width to 0 and leaves
        // the colour as it was.
        if (bool) {
            binding.ivAvatar.setBorderWidth(1)
            binding.ivAvatar.setBorderColor(SkinTheme.colorPrimary())
        } else {
            binding.ivAvatar.setBorderWidth(0)
        }
    }
}
