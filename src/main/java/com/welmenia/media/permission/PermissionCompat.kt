package com.welmenia.media.permission

import android.Manifest
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf

/**
 * Maps the permission keys used by the extension functions to the manifest permissions they cover.
 */
object PermissionCompat {


    const val KEY_STORAGE = "storage"
    const val KEY_CAMERA = "camera"
    const val KEY_AUDIO = "audio"
    const val KEY_RECORD_VIDEO = "record_video"
    const val KEY_LOCATION = "location"
    const val KEY_IMAGE = "image"
    const val KEY_VIDEO = "video"

    private val LOCATION = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val CAMERA = arrayOf(
        Manifest.permission.CAMERA
    )
    private val AUDIO = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )
    /**
     * Needs both camera and microphone, so the key counts as granted only when both are.
     */
    private val RECORD_VIDEO = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Lazy, so the StoragePermission arrays are built on the first lookup; the three
     * storage-related keys call the same function with different arguments.
     */
    private val map: ArrayMap<String, Array<String>> by lazy {
        arrayMapOf(
            KEY_CAMERA to CAMERA,
            KEY_LOCATION to LOCATION,
            KEY_AUDIO to AUDIO,
            KEY_RECORD_VIDEO to RECORD_VIDEO,
            KEY_STORAGE to StoragePermission.getReadStoragePermissions(0),
            KEY_IMAGE to StoragePermission.getReadStoragePermissions(1),
            KEY_VIDEO to StoragePermission.getReadStoragePermissions(2)
        )
    }

    fun getPermissionByKey(key: String): Array<String>? {
        // Returns null for an unknown key; getAllPermissions turns that into an empty array.
        return map[key]
    }

}
