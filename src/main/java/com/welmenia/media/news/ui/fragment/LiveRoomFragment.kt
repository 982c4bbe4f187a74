/*
 * Shows a live room's description, message feed and appointment button, and keeps the feed current
 * over a websocket. init reads the live id and description from arguments, asks LiveRoomViewModel
 * for messages and details, and observes its LiveData to fill the adapter, the state layout and
 * the appointment button. The socket listener takes the first element of each pushed JSON array
 * and either replaces the feed item with the same id or inserts it at the top. "open_socket" and
 * "close_socket" bus events carrying this live id reconnect or tear down the socket registered
 * under anchorKey(liveId). The countdown task runs from initAppointment until onDestroyView
 * cancels it.
 */
package com.welmenia.media.news.ui.fragment

import android.graphics.Typeface
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.loginSucEventBus
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentLiveDescreptionBinding
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.ui.activity.LivingDetailActivity
import com.welmenia.media.news.ui.adapter.LiveRoomAdapter
import com.welmenia.media.news.utils.anchorKey
import com.welmenia.media.news.utils.anchorRoomBaseWsUrl
import com.welmenia.media.news.utils.createWebSocket
import com.welmenia.media.news.viewmodels.LiveRoomViewModel
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.millis2DayHourMinuteSecond
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CountdownTask
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved
import com.welmenia.websocket.SimpleListener
import com.welmenia.websocket.SocketListener
import com.welmenia.websocket.WebSocketHandler
import com.welmenia.websocket.WebSocketManager
import com.welmenia.websocket.response.ErrorResponse
import org.json.JSONArray

/**
 * 直播间
 */
class LiveRoomFragment : BaseFragment(R.layout.news_fragment_live_descreption) {

    companion object {
        /**
         * Arguments are the only route for liveId and description; init reads them back under the
         * same keys, and a null or empty description hides both description views.
         */
        fun create(liveId: String, description: String?) = LiveRoomFragment().apply {
            arguments = bundleOf(LIVE_ID to liveId, DESCRIPTION to description)
        }

        private const val LIVE_ID = "liveId"
        private const val DESCRIPTION = "description"
    }

