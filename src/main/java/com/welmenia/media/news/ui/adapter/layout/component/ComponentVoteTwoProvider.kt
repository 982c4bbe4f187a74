/*
 * Binds a full-width vote card: at most one linked news row on top, then a bold vote title, a
 * two-column grid of options and a progress bar showing how the vote is split. convert rebuilds
 * the whole card. payloadInteract only rebuilds the option adapter and the percentages, leaving
 * the news row and title in place. A vote must pass a login check, then commits the option's
 * current count plus one through LikeUpdateHelper, and a wait dialog is shown while it loads.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemVoteBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.adapter.layout.VoteAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.databinding.AppCommonItem2Binding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.widget.decoration.DividerOrientation
import kotlin.collections.getOrNull
import kotlin.text.dropLast
import kotlin.text.toIntOrNull

/**
 * The lifecycle owner is handed to each vote commit, and the column id and name go into the news
 * row's click.
 */
class ComponentVoteTwoProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemVoteBinding>() {
    override fun isFullSpanItem(): Boolean {
        return true
    }

    override fun convert(
        binding: NewsItemVoteBinding,
        position: Int,
        item: ComponentStyleModel
    ): Unit = with(binding) {
        run {
            // The card background with 10/12 dp padding is used only when uiStyle is 2; every
            // other value shows the divider and uses 16/8 dp padding.
            if (MMKVTenantOwner.uiStyle == 2) {
                root.componentDrawCardBg(componentDivider)
                root.setPadding(10f.dp2px().toInt(), 12f.dp2px().toInt(), 10f.dp2px().toInt(), 12f.dp2px().toInt())
            } else {
                componentDivider.visibility = View.VISIBLE
                root.setPadding(16f.dp2px().toInt(), 8f.dp2px().toInt(), 16f.dp2px().toInt(), 8f.dp2px().toInt())
            }
        }
        // The container is cleared first so a recycled card does not keep the row added by an
        // earlier bind.
        newsContainer.removeAllViews()
        // Only the first bound news item is shown; a null or empty list leaves the container
        // empty. Null images count as empty, since isEmpty() != false is true for both, so those
        // items get the text-only layout.
        item.propValue.bindNewsList?.getOrNull(0)?.let { data ->
            val view = if (data.images?.isEmpty() != false) {
                newsContainer.layoutInflater(R.layout.app_common_item_1_other2).apply {
                    AppCommonItem1Other2Binding.bind(this).apply {
                        llContent.setPadding(0, 0, 0, 0)
                        // When the hot badge reports a positive width, the title is indented by
                        // that width plus 8 dp. Otherwise the video badge is tried, and its width
                        // is used the same way when positive. On a density-2 screen, a 60 px badge
                        // gives a 76 px indent.
                        hotRoot.viewHot(data.liveStatus, data.pageViewsCount, false) { width: Int ->
                            if (width > 0) {
                                tvNewsTitle.text = SpanUtils().append(data.title.orEmpty())
                                    .setLeadingMargin(width + 8f.dp2px().toInt(), 0).create()
                            } else {
                                videoLeadingRoot.viewVideoLeading(data.videoDuration) { width: Int ->
                                    tvNewsTitle.text = SpanUtils().append(data.title.orEmpty()).apply {
                                        if (width > 0) {
                                            setLeadingMargin(width + 8f.dp2px().toInt(), 0)
                                        }
                                    }.create()
                                }
                            }
                            // Ellipsis and the two-line limit are set inside the callback, so they
                            // take effect only once viewHot calls it.
                            tvNewsTitle.ellipsize = TextUtils.TruncateAt.END
                            tvNewsTitle.maxLines = 2
                        }
                        itemInclude.bind(data, item.propValue)
                        componentDivider.isVisible = false
                    }
                }
            } else {
                newsContainer.layoutInflater(R.layout.app_common_item_2).apply {
                    AppCommonItem2Binding.bind(this).apply {
                        rlContent.setPadding(0, 0, 0, 0)
                        tvNewsTitle.ellipsize = TextUtils.TruncateAt.END
                        tvNewsTitle.maxLines = 2
                        tvNewsTitle.text = data.title
                        itemInclude.bind(data, item.propValue)
                        ivNews.loadImage(
                            data.minImageUrl,
                            R.mipmap.pic_placeholder_3_2,
                            R.mipmap.pic_placeholder_3_2
                        )
                        // The duration text is set even when the badge is hidden; a null duration
                        // gives null text.
                        reType.isVisible =
                            data.videoDuration.isViewVideoTime()
                        ivVideo.text = data.videoDuration?.formatVideoTime()
                        hotRoot.viewHot(data.liveStatus, data.pageViewsCount, false)
                        componentDivider.isVisible = false
                    }
                }
            }.apply {
                // The 8 dp bottom padding sits between the news row and the vote title. Clicks are
                // throttled before the article opens.
                setPadding(0, 0, 0, 8f.dp2px().toInt())
                throttleClick {
                    data.intro(root.context, columnId, columnName)
                }
            }
            newsContainer.addView(view)
        }
        voteText.text = item.propValue.voteName
        voteText.setTypeface(voteText.typeface, Typeface.BOLD)
        // Two spans lay the two options side by side.
        rec.layoutManager = GridLayoutManager(root.context, 2)
        rec.divider {
            setOrientation(DividerOrientation.GRID)
            setDivider(9, true)
        }
        setRecAdapter(position, item)
        votedPercent(item)
    }

