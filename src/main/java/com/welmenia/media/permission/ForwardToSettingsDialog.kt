/*
 * Builds the dialog that lists the denied permissions and asks the user to open settings, for use
 * in PermissionX's forward-to-settings step. onCreate inflates the binding, adds one row per
 * permission group to it, styles the title and the positive button, and then sizes the window. The
 * binding is the shared state: the two button getters return its views and buildPermissionsLayout
 * adds rows to its container, so they all depend on onCreate having run. getPermissionsToRequest
 * gives back the same permissions that were listed.
 */
package com.welmenia.media.permission

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import android.Manifest.permission.REQUEST_INSTALL_PACKAGES
import android.Manifest.permission.SYSTEM_ALERT_WINDOW
import android.Manifest.permission.WRITE_SETTINGS
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.permissionx.guolindev.databinding.PermissionxPermissionItemBinding
import com.permissionx.guolindev.dialog.RationaleDialog
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.dialog.permissionMapOnQ
import com.permissionx.guolindev.dialog.permissionMapOnR
import com.permissionx.guolindev.dialog.permissionMapOnS
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.basiclib.R
import com.welmenia.media.basiclib.databinding.DialogPermissionForwardToSettingsBinding
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.theme.SkinTheme

/**
 * deniedList is both the source of the rows and the list handed back by getPermissionsToRequest,
 * so what the user sees matches what is re-requested.
 */
class ForwardToSettingsDialog(
    context: Context,
    private val deniedList: List<String>
) : RationaleDialog(context, R.style.PermissionXDefaultDialog) {

    /**
     * Assigned only in onCreate, so calling either button getter before the dialog is created
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPermissionForwardToSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPermissionForwardToSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the inflate, because rows are added to binding.permissionsLayout.
        buildPermissionsLayout()
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD);
        // The background is built when the dialog is created, so it takes the theme's primary
        // colour at that moment; a 100dp corner radius rounds the ends of any button shorter than
        // 200dp fully.
        binding.tvSure.background = DrawableCreator.Builder()
            .setSolidColor(SkinTheme.colorPrimary())
            .setCornersRadius(100F.dp2px()).build()
        // Runs after setContentView so the width set here applies to the window that now holds the
        // content.
        setupWindow()
    }

    override fun getPositiveButton(): View {
        return binding.tvSure
    }

    override fun getNegativeButton(): View {
        return binding.tvCancel
    }

    override fun getPermissionsToRequest(): List<String> {
        // toMutableList returns a new list, so a caller that changes the result does not change
        // deniedList.
        return deniedList.toMutableList()
    }

    /**
     * Width depends on orientation: in portrait a 1080px-wide screen gives (1080 * 0.86).toInt() =
     * 928px, and in landscape a 2340px-wide screen gives 1404px. Height is left unchanged.
     */
    private fun setupWindow() {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels
        if (screenWidth < screenHeight) {
            // The window can be null, and then no resizing is done.
            val window = window
            if (window != null) {
                val layoutParams = window.attributes
                window.setGravity(Gravity.CENTER)
                layoutParams.width = (screenWidth * 0.86).toInt()
                window.attributes = layoutParams
            }
        } else {
            val window = window
            if (window != null) {
                val layoutParams = window.attributes
                window.setGravity(Gravity.CENTER)
                layoutParams.width = (screenWidth * 0.6).toInt()
                window.attributes = layoutParams
            }
        }
    }

    /**
     * addedGroups holds the group name, or for a special permission without a group the permission
     * name, of each row already added, so one row stands for each group.
     */
    private fun buildPermissionsLayout() {
        val addedGroups = HashSet<String>()
        val sdkVersion = Build.VERSION.SDK_INT
        for (permission in deniedList) {
            // Below Q the group comes from PackageManager; from Q on it comes from PermissionX's
            // per-version maps, and any SDK above 31 uses the S map.
            val group = if (sdkVersion < Build.VERSION_CODES.Q) {
                try {
                    context.packageManager.getPermissionInfo(permission, 0).group
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    null
                }
            } else if (sdkVersion == Build.VERSION_CODES.Q) {
                permissionMapOnQ[permission]
            } else if (sdkVersion == 30) {
                permissionMapOnR[permission]
            } else if (sdkVersion == 31) {
                permissionMapOnS[permission]
            } else {
                permissionMapOnS[permission]
            }
            // && binds tighter than ||: a row is added for a special permission not yet listed, or
            // for a permission whose group is known and not yet listed. If two denied permissions
            // share a group, only the first one adds a row.
            if (allSpecialPermissions.contains(permission) && !addedGroups.contains(permission) ||
                group != null && !addedGroups.contains(group)
            ) {
                val itemBinding =
                    PermissionxPermissionItemBinding.inflate(layoutInflater, binding.permissionsLayout, false)
                // The five special permissions have fixed text and icons here; any other
                // permission shows its group's label and icon from PackageManager.
                when (permission) {
                    ACCESS_BACKGROUND_LOCATION -> {
                        itemBinding.permissionText.text = context.getString(R.string.permissionx_access_background_location)
                        itemBinding.permissionIcon.setImageResource(R.drawable.permissionx_ic_location)
                    }
                    REQUEST_INSTALL_PACKAGES -> {
                        itemBinding.permissionText.text = context.getString(R.string.permissionx_request_install_packages)
                        itemBinding.permissionIcon.setImageResource(R.drawable.permissionx_ic_install)
                    }
                    SYSTEM_ALERT_WINDOW -> {
                        itemBinding.permissionText.text = context.getString(R.string.permissionx_system_alert_window)
                        itemBinding.permissionIcon.setImageResource(R.drawable.permissionx_ic_alert)
                    }
                    MANAGE_EXTERNAL_STORAGE -> {
                        itemBinding.permissionText.text = context.getString(R.string.permissionx_manage_external_storage)
                        itemBinding.permissionIcon.setImageResource(R.drawable.permissionx_ic_storage)
                    }
                    WRITE_SETTINGS -> {
                        itemBinding.permissionText.text = context.getString(R.string.permissionx_write_settings)
                        itemBinding.permissionIcon.setImageResource(R.drawable.permissionx_ic_setting)
                    }
                    else -> {
                        itemBinding.permissionText.text = context.getString(context.packageManager.getPermissionGroupInfo(group!!, 0).labelRes)
                        itemBinding.permissionIcon.setImageResource(context.packageManager.getPermissionGroupInfo(group, 0).icon)
                    }
                }
                binding.permissionsLayout.addView(itemBinding.root)
                // Records the same key the condition checked: the group if there is one, else the
                // permission name.
                addedGroups.add(group ?: permission)
            }
        }
    }
}
