/*
 * Small app-wide helpers: annotation lookup, manifest meta-data keys and the channel name read
 * through them, greyscale rendering, network and status bar shortcuts, copying images to the
 * shared Pictures folder, and reflective ViewBinding inflation.
 */
package com.welmenia.media.utils

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.lang.reflect.ParameterizedType

object AnnotationUtils {
    /**
     * True when any element is an instance of clazz; a null or empty array gives false.
     */
    fun isAnnotationPresent(annotations: Array<Annotation>?, clazz: Class<out Annotation>): Boolean =
        annotations?.any { clazz.isInstance(it) } == true

    /**
     * Gets its own JVM name because the extension compiles to the same (Annotation[], Class)
     * signature as the function above.
     */
    @JvmName("isPresentIn")
    fun Array<Annotation>.isAnnotationPresent(clazz: Class<out Annotation>): Boolean = isAnnotationPresent(this, clazz)
}

/** The build's keys for outside services, from the manifest's meta-data. */
object AppMetaDataUtils {
    /**
     * Reads the app's own meta-data bundle. A missing key, a missing bundle or any lookup failure
     * yields an empty string, and non-string values become their text.
     */
    private fun value(key: String): String = runCatching {
        val app = Utils.getApp()
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()
    }.getOrNull().orEmpty()

    val mapAppKey: String get() = value("com.amap.api.v2.apikey")

    /**
     * Renamed for the JVM because the property's getter already compiles to getMapAppKey.
     */
    @JvmName("mapAppKeyOf")
    fun getMapAppKey(): String = mapAppKey

    /**
     * Each getter reads one key and returns an empty string when it is absent.
     */
    fun getTfrmAppId(): String = value("TFRM_APP_ID")
    fun getTfrmAccessToken(): String = value("TFRM_ACCESS_TOKEN")
    fun getVoiceId(): String = value("IFLYTEK_APP_ID")
    fun getSobeyAppId(): String = value("SOBEY_APP_ID")
    fun getSobeyCode(): String = value("SOBEY_CODE")
    internal fun getChannel(): String = value("CHANNEL")
}

object ChannelUtils {
    /** The distribution channel the build was made for; "official" when none is named. */
    fun getChannelName(): String = AppMetaDataUtils.getChannel().ifEmpty { "official" }
}

/** Greys a page out (days of mourning) by drawing its layer without colour. */
object GrayManager {
    fun setLayerGrayType(view: View) {
        // Saturation 0 maps every colour to grey; set as the paint of a hardware layer, the filter
        // applies to the whole view and its children.
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}

object NetworkTools {
    fun isConnected(): Boolean = NetworkUtils.isConnected()
}

object StatusBarUtil {
    fun getStatusBarHeight(context: Context?): Int = BarUtils.getStatusBarHeight()
}

/** Copies a saved image into the shared Pictures folder so the gallery shows it. */
object WriteToPicturesUtils {
    fun copyToPictures(context: Context?, file: File?): Boolean {
        // A null context or a missing file returns false without copying anything.
        val ctx = context ?: return false
        if (file == null || !file.exists()) return false
        // Any exception is logged and counts as false.
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                // On Q and later a MediaStore row is created in Pictures under the file's name.
                // This return leaves the whole function with false, because runCatching is inline.
                val uri = ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                ctx.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
                true
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // Before Q the file is copied into the public Pictures folder, and the result of
                // FileUtils.copy is returned.
                FileUtils.copy(file, File(dir, file.name))
            }
        }.onFailure { LogUtils.e(it) }.getOrDefault(false)
    }
}

/** Inflates the ViewBinding named by a generic argument of a class. */
object ViewBindingUtil {
    /**
     * Walks the class and its superclasses, checking each one's generic superclass type arguments.
     * The first argument that is a ViewBinding, plain or parameterized, has its static inflate
     * called with attachToParent false. Example: for a class extending Base<ItemFooBinding>,
     * ItemFooBinding.inflate(inflater, parent, false) is returned. Throws when no level has such
     * an argument.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, parent: ViewGroup): VB {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
                val clazz = (arg as? Class<*>) ?: (arg as? ParameterizedType)?.rawType as? Class<*>
                if (clazz != null && ViewBinding::class.java.isAssignableFrom(clazz)) {
                    val inflate = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    return inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
                }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass}")
    }

    /** Binds an inflated [view] with the ViewBinding named by a generic argument of [owner]. */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> bindWithGeneric(owner: Any, view: View): VB {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
                val clazz = arg as? Class<*>
                if (clazz != null && ViewBinding::class.java.isAssignableFrom(clazz)) {
                    return clazz.getMethod("bind", View::class.java).invoke(null, view) as VB
                }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass}")
    }
}