    /**
     * A partial update refreshes only the options and percentages, leaving the news row as it is.
     */
    override fun payloadInteract(
        binding: NewsItemVoteBinding,
        position: Int,
        item: ComponentStyleModel
    ): Unit = with(binding) {
        setRecAdapter(position, item)
        votedPercent(item)
    }

    private fun NewsItemVoteBinding.setRecAdapter(
        position: Int,
        item: ComponentStyleModel
    ) {
        // A new adapter is made on every call and replaces the previous one.
        val adapter = VoteAdapter(item)
        adapter.addOnDebouncedChildClick(R.id.btn_vote) { _, view, index ->
            adapter.items.getOrNull(index)?.let {
                view.context.withLogin {
                    LikeUpdateHelper(
                        view.context, it.nodeComponentContentId, it.title, 35
                    ).apply {
                        commitVote(
                            item.nodeComponentId.orEmpty(),
                            (it.likesCount?.toIntOrNull() ?: 0) + 1,
                            owner,
                            position
                        ) { loading ->
                            if (loading) {
                                DialogManager.wait(view.context)
                            } else {
                                DialogManager.waitDismiss()
                            }
                        }
                    }
                }
            }
        }
        rec.adapter = adapter
        item.propValue.dataList?.let {
            // The list is submitted only when exactly two options come back; one option or a null
            // result leaves the grid empty.
            val newList = it.takeCompat(2)
            // 两个select选项
            if (null != newList && newList.size == 2) {
                adapter.submitList(newList)
            }
        }
    }

    private fun NewsItemVoteBinding.votedPercent(componentStyleModel: ComponentStyleModel) {
        // Only the first percentage drives the bar; the second is shown as text only.
        if (componentStyleModel.propValue.votedPercent.isNotEmpty()) {
            progressCount.progressDrawable = toDrawable(R.drawable.news_layer_list_voted)
            tvLeftCount.text = componentStyleModel.propValue.votedPercent.getOrNull(0)
            tvRightCount.text = componentStyleModel.propValue.votedPercent.getOrNull(1)
            componentStyleModel.propValue.votedPercent.getOrNull(0)?.let {
                // The last three characters are dropped before parsing: "62.5%" becomes 62. A
                // value that does not parse sets 0.
                progressCount.progress = it.dropLast(3).toIntOrNull() ?: 0
            }
        } else {
            // With no percentages, both labels read 0% and the not-voted drawable is shown.
            tvLeftCount.text = "0%"
            tvRightCount.text = "0%"
            progressCount.progressDrawable = toDrawable(R.drawable.news_layer_list_not_vote)
            progressCount.progress = 0
        }
    }
}