    /**
     * Set in init, falling back to "" when the argument is absent; openConnect and the appointment
     * click both skip an empty id.
     */
    private var liveId: String? = null
    private val binding by viewBinding<NewsFragmentLiveDescreptionBinding>()
    private val viewModel by viewModels<LiveRoomViewModel>()
    private val liveEventBus: Observable<UserInfo> by loginSucEventBus()
    private var mWebManager: WebSocketManager? = null
    /**
     * The callback lets a previewing item pause the activity's video player and resume it when the
     * preview ends.
     */
    private val mAdapter by lazy {
        LiveRoomAdapter(onVideoStateChange = { previewVideoStateChange(it) })
    }
    private val socketListener: SocketListener = object : SimpleListener() {
        override fun onSendDataError(errorResponse: ErrorResponse) {
            // A failed send is only released; nothing is retried or shown to the user.
            errorResponse.release()
        }

        override fun <T> onMessage(message: String, response: T) {
            LogUtils.eTag("LiveRoomFragment", "message=$message")
            try {
                // The message must be a JSON array and only element 0 is used, so
                // [{"id":"7"},{"id":"8"}] yields the object with id 7; a non-array or an empty
                // array throws and is caught by the outer catch.
                val data = JSONArray(message).get(0).toString()
                // Malformed JSON gives null instead of throwing, and the id check below then
                // ignores a null or id-less model.
                val inLiveDataModel: InLiveDataModel? = try {
                    GsonBuilder().serializeNulls().create()
                        .fromJson<InLiveDataModel>(data, InLiveDataModel::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                if (!inLiveDataModel?.id.isNullOrEmpty()) {
                    val dataId = inLiveDataModel?.id
                    // An update for an id already listed replaces that row in place; a new id goes
                    // to position 0 and the scroll view jumps to the top so the newest entry is
                    // visible.
                    val index = mAdapter.items.indexOfFirst {
                        it.id == dataId
                    }
                    if (index >= 0) {
                        //数据存在，刷新数据
                        mAdapter.set(index, inLiveDataModel!!)
                    } else {
                        //数据不存在，添加一条数据
                        mAdapter.add(0, inLiveDataModel!!)
                        binding.scrollView.scrollTo(0, 0)
                    }
                    // Leaves any empty or error state, since at least one item now exists.
                    binding.stateLayout.showContent()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onConnectFailed(e: Throwable?) {
            super.onConnectFailed(e)
            LogUtils.eTag("LiveRoomFragment", "链接失败=${e?.message}")
        }

        override fun onDisconnect() {
            super.onDisconnect()
            LogUtils.eTag("LiveRoomFragment", "链接失败")
        }
    }

    override fun init() {
        liveId = arguments?.getString(LIVE_ID) ?: ""
        val description = arguments?.getString(DESCRIPTION)
        binding.tvDescribe.text = description
        val isEmptyDes = description.isNullOrEmpty()
        binding.tvDescribe.isVisible = !isEmptyDes
        binding.tvDes.isVisible = !isEmptyDes
        binding.tvDes.setTypeface(binding.tvDes.typeface, Typeface.BOLD)
        // Both loads run once here and again on each pull to refresh.
        viewModel.getAnchorMessage(liveId, description)
        viewModel.liveDetailInfo(liveId)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getAnchorMessage(liveId, description)
            viewModel.liveDetailInfo(liveId)
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        binding.recycleView.adapter = mAdapter
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            mAdapter.submitList(it)
        }
        // After an appointment request completes, details are reloaded so isAppointment and the
        // button follow the server state.
        viewModel.appointmentLiveData.observe(this) {
            viewModel.liveDetailInfo(liveId)
        }
        viewModel.liveDetailLiveData.observe(this) {
            // isAppointment must be set before initAppointment, which reads it to choose between a
            // countdown and the plain button, and which sets the button alpha from it.
            isAppointment = it.isAppointment
            initAppointment(it)
        }
        // Clicks within 1500 ms are dropped. liveId is copied into a local so the null check gives
        // a smart cast, and the current isAppointment flag is sent with the request.
        binding.btnAppointment.throttleClick(1500) {
            requireActivity().withLogin {
                val liveId = liveId
                if(!liveId.isNullOrEmpty()) {
                    viewModel.liveAppointment(liveId, isAppointment)
                }
            }
        }
        openConnect()
        //打开socket
        LiveEventBus.get<String>("open_socket").observe(viewLifecycleOwner) {
            if (it == liveId) {
                // Reconnects only when no socket is registered under anchorKey(liveId); the list
                // is then cleared and reloaded so the server fills in messages missed while
                // closed.
                val webSocket = WebSocketHandler.getWebSocket(liveId?.let { id -> anchorKey(id) })
                if (webSocket == null) {
                    //socket被关闭，重新打开
                    openConnect()
                    mAdapter.submitList(null)
                    viewModel.getAnchorMessage(liveId, description)
                    viewModel.liveDetailInfo(liveId)
                }
            }
        }
        LiveEventBus.get<String>("close_socket").observe(viewLifecycleOwner) {
            if (it == liveId) {
                val webSocket = WebSocketHandler.getWebSocket(liveId?.let { id -> anchorKey(id) })
                if (webSocket != null) {
                    // Disconnect, detach the listener, then unregister, so a later open_socket
                    // finds no socket and reconnects.
                    webSocket.disConnect()
                    webSocket.removeListener(socketListener)
                    WebSocketHandler.removeWebSocket(liveId?.let { id -> anchorKey(id) })
                }
            }
        }
        liveEventBus.observe(this) {
            //登录成功刷新直播间的详情数据
            viewModel.liveDetailInfo(liveId)
        }
    }

    private fun openConnect() {
        liveId?.takeIf { it.isNotEmpty() }?.let {
            mWebManager = requireContext().createWebSocket(liveId = it, url = anchorRoomBaseWsUrl)
            mWebManager?.start()
            // The listener goes on the socket registered under anchorKey(id), the same key the
            // open_socket and close_socket handlers look up.
            WebSocketHandler.getWebSocket(liveId?.let { id -> anchorKey(id) }).addListener(socketListener)
        }
    }

    /**
     * 预览状态发生变化
     */
    private fun previewVideoStateChange(isPreview: Boolean) {
        (requireActivity() as? LivingDetailActivity)?.let {
            // While an item previews video the main player is paused so the two do not play
            // together.
            if (isPreview) {
                it.getGSYVideoPlayer().onVideoPause()
            } else {
                it.getGSYVideoPlayer().onVideoResume()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks once the view is gone; the view != null checks in the callbacks
        // cover ticks already posted to the UI thread.
        mCountdownTask?.cancel()
    }

    /**
     * Refreshed from each LiveDetailModel and sent with the appointment request; it also picks the
     * button alpha, 0.37 when appointed and 1.0 otherwise.
     */
    private var isAppointment = false
    private var mCountdownTask: CountdownTask? = null
    private fun initAppointment(data: LiveDetailModel) {
        with(binding) {
            // liStatus shows only when liveStatus equals "1", and the countdown's onFinish hides
            // it again.
            liStatus.isVisible = data.liveStatus == "1"
            // When logged out or not appointed, any running countdown stops and the plain
            // appointment button is shown.
            if (!UserSaved.isLogin() || !isAppointment) {
                mCountdownTask?.cancel()
                btnAppointment.text = toText(R.string.txt_live_appointment)
                appointmentButton(true)
            } else {
                val beginDate = TimeUtils.string2Millis(data.startTime)
                val endDate = TimeUtils.getNowMills()
                // With a start time 90 seconds ahead the result is 90000 ms, so the button stays
                // visible and counts down in 1000 ms ticks; a start time already passed gives zero
                // or less and hides the button without starting a task.
                val countDownTime = beginDate - endDate
                appointmentButton(countDownTime > 0)
                mCountdownTask?.cancel()
                if (countDownTime > 0) {
                    // Any earlier task is cancelled before a new one is assigned; the current
                    // one is cancelled in onDestroyView.
                    mCountdownTask = object : CountdownTask(countDownTime, 1000) {
                        override fun onTick(day: Int, hour: Int, minute: Int, second: Int) {
                            runOnUIThread {
                                if (view != null) {
                                    val dayHourMinuteSecond = millis2DayHourMinuteSecond(day, hour, minute, second)
                                    binding.btnAppointment.text = "${toText(R.string.news_before_living)}$dayHourMinuteSecond"
                                }
                            }
                        }

                        override fun onFinish() {
                            runOnUIThread {
                                if (view != null) {
                                    binding.liStatus.isVisible = false
                                }
                            }
                        }
                    }
                    mCountdownTask?.start()
                }
            }

            val tips: String?
            val title: String
            if (data.isMediaGroup) {
                title = toText(R.string.txt_responsibility)
                tips = Configuration.instance.disclaimer
            } else {
                title = toText(R.string.str_copyright_notice)
                tips = Configuration.instance.copyrightNotice
            }
            // 免责声明
            if (!tips.isNullOrEmpty()) {
                tvCopyrightNotice.apply {
                    isVisible = true
                    text = tips
                    // tips and title are captured here, so each detail load replaces the dialog
                    // content of the click handler.
                    throttleClick {
                        ResponsibilityDialog.show(context, tips, title)
                    }
                }
            }
        }
    }

    private fun appointmentButton(show: Boolean) {
        binding.btnAppointment.apply {
            isVisible = show
            // The background uses the skin's primary colour with the alpha from isAppointment and
            // 22f corners, so it must be set after isAppointment is updated.
            drawableBackground(SkinTheme.colorPrimary(), if (isAppointment) 0.37f else 1.0f, CornersRadius(22f), 0f)
        }
    }
}
