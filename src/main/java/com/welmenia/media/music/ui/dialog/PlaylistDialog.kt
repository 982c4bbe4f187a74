/*
 * Bottom popup with two tabs, the playlist and the play record, each backed by a fragment in a
 * pager. Swiping is disabled, so pages change only through the tab bar. Selecting the record tab
 * requires login and hides the delete button; the playlist tab shows it. The delete button asks
 * for confirmation and then posts a "delete_all_song" event, leaving the actual clearing to
 * whoever observes that key.
 */
package com.welmenia.media.music.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.callback.SampleOnTabSelectListener
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicPlaylistDialogBinding
import com.welmenia.media.music.ui.fragment.PlayRecordFragment
import com.welmenia.media.music.ui.fragment.PlaylistFragment
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

class PlaylistDialog(private val activity: FragmentActivity) : BottomPopupView(activity) {
    override fun getImplLayoutId(): Int = R.layout.music_playlist_dialog

    /**
     * Tab order matters: index 0 is the playlist and index 1 is the play record, matching
     * createFragment and the tab listener.
     */
    private val tabs: Array<String> = arrayOf(toText(R.string.music_playlist), toText(R.string.music_playrecord))

    override fun onCreate() {
        super.onCreate()

        // Binds to the view already inflated from getImplLayoutId instead of inflating a new one.
        val binding = MusicPlaylistDialogBinding.bind(popupImplView)

        binding.ivClose.throttleClick {
            dismiss()
        }

        binding.viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int = tabs.size
            // Any position other than 1 gets a PlaylistFragment, so position 0 maps to the
            // playlist.
            override fun createFragment(position: Int): BaseLazyFragment {
                if (position == 1) {
                    return PlayRecordFragment()
                }
                return PlaylistFragment()
            }
        }
        binding.viewPager.setUserInputEnabled(false)
        // The tab bar drives the pager and takes its titles from tabs, so the titles and pages
        // stay in the same order.
        binding.tabLayout.setViewPager(binding.viewPager, tabs)
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        binding.tabLayout.setOnTabSelectListener(object : SampleOnTabSelectListener() {
            override fun onTabSelect(position: Int) {
                if (position == 1) {
                    // A logged-out user gets the login prompt, and the bar is forced back to the
                    // playlist tab so the record page is not shown.
                    if (!UserSaved.isLogin()) {
                        withLogin(activity)
                        binding.tabLayout.setCurrentTab(0, true)
                        return
                    }
                    // Deleting applies only to the playlist, so the button is hidden on the record
                    // tab.
                    binding.ivDelete.visibility = View.GONE
                } else {
                    binding.ivDelete.visibility = View.VISIBLE
                }
            }
        })

        binding.ivDelete.throttleClick {
            // Only a true flag is posted, and only after the user confirms; nothing in this popup
            // changes the list directly.
            DialogManager.showMessageDialog(activity,
                message = toText(R.string.music_playlist_clear_tip),
                positiveAction = {
                    LiveEventBus.get("delete_all_song", Boolean::class.java).post(true)
                })
        }
    }
}
