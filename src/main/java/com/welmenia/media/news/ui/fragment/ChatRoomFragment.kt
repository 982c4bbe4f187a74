/*
 * Shows one live room's chat as a list that combines two sources. History pages come from
 * ChatRoomViewModel and are inserted at the top as the user pulls up. Live messages arrive over a
 * WebSocket and are appended at the bottom. init reads the arguments, wires the adapter and
 * view-model observers, opens the socket, then reacts to global "open_socket" and "close_socket"
 * bus events whose payload equals this room's id. The socket is looked up in WebSocketHandler by
 * the id's chatKey, so close and reopen both go through that registry.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.listener.OnUpFetchListener
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentChatRoomBinding
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.news.model.WSChatRoomModel
import com.welmenia.media.news.ui.adapter.ChatRoomAdapter
import com.welmenia.media.news.utils.chatKey
import com.welmenia.media.news.utils.chatRoomBaseWsUrl
import com.welmenia.media.news.utils.createWebSocket
import com.welmenia.media.news.viewmodels.ChatRoomViewModel
import com.welmenia.websocket.SimpleListener
import com.welmenia.websocket.SocketListener
import com.welmenia.websocket.WebSocketHandler
import com.welmenia.websocket.WebSocketManager
import com.welmenia.websocket.response.ErrorResponse

class ChatRoomFragment : BaseFragment(R.layout.news_fragment_chat_room) {

    companion object {
        private const val LIVE_ID = "liveId"
        private const val CHATROOM_TITLE = "chatroomTitle"

        /**
         * Puts the id and title into arguments under the keys init reads back.
         */
        fun create(liveId: String, chatroomTitle: String): ChatRoomFragment {
            return ChatRoomFragment().apply {
                arguments = bundleOf(
                    LIVE_ID to liveId,
                    CHATROOM_TITLE to chatroomTitle,
                )
            }
        }
    }

    /**
     * Read in init; when null or empty, openConnect returns without connecting.
     */
    private var mLiveId: String? = null

    private val binding: NewsFragmentChatRoomBinding by viewBinding()
    private val mAdapter by lazy { ChatRoomAdapter() }
    private val viewModel: ChatRoomViewModel by viewModels()
    /**
     * Set by openConnect and replaced each time it runs.
     */
    private var mWebManager: WebSocketManager? = null

    override fun init() {
        mLiveId = arguments?.getString(LIVE_ID)

        val title = arguments?.getString(CHATROOM_TITLE) ?: ""
        // Hands the id to the view model before any refresh or loadMore can fire.
        viewModel.mLiveId = mLiveId

        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter
        mAdapter.roomTitle = title
        // Starts in the loading state; the layout's refresh callback reloads through
        // viewModel.refresh.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()

        mAdapter.upFetchModule.setOnUpFetchListener(object : OnUpFetchListener {
            override fun onUpFetch() {
                // Marked as fetching before loading; the result observer clears the flag when the
                // page arrives.
                mAdapter.upFetchModule.isUpFetching = true
                viewModel.loadMore()
            }
        })

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.isUpFetchEnableLiveData.observe(this) {
            mAdapter.upFetchModule.isUpFetchEnable = it
        }
        // Each history page is older than what is shown, so it is inserted at index 0.
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            mAdapter.upFetchModule.isUpFetching = false
            //加入在前面
            mAdapter.addData(0, it.list)
            // Only the first page jumps to the end; with 20 rows that is position 19, the newest
            // message.
            if (it.isFirstPage) {
                (binding.recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(if (mAdapter.data.size > 0) mAdapter.data.size - 1 else 0, 0)
            }
        }

        openConnect()

        //监听全局socket开启通知
        LiveEventBus.get("open_socket", String::class.java)
                .observe(viewLifecycleOwner) {
                    // Reconnects only when the handler has no socket for this room, then clears
                    // the list so the refresh does not stack a second copy of history on top.
                    if (it == mLiveId) {
                        val socket = WebSocketHandler.getWebSocket(mLiveId?.chatKey)
                        if (socket == null) {
                            openConnect()
                            mAdapter.data.clear()
                            mAdapter.notifyDataSetChanged()
                            //清空后重新加载
                            viewModel.refresh()
                        }
                    }
                }

        //监听全局socket关闭通知
        LiveEventBus.get("close_socket", String::class.java)
                .observe(viewLifecycleOwner) {
                    if (it == mLiveId) {
                        val socket = WebSocketHandler.getWebSocket(mLiveId?.chatKey)
                        // Disconnects, detaches this listener and removes the registry entry, so a
                        // later open_socket finds null and reconnects.
                        if (socket != null) {
                            socket.disConnect()
                            socket.removeListener(socketListener)
                            WebSocketHandler.removeWebSocket(mLiveId?.chatKey)
                        }
                    }
                }
    }

    private fun openConnect() {
        val tempId = mLiveId
        if (tempId.isNullOrEmpty()) {
            return
        }
        mWebManager = requireContext().createWebSocket(tempId, chatRoomBaseWsUrl)
        mWebManager?.start()
        // The listener is attached to the handler's entry for the room key rather than through
        // mWebManager.
        WebSocketHandler.getWebSocket(mLiveId?.chatKey()).addListener(socketListener)
    }

    private val socketListener: SocketListener = object : SimpleListener() {
        override fun onSendDataError(errorResponse: ErrorResponse) {
            // Only releases the error response; the failed send is not retried or shown.
            errorResponse.release()
        }

        override fun <T : Any?> onMessage(message: String, data: T?) {
            LogUtils.eTag("ChatRoomFragment", "message=${message}")
            try {
                val socketModel = try {
                    // A new Gson is built per message; malformed JSON becomes null instead of
                    // throwing.
                    GsonBuilder().serializeNulls().create().fromJson(message, WSChatRoomModel::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                // Drops messages with no userId, including unparseable ones, which guarantees the
                // !! below.
                if (socketModel?.userId.isNullOrEmpty()) return
                mAdapter.addData(ChatRoomModel(socketModel!!.content, socketModel.userHeadUrl, socketModel.userId, socketModel.userName))
                //滑到最后一条
                binding.stateLayout.showContent()
                // Live messages go to the end, and the list scrolls to the last index.
                binding.recycleView.scrollToPosition(if (mAdapter.data.size > 0) mAdapter.data.size - 1 else 0)
            } catch (e: Exception) {
                // Any other failure is printed instead of escaping the listener.
                e.printStackTrace()
            }
        }

        override fun onConnectFailed(e: Throwable?) {
            super.onConnectFailed(e)
            // Logs the failure after the base handling; no reconnect happens here.
            LogUtils.eTag("ChatRoomFragment", "链接失败=${e?.message}")
        }

        override fun onDisconnect() {
            super.onDisconnect()
            // Logs only; the room stays disconnected until an open_socket event.
            LogUtils.eTag("ChatRoomFragment", "链接失败")
        }
    }
}
