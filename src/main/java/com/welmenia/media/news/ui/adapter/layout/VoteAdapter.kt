/*
 * Binds one vote option row. Its colours and label depend on whether it is the first row or a
 * later one, and on whether the component's vote has already been cast. Before voting, each row
 * shows an enabled, coloured button on a tinted background. After voting, the buttons are disabled
 * and white. Only a row whose item is liked keeps its tint and gets a check-hook icon.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsVoteItemChildBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

/**
 * The ComponentStyleModel is shared by every row, so its voted state switches all rows together.
 */
class VoteAdapter(private val model: ComponentStyleModel) :
    BaseBindingAdapter4<DataListModel, NewsVoteItemChildBinding>() {

    override fun onBindViewHolder(
        binding: NewsVoteItemChildBinding,
        position: Int,
        item: DataListModel?
    ) {
        binding.tvTitle.text = item?.title
        val bgColorByIndex: Int
        val voteViewBgColor: Int
        val voteBtnText: String
        val voteViewColor: Int
        // Position 0 takes the red colour set and the red label; every other position takes the
        // blue set, so a third row would look like the second.
        if (position == 0) {
            bgColorByIndex = toColorInt(R.color.color_14fb6058)
            voteViewBgColor = toColorInt(R.color.color_14666666)
            voteBtnText = R.string.str_vote_red.toText()
            voteViewColor = toColorInt(R.color.color_FB6058)
        } else {
            bgColorByIndex = toColorInt(R.color.color_142f70f3)
            voteViewBgColor = toColorInt(R.color.color_14666666)
            voteBtnText = R.string.str_vote_blue.toText()
            voteViewColor = toColorInt(R.color.color_2F70F3)
        }
        binding.btnVote.text = voteBtnText
        // Once voted, the button is disabled and drawn white with muted text, so it can no longer
        // be pressed.
        if (model.propValue.isVoted()) {
            binding.btnVote.setTextColor(toColorInt(R.color.app_main_text_color_40))
            binding.btnVote.isEnabled = false
            binding.btnVote.background = DrawableCreator.Builder().apply {
                setSolidColor(toColorInt(R.color.white))
                setCornersRadius(dp2px(16f))
            }.build()
            // A liked row keeps its position tint and shows the hook icon at the start of the
            // button; a null item falls to the grey branch.
            if (item != null && item.isLiked) {
                binding.llRoot.background = DrawableCreator.Builder().apply {
                    setSolidColor(bgColorByIndex)
                    setCornersRadius(dp2px(4f))
                }.build()
                binding.btnVote.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_hook.toDrawable(),
                    null,
                    null,
                    null
                )
            } else {
                // Rows that were not liked get the shared grey background and have the icon
                // cleared.
                binding.llRoot.background = DrawableCreator.Builder().apply {
                    setSolidColor(voteViewBgColor)
                    setCornersRadius(dp2px(4f))
                }.build()
                binding.btnVote.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        } else {
            // Before voting, every branch value is set explicitly, including the enabled state and
            // the cleared icon, so nothing depends on what an earlier bind left behind.
            binding.llRoot.background = DrawableCreator.Builder().apply {
                setSolidColor(bgColorByIndex)
                setCornersRadius(dp2px(4f))
            }.build()
            binding.btnVote.isEnabled = true
            binding.btnVote.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            binding.btnVote.setTextColor(toColorInt(R.color.white))
            binding.btnVote.background = DrawableCreator.Builder().apply {
                setSolidColor(voteViewColor)
                setCornersRadius(dp2px(16f))
            }.build()
        }
    }
}
