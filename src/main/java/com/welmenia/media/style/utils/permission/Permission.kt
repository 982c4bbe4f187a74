/*
 * Resolves a permission key, such as "storage", into Android permissions through PermissionCompat
 * and decides how to ask for them. requestPermission builds a PermissionDsl from the caller's
 * block and calls onGranted at once if everything is already granted. Otherwise a per-key flag in
 * SPUtils decides the route: the first call shows the system request and clears the flag. Later
 * calls either show an explain dialog (when isExplain is set) or call onExplain.
 */
package com.welmenia.media.style.utils.permission

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.welmenia.media.extensions.base64
import com.welmenia.media.permission.PermissionCompat
import com.welmenia.media.permission.PermissionDsl
import com.welmenia.media.style.ui.dialog.ExplainDialog

/**
 *
 * 1.未记录之前申请弹出系统权限弹窗，记录
 * 2.用户再次请求权限，按需展示说明弹窗，否则回调 onExplain
 *
 * */
fun String.requestPermission(dsl: (PermissionDsl.() -> Unit)) {
    val target = PermissionDsl()
    dsl(target)
    if (isGrantedPermission()) {
        target.onGranted?.invoke()
        return
    }
    // An unknown key gives an empty array, so the request names no permissions.
    val permissions = PermissionCompat.getPermissionByKey(this)?: arrayOf()
    val util = PermissionUtils.permission(*permissions)
        .callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: MutableList<String>) {
                target.onGranted?.invoke()
            }

            override fun onDenied(
                permissionsDeniedForever: MutableList<String>,
                permissionsDenied: MutableList<String>
            ) {
                target.onDenied?.invoke()
            }
        })
    // The stored flag defaults to true when absent, so only the first request for a key reaches
    // the system prompt.
    val base64Key=base64(this)!!
    //是否 能够直接申请 注册权限
    if (SPUtils.getInstance().getBoolean(base64Key, true)) {
        //请求注册权限
        util.request()
        //将单个权限键值 状态记录下来
        SPUtils.getInstance().put(base64Key, false)
    } else {
        //如果按需申请权限弹框
        if (target.isExplain){
            // Nothing is shown and no callback runs if cxt is null or the key is not one of these
            // three.
            target.cxt?.let {
                when(this){
                    "storage"->{
                        ExplainDialog.showExplainStorage(it)
                    }
                    "camera"->{
                        ExplainDialog.showExplainCamera(it)
                    }
                    "location"->{
                        ExplainDialog.showExplainLocation(it)
                    }
                }
            }
        }else{
            target.onExplain?.invoke()
        }
    }
}

/**
 * 是否允许了权限
 */
fun String.isGrantedPermission(): Boolean {
    PermissionCompat.getPermissionByKey(this)?.let {
        // An empty mapping counts as not granted, and an unknown key falls through to false below.
        return if(it.isNotEmpty()) PermissionUtils.isGranted(*it) else false
    }
    return false
}
