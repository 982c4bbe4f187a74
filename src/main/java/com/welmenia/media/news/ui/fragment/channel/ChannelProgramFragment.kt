/*
 * Shows a channel's program guide as two linked lists, with days on the left and the chosen day's
 * programs on the right. Arguments packed by create are read back lazily. lazyInit wires the close
 * button, the state layout and the ViewModel observers. When the program list arrives, it picks a
 * day and a program off the main thread, fills both adapters and scrolls each list to its
 * selection. Tapping a day rebuilds the right list after a delay, and tapping a program posts its
 * id with a channel copy on an event bus keyed by the jump id, so the mutable mProgramId is shared
 * by the first load and both click paths.
 */
package com.welmenia.media.news.ui.fragment.channel

import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.channelKey
import com.welmenia.media.news.databinding.NewsFragmentProgramBinding
import com.welmenia.media.news.databinding.NewsItemTvRightBinding
import com.welmenia.media.news.model.LookBackItemModel
import com.welmenia.media.news.model.LookBackModel
import com.welmenia.media.news.viewmodels.ProgramViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.NewsItemTvLeftBinding
import com.welmenia.media.style.model.ChannelModel
import com.welmenia.media.style.utils.TimeFormatUtils
import com.welmenia.media.theme.SkinTheme
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lazy fragment whose UI setup happens in lazyInit, while init only reads the starting program id.
 */
class ChannelProgramFragment : BaseLazyFragment(R.layout.news_fragment_program) {
    companion object {
        private const val KEY_DATA = "data"
        private const val JUMP_ID = "jumpId"
        private const val PROGRAM_ID = "programId"
        private const val PLAYING_CHANNEL = "playingChannel"

        /**
         * Builds the fragment with its arguments bundled. Nullable values go in as null entries,
         * so the lazy getters below see null for a missing jump or program id.
         */
        fun create(
            data: ChannelModel,
            jumpId: String?,
            programId: String?,
            isPlayingChannel: Boolean?
        ) = ChannelProgramFragment().apply {
            arguments = bundleOf(
                KEY_DATA to data,
                JUMP_ID to jumpId,
                PROGRAM_ID to programId,
                PLAYING_CHANNEL to isPlayingChannel
            )
        }
    }


    /**
     * Channel shown in the header. It also supplies the live stream for on-air programs and the
     * component type for the replay label.
     */
    private val mChannel: ChannelModel? by lazy {
        requireArguments().getParcelable(KEY_DATA)
    }
    private val mJumpId: String? by lazy {
        requireArguments().getString(JUMP_ID)
    }
    private var mProgramId: String? = null
    /**
     * getBoolean returns a plain Boolean, so a missing or non-boolean entry reads as false rather
     * than null.
     */
    private val isPlayingChannel: Boolean? by lazy {
        requireArguments().getBoolean(PLAYING_CHANNEL)
    }
    /**
     * Kept as a var rather than lazy because a program tap in the right list overwrites it, and
     * later day switches then mark that program.
     */
    override fun init() {
        mProgramId = requireArguments().getString(PROGRAM_ID)
    }

    private val binding by viewBinding<NewsFragmentProgramBinding>()
    private val viewModel by viewModels<ProgramViewModel>()

