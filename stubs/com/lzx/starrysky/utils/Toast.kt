// Stand-in for StarrySky's showToast helper.
package com.lzx.starrysky.utils

import android.content.Context
import android.widget.Toast

fun showToast(context: Context?, msg: String?) {
    if (context == null || msg.isNullOrEmpty()) return
    Toast.makeText(context.applicationContext ?: context, msg, Toast.LENGTH_SHORT).show()
}
