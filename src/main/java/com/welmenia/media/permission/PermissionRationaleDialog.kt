/*
 * Shows a permission rationale dialog for the PermissionX library. It lays out a view-bound
 * layout, fills in the message and bolds the title. It sizes the window by screen orientation and
 * gives the confirm button a rounded background in the theme's primary color. After onCreate, the
 * library reads the positive and negative buttons and the permissions list through the overridden
 * getters.
 */
package com.welmenia.media.permission

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.permissionx.guolindev.dialog.RationaleDialog
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.basiclib.R
import com.welmenia.media.basiclib.databinding.DialogPermissionRefuseBinding
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.theme.SkinTheme

class PermissionRationaleDialog(context: Context,
                                private val permissions: List<String>,
                                private val message: CharSequence) : RationaleDialog(context, R.style.PermissionXDefaultDialog) {


    /**
     * Assigned only in onCreate, so the button getters must not run before it, or the lateinit
     * read throws.
     */
    private lateinit var binding: DialogPermissionRefuseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate and attach before setupText and the styling below, since they all read views
        // from binding.
        binding = DialogPermissionRefuseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupText()
        setupWindow()


        val tvTitle = binding.tvTitle
        // Passing the current typeface with BOLD keeps the font family and only adds the bold
        // style.
        tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        val tvSure = binding.tvSure
        val builder = DrawableCreator.Builder()
        builder.setSolidColor(SkinTheme.colorPrimary())
        // The radius is 100dp converted to pixels, which gives the button pill-shaped ends.
        builder.setCornersRadius(dp2px(100f))
        tvSure.background = builder.build()

    }

    override fun getPositiveButton(): View {
        return binding.tvSure
    }

    override fun getNegativeButton(): View {
        return binding.tvCancel
    }

    override fun getPermissionsToRequest(): MutableList<String> {
        // Returns a fresh mutable copy, so changes made by the caller never reach the
        // constructor's list.
        return permissions.toMutableList()
    }

    private fun setupWindow() {
        val metrics = context.resources.displayMetrics
        // Portrait only when width is strictly less than height, so a square screen takes the 60%
        // branch.
        if (metrics.widthPixels < metrics.heightPixels) {
            window?.let {
                val params = it.attributes
                it.setGravity(Gravity.CENTER)
                // For example, 1080 px wide gives 1080 × 0.86 = 928.8, and toInt truncates that to
                // 928.
                params.width = (metrics.widthPixels * 0.86).toInt()
                it.attributes = params
            }

        } else {
            window?.let {
                val params = it.attributes
                it.setGravity(Gravity.CENTER)
                params.width = (metrics.widthPixels * 0.6).toInt()
                it.attributes = params
            }
        }
    }

    private fun setupText() {
        binding.tvMessage.text = message
    }
}
