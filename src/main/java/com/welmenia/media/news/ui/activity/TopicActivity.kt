/*
 * Shows a topic page whose subject id comes from jumpId, driving a state layout from the view
 * model's live data. The layout starts in loading, and retrying from it calls refresh. An empty or
 * error emission switches it to the matching state. A result emission shows content, puts the
 * fragment built from the result into the container, and launches loadTopic in the activity's
 * lifecycle scope.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityTopicNewBinding
import com.welmenia.media.news.getSubjectFragment
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.statistics.sobey.annotations.PageTypeWhitelist
import kotlinx.coroutines.launch

@PageWhitelist
@PageTypeWhitelist
class TopicActivity : BaseActivity(R.layout.news_activity_topic_new) {

    @JvmField
    var jumpId: String? = null

    private val binding by viewBinding<NewsActivityTopicNewBinding>()

    private val viewModel by viewModels<TopicViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is copied only here, so jumpId must be assigned before onCreate runs; a later
        // change never reaches the view model.
        viewModel.subjectId = jumpId
        binding.stateLayout
            .onRefresh { viewModel.refresh() }
            .showLoading()

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            val fragment = it!!.getSubjectFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
            // This runs on every result emission, so each refresh both replaces the fragment and
            // starts another loadTopic call.
            this.lifecycleScope.launch {
                loadTopic(this@TopicActivity)
            }
        }
    }

}
