/*
 * Test helpers shared by Robolectric UI tests. ServerRule starts a MockServer per test, publishes
 * its URL and key as system properties, and can store a signed-in user with tokens the server
 * issued. AppHarness seeds or clears the MMKV-backed state and drives the UI. settle runs the main
 * looper in short slices while real network threads work, and the view helpers find, tap and check
 * views the way a user meets them.
 */
package com.welmenia.media

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.ShareSDK
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.UserSaved
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.MockServer
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/** Starts the server stand-in for one test and points the app's base URL and RSA public key at it. */
class ServerRule : ExternalResource() {
    lateinit var server: MockServer

    override fun before() {
        // Robolectric's native graphics find java.nio's buffer classes on the first call that needs them; on an
        // image loader's thread that a cancelled load interrupts, that lookup fails and aborts the process.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        server = MockServer().start()
        System.setProperty("app.server", server.baseUrl())
        System.setProperty("app.rsaPublicKey", server.rsaPublicKey())
    }

    override fun after() {
        server.stop()
        // Cleared so no later test reads the address of a stopped server.
        System.clearProperty("app.server")
        System.clearProperty("app.rsaPublicKey")
    }

    /** Stores the sign-in of [userId] with tokens the stand-in issued, as a finished login does. */
    fun signIn(userId: String = "10001", phone: String = "13800000001") {
        // The JSON pair carries token and refreshToken, stored with the phone as the login's user
        // record.
        val pair = server.tokens().issue(userId)
        UserSaved.saveUserInfo(UserInfo(userId, pair.get("token").asString, pair.get("refreshToken").asString, phone))
    }
}

object AppHarness {

    /** Stores what a user who agreed to the privacy terms and saw the guide leaves behind. */
    fun consentStored() {
        MMKVAppSettings.isAgreement = true
        MMKVAppSettings.guideState = true
        MMKVAppSettings.isInitialInstall = false
        MMKVTenantOwner.agreementVersion = "1.0"
    }

    /** Forgets the tenant's stored sign-in and settings, and the screens earlier steps started. */
    fun signedOut() {
        MMKVTenantOwner.clear()
        // nextStartedActivity pops one intent per call, so the loop empties the queue and later
        // checks see only new screens.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    /** Runs the main looper and the network threads until nothing more happens, within [millis]. */
    fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        // Runs the whole budget even when idle, because replies arrive on real threads;
        // alternating looper slices with sleeps keeps both moving.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Like [settle], but returns as soon as [done] holds; fails when it does not within [millis]. */
    fun settleUntil(millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            // Checked before each round, so a condition already true returns at once without
            // idling.
            if (System.currentTimeMillis() > end) throw AssertionError("not reached within $millis ms")
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Runs [block] and returns the status the app exits with, or null when it does not exit. */
    @Suppress("DEPRECATION", "removal")
    fun catchExit(block: () -> Unit): Int? {
        // A local SecurityException subclass, so the manager can stop System.exit by throwing
        // while the status rides along.
        class Exit(val status: Int) : SecurityException()
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * Every other permission is allowed, or installing the manager and the app's own calls
             * would fail.
             */
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        return try {
            block()
            null
        } catch (e: Throwable) {
            // Walks the cause chain, since app code may wrap the exit's exception; anything
            // without an Exit is rethrown.
            generateSequence(e) { it.cause }.filterIsInstance<Exit>().firstOrNull()?.status ?: throw e
        } finally {
            // Restored in finally, so a failing block does not leave exits blocked for later
            // tests.
            System.setSecurityManager(previous)
        }
    }

    /** The texts a user sees in the window, in layout order. */
    fun visibleTexts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // A hidden view hides its children too, so the walk stops at it.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** Taps the first visible view showing [text] (or its nearest clickable ancestor) and settles. */
    /** Taps the poster share's first target (shown, with a size); the image handed on is a drawing of [card]. */
    fun sharesPosterOf(card: View) {
        val wechat = card.rootView.findViewById<RecyclerView>(com.welmenia.media.style.R.id.recyclerView).getChildAt(0)
        assertTrue(wechat.isShown && wechat.width > 0 && wechat.height > 0)
        wechat.performClick()
        settle(500)
        // The recorded image path is decoded and must match the card's pixel size exactly.
        val poster = BitmapFactory.decodeFile(ShareSDK.getPlatform("Wechat").lastShared!!.imagePath)
        assertEquals(card.width to card.height, poster.width to poster.height)
    }

    /** Taps [view] once it shows with a size. */
    fun tap(view: View, millis: Long = 300) {
        // Failing here reports the view and its size, showing why a user could not have tapped it.
        assertTrue("$view shows ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
        view.performClick()
        settle(millis)
    }

    /** The views [ids] under [root] start one below the other, in that order, on screen. */
    fun readsDown(root: View, vararg ids: Int) {
        // getLocationOnScreen fills x then y, so index 1 keeps each view's top.
        val tops = ids.map { id -> IntArray(2).also { root.findViewById<View>(id).getLocationOnScreen(it) }[1] }
        // A list equals its distinct sorted self only when strictly increasing: tops 0, 120, 120
        // give 0, 120 and fail, as does 120, 0.
        assertEquals("tops from the top", tops.distinct().sorted(), tops)
    }

    /** The first visible text view under [root] that shows [text]. */
    fun textView(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        // Depth first in child order, so the first match in layout order wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) textView(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Labels often sit inside a clickable row, so the search climbs from the matching text to the
     * nearest clickable ancestor; with no match, the failure lists what the window shows.
     */
    fun clickText(root: View, text: String) {
        var target: View? = textView(root, text) ?: throw AssertionError("no \"$text\" in ${visibleTexts(root)}")
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        settle()
    }

    /** Writes the window's visible text and a PNG of it under target/screens. */
    fun dump(activity: Activity, name: String): List<String> {
        val dir = File("target/screens").apply { mkdirs() }
        val root = activity.window.decorView
        val texts = visibleTexts(root)
        File(dir, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        // A view not yet laid out has no size and gets the text file only.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // White first, since unpainted pixels would stay transparent in the PNG.
            bitmap.eraseColor(Color.WHITE)
            root.draw(Canvas(bitmap))
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return texts
    }
}
