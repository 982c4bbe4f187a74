/*
 * Exercises the main screen with consent already stored: retrying a failed configuration load,
 * each bottom tab and its Back handling, choosing a template from the first-run dialog or from
 * settings, and DownloadAdWorker saving splash-ad media. The @Before step clears the tenant,
 * stores consent, picks template "1" and empties the shadow start queue, so started() only sees
 * intents caused by the test itself. Screens are reached the way the app starts them: started()
 * pops the next intent past permission requests, and open() builds whatever activity that intent
 * names. The worker runs two ways: directly with hand-built WorkerParameters, and through a
 * WorkManager whose executors run tasks synchronously.
 */
package com.welmenia.media.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.main.ui.activitys.LauncherActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.main.ui.tab.TabItem
import com.welmenia.media.main.worker.DownloadAdWorker
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.center.startSetting
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.welmenia.media.utils.download.getDownloadFilePath
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.math.abs

/** The main screen's configuration, tabs, template and ad media, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenJobsTest {

    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun storedConsent() {
        MMKVAppSettings.tenant = null
        AppHarness.consentStored()
        // Template id "1" is the standard layout; the template tests expect "2" once the other
        // template is picked.
        MMKVTenantOwner.bottom_navigate_id = "1"
        // Pops every queued intent until the queue returns null; the loop body does nothing.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The next screen started, past permission requests. */
    private fun started(): Intent = generateSequence { shadowOf(app).nextStartedActivity }
        .first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

    /**
     * A null store reads as an empty array, so storedTabs gives an empty list rather than failing
     * to parse.
     */
    private fun storedTabs(): List<String> = JSONArray(MMKVTenantOwner.preferences_bottom ?: "[]")
        .let { json -> (0 until json.length()).map { json.getJSONObject(it).getString("title") } }

    /** From the launcher past the splash ad to the main screen it starts. */
    private fun launchToMain(): MainActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // A first install shows no splash ad.
        AppHarness.settleUntil { launcher.findViewById<View>(R.id.skip_view).isShown || launcher.isFinishing }
        // A finishing launcher has already started main by itself, and there is no skip button to
        // click.
        if (!launcher.isFinishing) launcher.findViewById<View>(R.id.skip_view).performClick()
        AppHarness.settle()
        // The intent the launcher started, found past any permission requests, builds the main
        // screen.
        return Robolectric.buildActivity(MainActivity::class.java, started()).setup().get().also { AppHarness.settle() }
    }

    private fun open(intent: Intent): Activity {
        // Loads the component's class by name so one helper can build any activity; an intent
        // without a component throws at the !!.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { AppHarness.settle() }
    }

    @Test
    fun retryAfterFailedConfigurationLoadsTheServedTabs() {
        // With no stored tabs, main has nothing to show after the failed load, so its error page
        // appears.
        MMKVTenantOwner.preferences_bottom = null
        // What the launcher starts when the configuration failed to load.
        startMain { withBoolean("key_event_net_error", true) }
        val main = open(started())
        val root = main.window.decorView
        assertTrue(AppHarness.dump(main, "main-error").containsAll(listOf("加载失败", "点击重试")))

        // Offline the retry starts no request and the error page stays.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Keeps the current network info so it can be restored after the offline step.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        AppHarness.clickText(root, "点击重试")
        assertTrue(AppHarness.visibleTexts(root).contains("点击重试"))
        // The stored tabs are still null, showing the offline retry loaded nothing.
        assertEquals(null, MMKVTenantOwner.preferences_bottom)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        AppHarness.clickText(root, "点击重试")
        AppHarness.settle()
        val tabs = listOf("首页", "视频", "爆料", "服务", "专题", "我的")
        // Once back online, a retry must store the served tabs in order and show them.
        assertEquals(tabs, storedTabs())
        assertTrue(AppHarness.dump(main, "main-retried").containsAll(tabs))
    }

    /** The views under [view] that show, in layout order. */
    private fun shown(view: View): Sequence<View> = if (!view.isShown) emptySequence()
        else sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::shown) ?: emptySequence())

    @Test
    fun everyBottomTabOpensItsModule() {
        val main = launchToMain()
        val root = main.window.decorView
        // A bottom tab shows its icon over its title, centred on it.
        val (icon, title) = shown(root).filterIsInstance<TabItem>().first().let { tab -> listOf(R.id.icon, R.id.title).map { tab.findViewById<View>(it).let { v -> IntArray(2).also(v::getLocationInWindow).let { p -> Rect(p[0], p[1], p[0] + v.width, p[1] + v.height) } } } }
        // The icon must end at or above the title's top, and their centres may differ by at most 2
        // px horizontally.
        assertTrue("$icon $title", icon.bottom <= title.top && abs(icon.centerX() - title.centerX()) <= 2)
        AppHarness.clickText(root, "视频")
        AppHarness.settle()
        assertTrue(AppHarness.dump(main, "main-video").any { it.startsWith("短视频") })
        // Swiped to the next video, its full-screen button; Back leaves full screen only.
        val videos = shown(root).filterIsInstance<ViewPager2>().first { it.id == R.id.recyclerView }
        videos.beginFakeDrag()
        // A drag of minus half the pager height moves toward the next video; beginFakeDrag must
        // come first, and endFakeDrag lets the page settle.
        videos.fakeDragBy(-videos.height / 2f)
        videos.endFakeDrag()
        AppHarness.settle()
        val full = shown(root).first { it.id == R.id.ll_full }
        assertTrue(full.width > 0 && full.height > 0)
        full.performClick()
        assertTrue(CustomVideoManager.isFullState(main))
        // The toast count taken here is compared later: the Backs that leave full screen and go
        // back one web page must show no exit hint.
        val toasts = ShadowToast.shownToastCount()
        main.onBackPressed()
        assertFalse(CustomVideoManager.isFullState(main))
        // A web tab with page history: Back goes back one page only.
        AppHarness.clickText(root, "专题")
        val web = shown(root).filterIsInstance<WebView>().first()
        val page = web.url!!
        // Two history entries, the current page then next.html, give the web tab a page to go back
        // from.
        shadowOf(web).pushEntryToHistory(page)
        shadowOf(web).pushEntryToHistory(page.replace("column.html", "next.html"))
        main.onBackPressed()
        assertEquals(page, web.url)
        // After one Back the history has nothing left to go back to.
        assertFalse(web.canGoBack())
        assertEquals(toasts, ShadowToast.shownToastCount())
        val pager = main.findViewById<ViewPager2>(R.id.viewPager2)
        // Tabs are visited in order, and the expected page is (index + 1) % 6: 视频 at index 0
        // expects page 1, and 首页 at index 5 wraps to page 0.
        for ((index, tab) in listOf("视频", "爆料", "服务", "专题", "我的", "首页").withIndex()) {
            AppHarness.clickText(root, tab)
            assertEquals(tab, (index + 1) % 6, pager.currentItem)
            // Back once shows the hint; back again at once exits.
            main.onBackPressed()
            // The exit hint must equal main_exit_app; it is read from the toast's own view.
            assertEquals(tab, main.getString(R.string.main_exit_app), ShadowToast.getLatestToast().view?.let { AppHarness.visibleTexts(it).joinToString() })
            // A second Back straight after the hint exits with status 0.
            assertEquals(tab, 0, AppHarness.catchExit { main.onBackPressed() })
            // Clearing toasts makes the next tab's hint check see only its own toast.
            ShadowToast.reset()
        }
    }

    @Test
    fun templateChosenInDialogReloadsTabs() {
        // Marking a first install makes main offer the template dialog.
        MMKVAppSettings.isInitialInstall = true
        val main = launchToMain()
        val texts = AppHarness.dump(main, "main-dialog")
        assertTrue(texts.containsAll(listOf("标准版", "简约版")))
        AppHarness.clickText(main.window.decorView, "简约版")
        AppHarness.settle()
        // Picking the second template must store id "2" and its three tabs.
        assertEquals("2", MMKVTenantOwner.bottom_navigate_id)
        assertEquals(listOf("首页", "视频", "我的"), storedTabs())
        // Main restarts itself, and the restarted screen must show only the new template's tabs.
        val restarted = open(started())
        assertTrue(AppHarness.dump(restarted, "main-template-2").containsAll(listOf("首页", "视频", "我的")))
        assertFalse(AppHarness.visibleTexts(restarted.window.decorView).contains("爆料"))
    }

    @Test
    fun templateChosenInSettingsIsStoredAndTabsReload() {
        launchToMain()
        startSetting()
        // The settings screen's type row opens the template menu, which open() builds from the
        // next started intent.
        open(started()).findViewById<View>(R.id.type_settings_root).performClick()
        val menu = open(started())
        assertTrue(AppHarness.dump(menu, "main-settings").containsAll(listOf("标准版", "简约版")))
        AppHarness.clickText(menu.window.decorView, "简约版")
        AppHarness.settle()
        assertEquals("2", MMKVTenantOwner.bottom_navigate_id)
        assertEquals(listOf("首页", "视频", "我的"), storedTabs())
        // The intent started after the choice must carry bottom_id_change as true.
        assertTrue(started().getBooleanExtra("bottom_id_change", false))
    }

    /**
     * An already completed future, returned by both the progress and the foreground updaters the
     * parameters require.
     */
    private fun done() = SettableFuture.create<Void?>().apply { set(null) }

    /** Runs the worker as WorkManager does: built with its parameters, started, its future awaited. */
    private fun runWorker(vararg urls: String?) = runWorker(workDataOf("key_ad_image_input" to urls))

    private fun runWorker(input: Data): ListenableWorker.Result {
        // A single thread runs the worker's background work, apart from the main looper that
        // settleUntil drives.
        val executor = Executors.newSingleThreadExecutor()
        // Built by hand: a random id, the input, no tags, default extras, two zero counts, the
        // executor, a coroutine context and a task executor.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() {
                // Returning null is enough because the worker is constructed directly below, never
                // through this factory.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        // startWork returns a future; settleUntil polls for up to 10000 until it is done, so get()
        // returns the result without blocking.
        val future = DownloadAdWorker(app, params).startWork()
        AppHarness.settleUntil(10000) { future.isDone }
        return future.get()
    }

    @Test
    fun workerKeepsCachedFilesAndFailsOnNothingOrAMissingFile() {
        val image = "${server.server.baseUrl()}files/icons/logo.png"
        val first = runWorker(image)
        // getDownloadFilePath maps the URL to the local file the worker writes, so the test can
        // find it.
        val path = image.getDownloadFilePath()!!
        assertTrue(File(path).isFile)
        assertArrayEquals(arrayOf(path), first.outputData.getStringArray("paths"))
        // Already saved: the same file, with nothing downloaded again.
        File(path).setLastModified(0)
        assertArrayEquals(arrayOf(path), runWorker(image).outputData.getStringArray("paths"))
        assertEquals(0, File(path).lastModified())

        // Both an empty URL list and a URL the server does not have must end in Failure.
        assertTrue(runWorker() is ListenableWorker.Result.Failure)
        assertTrue(runWorker("${server.server.baseUrl()}files/icons/none.png") is ListenableWorker.Result.Failure)
    }

    /**
     * Ad work is tagged with the worker's class name; get() waits for the list of matching work
     * infos.
     */
    private fun adWork() = WorkManager.getInstance(app).getWorkInfosByTag(DownloadAdWorker::class.java.name).get()

    @Test
    fun servedAdMediaSavedForTheNextSplash() {
        // Robolectric's ApplicationInfo has no process name, so WorkManager takes this for a secondary
        // process: its in-process scheduler ignores the work and the job scheduler never runs it.
        val sync = Executor { it.run() }
        val config = Configuration.Builder((app as Configuration.Provider).workManagerConfiguration)
            .setDefaultProcessName(app.packageName).setExecutor(sync).setTaskExecutor(sync).build()
        // setDelegate makes WorkManager.getInstance return this instance; the finally block clears
        // it so later tests do not inherit it.
        WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, config, WorkManagerTaskExecutor(sync)))
        try {
            // The second tenant serves a video ad before an image ad.
            MMKVAppSettings.tenant = Base64.encodeToString("countymedia".toByteArray(), Base64.NO_WRAP)
            MMKVTenantOwner.agreementVersion = "1.0"
            launchToMain()
            // Waits until any ad work has finished, then requires exactly one work item, and that
            // it succeeded.
            AppHarness.settleUntil(10000) { adWork().any { it.state.isFinished } }
            assertEquals(listOf(WorkInfo.State.SUCCEEDED), adWork().map { it.state })
            // Both of the tenant's media files must be saved at their download paths.
            for (media in listOf("videos/ad_2.mp4", "icons/ad_1.png")) {
                assertTrue(media, File("${server.server.baseUrl()}files/$media".getDownloadFilePath()!!).isFile)
            }
            // The next splash plays the saved video.
            val splash = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            AppHarness.settleUntil { splash.findViewById<View>(R.id.skip_view).isShown }
            // The next splash must show its video player, meaning it uses the saved video.
            assertTrue(splash.findViewById<View>(R.id.video_player).isShown)
        } finally {
            WorkManagerImpl.setDelegate(null)
        }
    }
}
