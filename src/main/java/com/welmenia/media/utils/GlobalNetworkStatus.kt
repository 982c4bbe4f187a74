package com.welmenia.media.utils

import android.content.Context
import android.net.ConnectivityManager

object GlobalNetworkStatus {

    fun initNetwork(context: Context) {
        // The empty callback reacts to no network change; registering it only makes the system
        // track the default network for this app.
        val callback = object : ConnectivityManager.NetworkCallback() {}
        context.getSystemService(ConnectivityManager::class.java).registerDefaultNetworkCallback(callback)
    }
    
}
