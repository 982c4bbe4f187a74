/*
 * Shows interest topics as checkable tags in a flow layout, with a heading that counts checked
 * tags against the total, and on the next button copies the checked topics' ids and names into the
 * view model before launching its submit call. Topics come from the view model's tag flow once the
 * fragment is resumed. Each emission replaces the shared items list that the adapter reads, and
 * the adapter is then told to redraw. The flow layout's selected positions index into that same
 * list, so they only match the list as it stood when the tags were checked.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginInterestFragmentBinding
import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.center.viewmodels.InterestViewModel
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.extensions.drawablePressed
import com.welmenia.media.theme.SkinTheme
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.launch
import com.welmenia.media.extensions.viewBinding

class InterestFragment : BaseFragment(R.layout.center_login_interest_fragment) {
    private val viewModel by viewModels<InterestViewModel>()
    private val binding by viewBinding<CenterLoginInterestFragmentBinding>()
    private lateinit var tagAdapter: TagAdapter<TopicContent>
    val items = arrayListOf<TopicContent>()
    /**
     * Set from the size of the latest emission and zero until the first one arrives, so a heading
     * shown before then reads "/0".
     */
    var totalInterestNum = 0
    val interestNum = R.string.txt_choose_interest.toText()

    override fun init() {
        binding.tvInterestNum.setTypeface(
            binding.tvInterestNum.typeface, Typeface.BOLD
        )
        binding.btNext.drawablePressed()
        binding.btNext.throttleClick {
            // Cleared first so repeated taps send only the current selection instead of appending
            // to ids and names from earlier taps.
            viewModel.ids.clear()
            viewModel.names.clear()
            // selectedList holds positions into items; for example, positions {0, 2} add the ids
            // and names of items[0] and items[2].
            binding.idFlowlayout.selectedList.forEach {
                viewModel.ids.add(items[it].id)
                viewModel.names.add(items[it].name)
            }
            // Launched in lifecycleScope, so the submit coroutine is cancelled when the fragment's
            // lifecycle is destroyed.
            lifecycleScope.launch {
                viewModel.submitInterests()
            }
        }
        binding.idFlowlayout.apply {
            tagAdapter = object : TagAdapter<TopicContent>(items) {
                override fun getView(parent: FlowLayout, position: Int, s: TopicContent): View {
                    val view =
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.center_flow_text, binding.idFlowlayout, false) as CheckedTextView
                    view.text = s.name
                    // Checked tags get the theme primary color at 6% alpha with a primary stroke,
                    // and unchecked tags get the gray fill with a stroke color of 0, which is
                    // fully transparent.
                    val bg = DrawableCreator.Builder()
                        .setCornersRadius(16f.dp2px())
                        .setCheckedSolidColor(
                            SkinTheme.colorPrimary().applyAlpha(0.06f),
                            ColorUtils.getColor(R.color.color_F6F6F6)
                        )
                        .setCheckedStrokeColor(SkinTheme.colorPrimary(), 0)
                        .setStrokeWidth(0.5f.dp2px())
                        .build()
                    view.background = bg
                    // The text color state list shows the primary color when checked and the main
                    // text color when unchecked.
                    val textColor = DrawableCreator.Builder()
                        .setCheckedTextColor(SkinTheme.colorPrimary())
                        .setUnCheckedTextColor(R.color.app_main_text_color_90.toColorInt())
                        .buildTextColor()
                    view.setTextColor(textColor)
                    return view
                }

                // Returning false means no tag starts out preselected when the adapter builds or
                // refreshes its tags.
                override fun setSelected(position: Int, s: TopicContent): Boolean {
                    return false
                }

                // Called before the selection set changes, so the count is adjusted by one.
                override fun onSelected(position: Int, view: View?) {
                    // For example, with 10 topics and 2 already checked, checking a third shows
                    // "(3/10)".
                    binding.tvInterestNum.text =
                        "$interestNum(${selectedList.size + 1}/$totalInterestNum)"
                }

                override fun unSelected(position: Int, view: View?) {
                    // When one tag was checked before this change, the list becomes empty and the
                    // bare heading returns; otherwise, for example, 3 checked of 10 becomes
                    // "(2/10)".
                    binding.tvInterestNum.text =
                        if (selectedList.size == 1) interestNum
                        else "$interestNum (${selectedList.size - 1}/$totalInterestNum)"
                }
            }
            adapter = tagAdapter
        }
        // Collection is suspended whenever the fragment is not resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.getUserTagList().collect {
                // items is the list the adapter was built with, so it is refilled in place rather
                // than reassigned.
                items.clear()
                items.addAll(it)
                totalInterestNum = it.size
                tagAdapter.notifyDataChanged()
            }
        }
    }
}
