/*
 * Displays one leader profile. start packs the name, position, avatar address and description into
 * a bundle and launches the activity. onCreate reads the same four keys back into the title, the
 * avatar image and the content text.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.extensions.viewBinding
import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityOfficalProfileBinding
import com.welmenia.media.style.base.BaseActivity

class LeaderProfileActivity : BaseActivity(R.layout.news_activity_offical_profile) {

    private val binding by viewBinding(NewsActivityOfficalProfileBinding::bind)

    companion object {
        // Extra keys shared by start and onCreate, so writer and reader use the same names.
        private const val LEADER_NAME = "leaderName"
        private const val LEADER_POSITION = "leaderPosition"
        private const val LEADER_HEADER = "leaderHeader"
        private const val LEADER_DES = "leaderDes"

        fun start(
            leaderName: String?,
            leaderPosition: String?,
            leaderHeader: String?,
            leaderDes: String?,
        ) {
            // Any argument may be null and is then stored as a null extra.
            ActivityUtils.startActivity(
                bundleOf(
                    LEADER_NAME to leaderName,
                    LEADER_POSITION to leaderPosition,
                    LEADER_HEADER to leaderHeader,
                    LEADER_DES to leaderDes,
                ),
                LeaderProfileActivity::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)

        // Without extras nothing is bound, and the views keep their layout defaults.
        intent?.extras?.run {
            val name = getString(LEADER_NAME)
            val position = getString(LEADER_POSITION)
            val header = getString(LEADER_HEADER)
            val des = getString(LEADER_DES)

            // A null position or name is templated as the text null; for example, position null
            // and name X gives "null X".
            binding.titleView.text = "$position $name"
            // The same placeholder resource is passed for both drawable arguments.
            binding.avatar.loadImage(
                header,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4,
            )
            binding.contentView.text = des
        }
    }
}
