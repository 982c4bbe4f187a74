/*
 * Extension functions that turn a permission key into platform permissions through
 * PermissionCompat, check them with PermissionUtils, and run the request flow. When the key is not
 * fully granted, requestPermission first shows an explanation dialog for the denied permissions;
 * only after the user confirms does PermissionX request every permission of the key, with a custom
 * reason callback and ForwardToSettingsDialog for the settings step. The result goes to the
 * onGranted or onDenied callback set in the PermissionDsl block. The Activity and Fragment
 * versions differ only in where the host and context come from.
 */
package com.welmenia.media.permission

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toText
import com.welmenia.media.permission.PermissionCompat.KEY_AUDIO
import com.welmenia.media.permission.PermissionCompat.KEY_CAMERA
import com.welmenia.media.permission.PermissionCompat.KEY_LOCATION
import com.welmenia.media.permission.PermissionCompat.KEY_RECORD_VIDEO
import com.welmenia.media.permission.PermissionCompat.KEY_STORAGE

fun String.isGrantedPermission(): Boolean {
    val allPermissions = getAllPermissions()
    // An unknown key gives an empty array and so counts as not granted.
    if (allPermissions.isNullOrEmpty()) return false
    return PermissionUtils.isGranted(*allPermissions)
}

fun String.getAllPermissions(): Array<String> {
    // Unknown keys give an empty array, never null.
    return PermissionCompat.getPermissionByKey(this) ?: emptyArray()
}

/**
 * Keeps the order from PermissionCompat; empty when every permission is granted or the key is
 * unknown.
 */
fun String.getDeniedPermissions(): List<String> {
    val permissions = getAllPermissions()
    val result = mutableListOf<String>()
    permissions.forEach { permission ->
        if (!PermissionUtils.isGranted(permission)) {
            result.add(permission)
        }
    }
    return result
}

/**
 * Activity 扩展：请求权限
 * @param key 权限组key
 * @param dsl 回调
 */
fun FragmentActivity.requestPermission(key: String, dsl: PermissionDsl.() -> Unit) {
    // The DSL is applied first, so the callbacks are fixed before any dialog or request starts.
    val permissionDsl = PermissionDsl().apply(dsl)
    if (!key.isGrantedPermission()) {
        permissionExplainDialog(key) {
            // Requests all of the key's permissions, not only the denied ones; inside this lambda,
            // this is still the activity.
            PermissionX.init(this).permissions(key.getAllPermissions().toList())
                .togetherShownReason(key, this).onForwardToSettings { scope, deniedList ->
                    val dialog = ForwardToSettingsDialog(this, deniedList)
                    scope.showForwardToSettingsDialog(dialog)
                }.request { allGranted, _, _ ->
                    if (allGranted) {
                        permissionDsl.onGranted?.invoke()
                    } else {
                        permissionDsl.onDenied?.invoke()
                    }
                }
        }
    } else {
        // Already granted: onGranted runs at once, with no dialog.
        permissionDsl.onGranted?.invoke()
    }
}

/**
 * Fragment 扩展：请求权限
 * @param key 权限组key
 * @param dsl 回调
 */
fun Fragment.requestPermission(key: String, dsl: PermissionDsl.() -> Unit) {
    val permissionDsl = PermissionDsl().apply(dsl)
    if (!key.isGrantedPermission()) {
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs or when the later lambdas run.
        requireContext().permissionExplainDialog(key) {
            PermissionX.init(this).permissions(key.getAllPermissions().toList())
                .togetherShownReason(key, requireContext())
                .onForwardToSettings { scope, deniedList ->
                    val dialog = ForwardToSettingsDialog(requireContext(), deniedList)
                    scope.showForwardToSettingsDialog(dialog)
                }.request { allGranted, _, _ ->
                    if (allGranted) {
                        permissionDsl.onGranted?.invoke()
                    } else {
                        permissionDsl.onDenied?.invoke()
                    }
                }
        }
    } else {
        permissionDsl.onGranted?.invoke()
    }
}

private fun PermissionBuilder.togetherShownReason(key: String, context: Context): PermissionBuilder {
    return this.onTogetherShownReason(CustomTogetherShownReasonCallback(context, key))
}

/**
 * 创建权限组说明文字
 * @param key 权限组key
 */
private fun getExplainRequestReasonByKey(key: String): SpannableStringBuilder {
    // Each known key gives three string resources joined, with the middle one bold; any other key,
    // including KEY_IMAGE and KEY_VIDEO, gives empty text.
    val stringBuilder = when (key) {
        KEY_STORAGE -> SpanUtils().apply {
            append(R.string.txt_permission_1.toText())
            append(R.string.txt_local_album.toText()).setBold()
            append(R.string.txt_permission_2.toText())
        }.create()
        KEY_CAMERA -> SpanUtils().apply {
            append(R.string.txt_permission_3.toText())
            append(R.string.txt_permission_capture.toText()).setBold()
            append(R.string.txt_permission_4.toText())
        }.create()
        KEY_AUDIO -> SpanUtils().apply {
            append(R.string.txt_permission_1.toText())
            append(R.string.picture_tape.toText()).setBold()
            append(R.string.txt_permission_2.toText())
        }.create()
        KEY_RECORD_VIDEO -> SpanUtils().apply {
            append(R.string.txt_permission_1.toText())
            append(R.string.txt_permission_video_capture.toText()).setBold()
            append(R.string.txt_permission_2.toText())
        }.create()
        KEY_LOCATION -> SpanUtils().apply {
            append(R.string.txt_permission_5.toText())
            append(R.string.txt_geographical_position.toText()).setBold()
            append(R.string.txt_permission_6.toText())
        }.create()
        else -> SpannableStringBuilder()
    }
    return stringBuilder
}

/**
 * 给出请求权限的理由说明
 */
fun Context.permissionExplainDialog(key: String, block: () -> Unit) {
    // Only the still-denied permissions are shown; when none are denied, block runs at once with
    // no dialog.
    val permission = key.getDeniedPermissions()
    if (permission.isNotEmpty()) {
        PermissionRationaleDialog(this, permission, getExplainRequestReasonByKey(key)).run {
            show()
            val positiveBtn = positiveButton
            val negativeBtn = negativeButton
            // Back press and outside taps are turned off, so the dialog closes only through its
            // two buttons.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            positiveBtn.isClickable = true
            positiveBtn.setOnClickListener {
                // The dialog is dismissed before block runs, so it is gone before the system
                // request appears.
                dismiss()
                block()
            }
            negativeBtn.isClickable = true
            // Cancel only closes the dialog: block does not run, so for requestPermission neither
            // onGranted nor onDenied is called.
            negativeBtn.setOnClickListener { dismiss() }
        }
    } else {
        block()
    }
}