    override fun lazyInit() {
        // Consumes taps on the panel background
        binding.rootView.onClick {

        }
        // Hides rather than removes the fragment, then posts true on a key scoped by mJumpId so
        // only listeners for this channel get the close event.
        binding.close.throttleClick {
            FragmentUtils.hide(this@ChannelProgramFragment)
            LiveEventBus.get(channelKey("event_key_program_close", mJumpId), Boolean::class.java)
                .post(true)
        }
        binding.tvChannelName.text = mChannel?.title
        // The retry reloads by the channel model's jumpId, not by mJumpId. showLoading stays up
        // until one of the observers below switches to error, empty or content.
        binding.stateLayout.onRefresh {
            viewModel.getLiveProgrammeList(mChannel?.jumpId)
        }.showLoading()
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        // The cast throws if the list's parent is not a LinearLayout. The weight is 285 for
        // uiStyle 2 and 301 otherwise.
        val params = binding.recycleViewTvRight.layoutParams
        params as LinearLayout.LayoutParams
        params.weight = if (MMKVTenantOwner.uiStyle == 2) 285f else 301f
        binding.recycleViewTvRight.layoutParams = params
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.recycleViewTvLeft.background = R.color.color_F4F4F4.toColorDrawable()
        } else {
            binding.recycleViewTvLeft.background = R.color.color_F8F8F8.toColorDrawable()
        }
        binding.recycleViewTvLeft.adapter = mLeftAdapter
        binding.recycleViewTvRight.adapter = mRightAdapter
        // Each new program list re-runs day and program selection, so a refresh resets the choices
        // to the same rules.
        viewModel.programLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            lifecycleScope.launch {
                // Picks the day: if any date parses as today, only that day is chosen, otherwise
                // index 0. For example, dates yesterday, today, tomorrow give only index 1 chosen.
                // A list with no today gives index 0. The list must be non-null because of the !!
                // operator. Both branches set isChoose on the existing models and return the same
                // objects.
                val leftData = withContext(Dispatchers.Default) {
                    var isSelected = false
                    for (lookBackModel in it!!) {
                        if (TimeUtils.isToday(
                                lookBackModel.date,
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            )
                        ) {
                            isSelected = true
                            break
                        }
                    }
                    if (isSelected) {
                        it!!.map { data ->
                            data.isChoose = TimeUtils.isToday(
                                data.date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            )
                            data
                        }
                    } else {
                        it!!.mapIndexed { index, lookBackModel ->
                            lookBackModel.isChoose = index == 0
                            lookBackModel
                        }
                    }
                }
                mLeftAdapter.setList(leftData)
                // Copies the programs of the first chosen day into a new list. A day whose list is
                // null gives an empty right list.
                val rightData = withContext(Dispatchers.Default) {
                    var isSelected = false
                    var position = -1
                    for ((index, value) in leftData.withIndex()) {
                        if (value.isChoose) {
                            isSelected = true
                            position = index
                            break
                        }
                    }
                    val data = mutableListOf<LookBackItemModel>()
                    if (isSelected) {
                        data.addAll(leftData[position].list ?: mutableListOf())
                        // Program marks are changed only when the first program of the chosen day
                        // is not in state "3". Otherwise the isChoose flags keep whatever the model
                        // already holds.
                        if (data.isNotEmpty() && data[0].state != "3") {
                            // With a program id, only the program whose id matches is marked, so
                            // an id missing from this day leaves nothing chosen. Without one, on
                            // the playing channel every program in state "1" is marked.
                            if(mProgramId != null){
                                data.forEach { data ->
                                    data.isChoose = data.id == mProgramId
                                }
                            } else if(mProgramId == null && isPlayingChannel == true){
                                data.forEach { data ->
                                    data.isChoose = data.state == "1"
                                }
                            }
                        }
                    }
                    data
                }
                mRightAdapter.setList(
                    rightData
                )
                // Scrolls inside post so the adapters have laid out their new rows first. When
                // nothing is chosen, both lists fall back to position 0.
                val choosePosition = leftData.indexOfFirst { value -> value.isChoose }
                binding.recycleViewTvLeft.post {
                    binding.recycleViewTvLeft.smoothScrollToPosition(if (choosePosition == -1) 0 else choosePosition)
                }
                rightData.indexOfFirst { value -> value.isChoose }.let {
                    binding.recycleViewTvRight.post {
                        binding.recycleViewTvRight.smoothScrollToPosition(if (it == -1) 0 else it)
                    }
                }
            }
        }
        // Marks only the tapped day and redraws the left list at once. The day's model is captured
        // before the 500 ms delay, so a later data refresh does not change which list is shown.
        mLeftAdapter.setOnItemClickListener { _, _, position ->
            val leftData = mLeftAdapter.getItemOrNull(position)
            mLeftAdapter.data.forEachIndexed { index, lookBackModel ->
                lookBackModel.isChoose = position == index
            }
            mLeftAdapter.notifyDataSetChanged()
            runOnUIThread(500) {
                // Same marking rule as the first load. Programs in state "3" at the head of the
                // day keep their existing flags.
                if (leftData?.list?.getOrNull(0)?.state != "3") {
                    // apply returns its non-null receiver, so the branch after ?: runs only when
                    // mProgramId is null.
                    mProgramId?.apply {
                        leftData?.list?.forEach { itemModel ->
                            itemModel.isChoose = itemModel.id == mProgramId
                        }
                    } ?: apply {
                        if(mProgramId == null && isPlayingChannel == true) {
                            leftData?.list?.forEach { itemModel ->
                                itemModel.isChoose = itemModel.state == "1"
                            }
                        }
                    }
                }
                // The adapter is given the day's own list, so the isChoose flags set here and in
                // later taps stay on the shared models.
                mRightAdapter.setList(leftData?.list)
                leftData?.list?.let {
                    val rightPosition = it.indexOfFirst { lookBackModel ->
                        lookBackModel.isChoose
                    }
                    binding.recycleViewTvRight.smoothScrollToPosition(if (rightPosition == -1) 0 else rightPosition)
                }
            }
        }
        // Ignores programs in state "3" and a tap on the row that is already chosen, so no
        // duplicate selection event is posted.
        mRightAdapter.setOnItemClickListener { _, _, position ->
            val rightData = mRightAdapter.getItemOrNull(position)
            if (rightData?.state == "3") {
                return@setOnItemClickListener
            }
            if (rightData?.isChoose == true) {
                return@setOnItemClickListener
            }
            mRightAdapter.data.forEachIndexed { index, itemData ->
                itemData.isChoose = position == index
            }
            mRightAdapter.notifyDataSetChanged()
            // Stored so that switching days later marks this program again.
            mProgramId = rightData?.id

            // Posts a one-entry map from program id to a copy of the channel whose liveStream is
            // replaced by the program's URL from getLiveUrl.
            LiveEventBus.get(channelKey("event_key_program_selected", mJumpId), Map::class.java).post(mapOf(mProgramId to mChannel?.copy(liveStream = rightData?.getLiveUrl())))
        }
    }

    /**
     * Chooses the stream by state. State "2" returns the program's own url, state "1" returns the
     * channel's live stream, and any other state returns an empty string.
     */
    private fun LookBackItemModel.getLiveUrl(): String? {
        if (state == "2") {
            return url
        }
        if (state == "1") {
            return mChannel?.liveStream
        }
        return ""
    }

    private val mLeftAdapter by lazy { LeftAdapter() }

    /**
     * Renders one day row. The chosen day gets a white background and the skin colour on its text
     * and side line.
     */
    private inner class LeftAdapter() :
        BaseQuickAdapter<LookBackModel, BaseViewHolder>(R.layout.news_item_tv_left) {
        override fun convert(holder: BaseViewHolder, item: LookBackModel) {
            NewsItemTvLeftBinding.bind(holder.itemView).apply {
                // Date and weekday texts are set only when the date is non-empty.
                item.date?.takeIf { it.isNotEmpty() }?.let {
                    tvNewsName.text = TimeFormatUtils.getSubscribeLiveTime(item.date)
                    tvWeek.text = TimeFormatUtils.getWeekByMills(item.date)
                }
                if (item.isChoose) {
                    reAll.setBackgroundColor(R.color.white.toColorInt())
                    viewLineLeft.setBackgroundColor(SkinTheme.colorPrimary())
                    tvNewsName.setTextColor(SkinTheme.colorPrimary())
                    tvWeek.setTextColor(SkinTheme.colorPrimary())
                } else {
                    if (MMKVTenantOwner.uiStyle == 2) {
                        reAll.setBackgroundColor(R.color.color_F4F4F4.toColorInt())
                    } else {
                        reAll.setBackgroundColor(R.color.color_F8F8F8.toColorInt())
                    }
                    viewLineLeft.setBackgroundColor(R.color.transparent.toColorInt())
                    tvNewsName.setTextColor(R.color.app_main_text_color_90.toColorInt())
                    tvWeek.setTextColor(R.color.app_main_text_color_40.toColorInt())
                }
                // Side line width is 7.4 dp for uiStyle 2 and 1.4 dp otherwise, applied to every
                // row.
                viewLineLeft.layoutParams.width =
                    (if (MMKVTenantOwner.uiStyle == 2) 7.4f else 1.4f).dp2px().toInt()

            }
        }
    }

    private val mRightAdapter by lazy { RightAdapter() }

    private inner class RightAdapter() :
        BaseQuickAdapter<LookBackItemModel, BaseViewHolder>(R.layout.news_item_tv_right) {
        /**
         * Renders one program row with its start time, a state label and the chosen marker.
         */
        override fun convert(holder: BaseViewHolder, item: LookBackItemModel) {
            NewsItemTvRightBinding.bind(holder.itemView).apply {
                // Characters 8 to 11 of timeStart are read as hour and minute, so a value whose
                // characters 8 to 11 are 0830 shows "08:30" before the name. A non-empty timeStart
                // shorter than 12 characters makes substring throw.
                tvNewsName.text = if (!item.timeStart.isNullOrEmpty()) {
                    val hour = item.timeStart?.substring(8, 10)
                    val minute = item.timeStart?.substring(10, 12)
                    val time = "$hour:$minute"
                    time + " " + item.name
                } else {
                    item.name
                }
                // State "1" shows the on-air label. State "2" shows the listen-back label for
                // component type 2 and the look-back label otherwise. Any other state shows no
                // label.
                tvLookback.text = when (item.state) {
                    "1" -> {
                        R.string.txt_live_on_air.toText()
                    }

                    "2" -> {
                        if (mChannel?.componentType == 2) {
                            R.string.txt_listen_back.toText()
                        } else {
                            R.string.txt_look_back.toText()
                        }
                    }

                    else -> ""
                }
                // A chosen row swaps its label for the play icon and takes the skin colour.
                // Unchosen rows in state "3" are drawn in the dimmer text colour.
                if (item.isChoose) {
                    tvLookback.visibility = View.GONE
                    ivMore.visibility = View.VISIBLE
                    ivMore.loadImage(R.drawable.icon_tv_play_tag)
                    tvNewsName.setTextColor(SkinTheme.colorPrimary())
                } else {
                    tvLookback.visibility = View.VISIBLE
                    ivMore.visibility = View.GONE
                    if (item.state == "3") {
                        tvNewsName.setTextColor(R.color.app_main_text_color_40.toColorInt())
                    } else {
                        tvNewsName.setTextColor(R.color.app_main_text_color_90.toColorInt())
                    }
                }
            }
        }
    }
}
