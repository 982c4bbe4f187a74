/*
 * Exercises the services tab, the all-services and contacts screens, and the file download service
 * under Robolectric, against a ServerRule server whose JSON store the tests edit before building
 * screens. Started screens are read from the shadow application, where nextStartedActivity removes
 * the intent it returns, so each check consumes one start and leaves the rest for the checks after
 * it. Helpers build the tab inside a bare host activity, wait for a started screen and rebuild it
 * from the very same intent. Every test begins signed out with the agreement accepted.
 */
package com.welmenia.media.service

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.service.startServerMain
import com.welmenia.media.service.ui.activity.ServiceContactsActivity
import com.welmenia.media.service.ui.activity.ServiceSearchActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.utils.DownloadFile
import com.welmenia.media.provider.webview.ROUTER_CONTAINER_ACTIVITY
import com.therouter.router.matchRouteMap
import android.view.View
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
import java.io.File

/** The service hall against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServiceJobsTest {

    @get:Rule
    val server = ServerRule()

    /**
     * The getter fetches the application again on every use, so it always refers to the
     * application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        MMKVAppSettings.isAgreement = true
        AppHarness.signedOut()
    }

    /**
     * Writes the hall layout number into the service config held in the store, so it has to run
     * before hall() builds the tab that reads it.
     */
    private fun style(value: Int) =
        server.server.store().get("service").asJsonObject.getAsJsonObject("config").addProperty("style", value)

    /** The services tab as the main screen's tab jct 5 creates it. */
    private fun hall(): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The fragment goes into the host's content view with commitNow, so its views exist before
        // settle() lets the server data arrive.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, startServerMain { }).commitNow()
        AppHarness.settle()
        return host
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> opened(type: Class<T>): T {
        // Waits up to 3000 ms for a start without consuming it, then takes the intent and builds
        // the activity from it, so the extras the app set reach the new screen.
        AppHarness.settleUntil(3000) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { AppHarness.settle() }
    }

    private fun web() = matchRouteMap(ROUTER_CONTAINER_ACTIVITY)?.className

    private fun recordRow(host: Activity) = host.findViewById<RecyclerView>(R.id.record_recyclerView)

    @Test
    fun eachHallStyleShowsServicesAndRemembersTheOneUsed() {
        for (s in 1..3) {
            MMKVTenantOwner.clear()
            style(s)
            val hall = hall()
            val shown = AppHarness.dump(hall, "service-$s-hall")
            // The layouts use different list ids, so the lookup falls back from recyclerView to
            // recycler_view.
            val list = hall.findViewById<RecyclerView>(R.id.recyclerView) ?: hall.findViewById(R.id.recycler_view)
            assertTrue("style $s: $shown ${list.adapter?.itemCount} ${list.height}", shown.containsAll(listOf("社保查询", "公积金查询")))
            assertFalse(recordRow(hall).isShown)
            AppHarness.clickText(hall.window.decorView, "公积金查询")
            // Taking the started intent here consumes it, so the web start from one loop pass is
            // never read in the next.
            val web = shadowOf(app).nextStartedActivity
            assertEquals(web(), web.component?.className)
            // The pause lets the record row update; the used service then shows in it.
            AppHarness.settle(500)
            assertTrue(recordRow(hall).isShown)
            assertTrue(AppHarness.visibleTexts(recordRow(hall)).contains("公积金查询"))
        }
    }

    @Test
    fun moreOpensAllServicesOnItsCategoryAndTabsSwitchTheList() {
        // Appends two renamed deep copies of the first entry to the first category; deepCopy keeps
        // the new entries separate from the original, and 不动产登记 is expected on the full list later
        // on.
        server.server.store().get("service").asJsonObject.getAsJsonArray("services")[0].asJsonObject
            .getAsJsonArray("serviceEntityList").apply { add(get(0).asJsonObject.deepCopy().apply { addProperty("name", "医保查询") }); add(get(0).asJsonObject.deepCopy().apply { addProperty("name", "不动产登记") }) }
        style(1)
        val hall = hall()
        hall.findViewById<View>(R.id.tv_more).performClick()
        val all = opened(ServiceSearchActivity::class.java)
        val shown = AppHarness.dump(all, "service-4-all")
        assertTrue(shown.toString(), shown.containsAll(listOf("不动产登记", "便民电话")))
        // Tapping the 生活服务 tab swaps the list contents: 公交查询 appears and 社保查询 from the first
        // category is gone.
        AppHarness.clickText(all.window.decorView, "生活服务")
        val life = AppHarness.visibleTexts(all.findViewById(R.id.recycler_view))
        assertTrue(life.toString(), life.contains("公交查询") && !life.contains("社保查询"))
        AppHarness.clickText(all.findViewById(R.id.recycler_view), "公交查询")
        assertEquals(web(), shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun contactsShowFirstCategoryAndDialPickedNumber() {
        // Jump family 2 with content type 28 opens the contacts screen, which shows its first
        // category from the start.
        startDetails(app, "2", "28")
        val contacts = opened(ServiceContactsActivity::class.java)
        val shown = AppHarness.dump(contacts, "service-5-contacts")
        assertTrue(shown.toString(), shown.containsAll(listOf("市民服务热线", "12345")))
        AppHarness.clickText(contacts.window.decorView, "应急电话")
        assertTrue(AppHarness.visibleTexts(contacts.window.decorView).contains("急救中心"))
        AppHarness.clickText(contacts.window.decorView, "急救中心")
        // The number is offered in the shared bottom menu; its row dials it.
        val content = contacts.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The bottom menu is the last child added to the content view, and tapping its 120 row
        // starts a dial intent with the data tel:120.
        AppHarness.clickText(content.getChildAt(content.childCount - 1), "120")
        assertEquals("tel:120", shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun attachmentDownloadsThroughServiceIntoDocuments() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The service is created directly and its binder is registered with the shadow
        // application, so bindService from DownloadFile connects to this binder.
        val binder = Robolectric.buildService(DownFileService::class.java).create().get().onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownFileService::class.java), binder)
        val download = DownloadFile().bindService(host)
        // The pause lets the service connection be delivered before downloadFile is called.
        AppHarness.settle(300)
        var done: File? = null
        // The URL is the server's own file path, and the onComplete callback hands back the stored
        // file.
        download.downloadFile(server.server.baseUrl() + "files/icons/avatar.png", "guide.png") { onComplete { done = it.file } }
        AppHarness.settleUntil { done != null }
        assertTrue(done!!.exists() && done!!.length() > 0)
        // The downloaded bytes must equal the server's source file, read through a path relative
        // to the test's working directory.
        assertTrue(done!!.readBytes().contentEquals(File("stubs/server/data/files/icons/avatar.png").readBytes()))
    }
}
