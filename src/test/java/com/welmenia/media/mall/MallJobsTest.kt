/*
 * Exercises the points mall end to end under Robolectric, with a signed-in user who holds 1200
 * points. The flows covered are exchange with address picking, address edit and delete, orders and
 * their cancellation, the points record, daily sign-in and earning tasks. Navigation starts
 * through TheRouter or the mall's start functions. The next helper waits for the resulting start,
 * pops it from the application's queue and builds the activity by hand. Results between activities
 * are delivered by hand with receiveResult. Each test checks both the visible texts and the JSON
 * records in the server's store: the user's "integral" and the "mallOrders", "mallAddresses" and
 * "integralRecords" lists.
 */
package com.welmenia.media.mall

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.therouter.TheRouter
import com.welmenia.media.AppHarness
import com.welmenia.media.ServerRule
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.mall.ui.activity.AddressActivity
import com.welmenia.media.mall.ui.activity.AddressManageActivity
import com.welmenia.media.mall.ui.activity.EarnIntegralActivity
import com.welmenia.media.mall.ui.activity.GoodsDetailActivity
import com.welmenia.media.mall.ui.activity.IntegralRecordActivity
import com.welmenia.media.mall.ui.activity.MallMainActivity
import com.welmenia.media.mall.ui.activity.MallOrderDetailActivity
import com.welmenia.media.mall.ui.activity.OrderListActivity
import com.welmenia.media.mall.ui.activity.PayActivity
import com.welmenia.media.mall.ui.activity.PayResultActivity
import com.welmenia.media.mall.ui.activity.SignInActivity
import com.welmenia.media.mall.viewmodels.CreateOrderViewModel
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.provider.mall.startEarnIntegral
import com.welmenia.media.provider.mall.startSignIn
import com.welmenia.media.style.model.OrderCreaterModel
import com.welmenia.media.style.utils.IntegralManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The points mall from its route, signed in with points, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MallJobsTest {

    /**
     * A fresh ServerRule per test, so the store's users, orders and addresses start from the
     * served data each time.
     */
    @get:Rule
    val server = ServerRule()

    /**
     * These are getters, not stored values, so each use reads the store and user record as they
     * are now; user is the record with userId "10001".
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = server.server.store()
    private val user: JsonObject get() = store.find("users", "userId", "10001")

    @Before
    fun signedInWithPoints() {
        // Agreement is set so no screen stops at the privacy dialog.
        MMKVAppSettings.isAgreement = true
        // The province, city and district here are the ones later expected in an added address
        // whose area was never picked.
        MMKVAppSettings.weather = WeatherLiveModel("四川省", "成都市", "武侯区", null, null, null, null, null, null, null, null, null)
        server.signIn()
        // The balance is set after signIn and before any screen reads it; worked sums below start
        // from 1200.
        user.addProperty("integral", 1200)
    }

    /** Builds the screen the last navigation started, after the router's pre-call if any. */
    private inline fun <reified T : Activity> next(): T {
        // Waits until a start is recorded, because a router pre-call can delay the start past a
        // single settle.
        AppHarness.settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { AppHarness.settle() }
    }

    private fun texts(activity: Activity) = AppHarness.visibleTexts(activity.window.decorView)

    /**
     * A toast with its own view is read through that view's visible texts joined together; a plain
     * toast falls back to its text, and no toast gives null.
     */
    private fun lastToast(): String? = ShadowToast.getLatestToast()?.let { t ->
        t.view?.let { AppHarness.visibleTexts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * The mall main screen is reached by its route, as other parts of the app reach it.
     */
    private fun openMall(): MallMainActivity {
        TheRouter.build("/mall/main").navigation()
        return next()
    }

    /** Taps [view] as a finger does, once it shows with a size. */
    private fun tap(view: View) {
        // The assertion message gives the size, so a view with no layout fails here with its
        // dimensions rather than by ignoring the touch.
        assertTrue("${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down then an up at the view's centre goes through the view's touch handling,
            // unlike performClick, so it also needs the view laid out with a size.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0))
        AppHarness.settle()
    }

    /**
     * Lookups for the sheet must go through the dialog's own window, since the sheet's views are
     * not in the activity's view tree.
     */
    private fun exchangeSheet(detail: FragmentActivity): View =
        (detail.supportFragmentManager.findFragmentByTag("ExchangeDialog") as DialogFragment).dialog!!.window!!.decorView

    /** From the address list, adds an address through the editor and returns to the list. */
    private fun addAddress(manage: AddressManageActivity, name: String, phone: String, wrongPhone: String? = null) {
        manage.findViewById<View>(R.id.btn_save).performClick()
        // The editor is started for a result from the manage screen.
        val request = shadowOf(manage).nextStartedActivityForResult
        // The same start is also recorded on the application's queue; popping it here keeps a
        // later next() from seeing the editor instead of the next screen.
        shadowOf(app).nextStartedActivity
        val editor = Robolectric.buildActivity(AddressActivity::class.java, request.intent).setup().get()
        // A new address is titled so and offers nothing to delete.
        assertEquals(listOf("新增地址", false), listOf(editor.findViewById<TextView>(R.id.tv_title).text.toString(), editor.findViewById<View>(R.id.tv_delete).isShown))
        editor.findViewById<EditText>(R.id.et_receiverName).setText(name)
        editor.findViewById<EditText>(R.id.et_address).setText("人民南路 1 号")
        if (wrongPhone != null) {
            editor.findViewById<EditText>(R.id.et_phone).setText(wrongPhone)
            editor.findViewById<View>(R.id.btn_save).performClick()
            AppHarness.settle(500)
            // Here "1390000" (seven digits) is refused with this toast and the editor stays open.
            assertEquals("请输入正确的手机号", lastToast())
            assertFalse(editor.isFinishing)
        }
        editor.findViewById<EditText>(R.id.et_phone).setText(phone)
        editor.findViewById<View>(R.id.btn_save).performClick()
        AppHarness.settleUntil { editor.isFinishing }
        // The editor's result code is passed back by hand, because activities built separately get
        // no results from each other.
        shadowOf(manage).receiveResult(request.intent, shadowOf(editor).resultCode, null)
        AppHarness.settle()
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun exchangeFromGoodsDetailWithPickedAddressCreatesOrderAndSpendsPoints() {
        val mall = openMall()
        assertTrue(AppHarness.dump(mall, "mall-1-main").containsAll(listOf("1200", "定制帆布袋", "保温杯", "城市书签")))
        // A goods card reads its picture, then its name, then its points.
        AppHarness.readsDown(mall.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0), R.id.goods_image, R.id.goods_name, R.id.goods_integral)
        AppHarness.clickText(mall.window.decorView, "保温杯")
        val detail = next<GoodsDetailActivity>()
        assertTrue(texts(detail).containsAll(listOf("保温杯", "500积分", "304 不锈钢内胆，保温 12 小时。")))
        // The goods' served picture shows in its list.
        val picture = detail.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) as? ImageView
        assertTrue("$picture", picture != null && picture.isShown && picture.width > 0 && picture.height > 0 && picture.drawable != null)
        AppHarness.dump(detail, "mall-goods-detail")
        AppHarness.clickText(detail.window.decorView, "积分兑换")
        var sheet = exchangeSheet(detail)
        // The count goes from 1 to 2 here, which the pay screen and the order later show as 2 ×
        // 500 = 1000 points.
        sheet.findViewById<View>(R.id.add_root).performClick()
        AppHarness.settle(300)
        // Without an address the sheet refuses and opens nothing.
        sheet.findViewById<View>(R.id.btn_exchange).performClick()
        AppHarness.settle(500)
        assertEquals("请完善收货信息", lastToast())
        // Nothing was started, so the refused exchange also left no screen in the queue.
        assertNull(shadowOf(app).peekNextStartedActivity())

        tap(sheet.findViewById(R.id.ll_add_address))
        val manage = next<AddressManageActivity>()
        assertTrue(texts(manage).contains("暂无数据"))
        addAddress(manage, "张三", "13900000002", wrongPhone = "1390000")
        addAddress(manage, "李四", "13900000003")
        // Both rows read "name phone"; the first address was saved only with its corrected phone.
        assertTrue(AppHarness.dump(manage, "mall-2-addresses").containsAll(listOf("张三 13900000002", "李四 13900000003")))
        assertEquals(2, store.list("mallAddresses").size())
        AppHarness.clickText(manage.window.decorView, "李四 13900000003")
        // Picking a row returns the chosen address to the sheet and closes the list.
        assertTrue(manage.isFinishing)

        // The sheet is looked up again before its texts are read after the list closes.
        sheet = exchangeSheet(detail)
        // The area comes from the weather location set before the test and the street from the
        // editor.
        assertTrue(AppHarness.visibleTexts(sheet).containsAll(listOf("李四 13900000003", "四川省成都市武侯区人民南路 1 号")))
        assertTrue(sheet.findViewById<View>(R.id.address_root).height > 0)
        sheet.findViewById<View>(R.id.btn_exchange).performClick()
        val pay = next<PayActivity>()
        assertTrue(AppHarness.dump(pay, "mall-3-pay").containsAll(listOf("李四 13900000003", "保温杯", "1000积分")))
        pay.findViewById<View>(R.id.btn_exchange).performClick()
        val result = next<PayResultActivity>()
        assertTrue(AppHarness.dump(result, "mall-4-result").containsAll(listOf("兑换成功", "1000积分")))
        AppHarness.clickText(result.window.decorView, "返回")
        // Leaving the result screen returns to the mall main screen.
        next<MallMainActivity>()

        // 1200 − 1000 = 200 points remain after the exchange.
        assertEquals(200, user.get("integral").asInt)
        val order = store.list("mallOrders").single().asJsonObject
        // The single stored order keeps the picked receiver and the count and total from the
        // sheet, read as strings.
        assertEquals(listOf("李四", "2", "1000"), listOf("receiverName", "count", "integralTotalPrice").map { order.get(it).asString })
    }

    // edit one address and delete another from the list
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun addressEditAndDelete() {
        // Two stored addresses for user "10001"; only "a1" is default, and the row order follows
        // the seeding order.
        for ((id, name) in listOf("a1" to "张三", "a2" to "李四")) store.add("mallAddresses", JsonObject().apply {
            for ((k, v) in listOf("id" to id, "userId" to "10001", "receiverName" to name, "receiverPhone" to "13900000002", "receiverProvince" to "四川省",
                "receiverCity" to "成都市", "receiverRegion" to "武侯区", "receiverAddress" to "人民南路 1 号")) addProperty(k, v)
            addProperty("isDefault", id == "a1")
        })
        TheRouter.build("/mall/addressManage").navigation()
        val manage = next<AddressManageActivity>()
        val list = manage.findViewById<RecyclerView>(R.id.recycleView)
        // Only the default address's row says 默认; the list's button adds an address.
        assertEquals(listOf(true, false), (0..1).map { AppHarness.visibleTexts(list.findViewHolderForAdapterPosition(it)!!.itemView).contains("默认") })
        assertEquals("新增地址", manage.findViewById<TextView>(R.id.btn_save).text.toString())
        // Each pair names a row and what to do in its editor: row 0 is renamed and moved to
        // another region, and row 1 is deleted.
        for ((row, edit) in listOf(0 to { e: AddressActivity ->
                e.findViewById<EditText>(R.id.et_receiverName).setText("张三丰")
                // The first tap on the area field opens the region picker; 省/市/区 are picked by tapping.
                tap(e.findViewById(R.id.et_location))
                AppHarness.settleUntil { texts(e).containsAll(listOf("四川省", "广东省", "浙江省")) }
                for (region in listOf("广东省", "深圳市", "南山区")) AppHarness.clickText(e.window.decorView, region)
                // The picked province, city and district show joined by " | ".
                assertEquals("广东省 | 深圳市 | 南山区", e.findViewById<EditText>(R.id.et_location).text.toString())
                e.findViewById<View>(R.id.btn_save).performClick() },
            1 to { e: AddressActivity -> e.findViewById<View>(R.id.tv_delete).performClick() })) {
            // The row's edit control shows its art and is tapped where it shows.
            tap(list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<ImageView>(R.id.iv_edit).also { assertNotNull(it.drawable) })
            // The start is taken from the manage screen's for-result queue.
            val request = shadowOf(manage).nextStartedActivityForResult
            val editor = Robolectric.buildActivity(AddressActivity::class.java, request.intent).setup().get()
            assertEquals("修改地址", editor.findViewById<TextView>(R.id.tv_title).text.toString())
            // The form reads top to bottom: title bar, name, phone, area, address, the default switch (saying so), then 保存.
            AppHarness.readsDown(editor.window.decorView, R.id.titleBar, R.id.et_receiverName, R.id.et_phone, R.id.et_location, R.id.et_address, R.id.default_view, R.id.btn_save)
            assertEquals("设为默认地址", editor.findViewById<TextView>(R.id.default_view).text.toString())
            edit(editor)
            AppHarness.settleUntil { editor.isFinishing }
            // The result goes back by hand, as in addAddress, so the list reloads after each edit
            // or delete.
            shadowOf(manage).receiveResult(request.intent, shadowOf(editor).resultCode, null)
            AppHarness.settle()
        }
        val rows = texts(manage)
        // The renamed row shows and the deleted one is gone.
        assertTrue(rows.toString(), rows.contains("张三丰 13900000002") && !rows.contains("李四 13900000002"))
        // The store keeps just the edited address, with its new name and region; the delete
        // removed "a2".
        assertEquals(listOf("张三丰 广东省 深圳市 南山区"), store.list("mallAddresses").map { a ->
            listOf("receiverName", "receiverProvince", "receiverCity", "receiverRegion").joinToString(" ") { a.asJsonObject.get(it).asString } })
    }

    @Test
    fun ordersListDetailCancelAndPointsRecord() {
        val mall = openMall()
        // Orders are created straight through the view model for "g1" and "g2", waiting after each
        // until the store holds an order for that product.
        for (id in listOf("g1", "g2")) {
            // The DTO passes 0 for both price fields, yet the balance still drops, so the points
            // charged come from the goods themselves.
            val dto = OrderCreaterModel(1, 0, 0, null, id, null, 1, "成都市人民南路 1 号", "张三", "13900000002", "10001", 1)
            CreateOrderViewModel().createOrder(dto)
            AppHarness.settleUntil { store.list("mallOrders").any { it.asJsonObject.get("productId").asString == id } }
        }
        // 1200 − 200 (定制帆布袋) − 500 (保温杯) = 500, as the points record below lists.
        assertEquals(500, user.get("integral").asInt)
        // The click is limited to the title bar, so only its "兑换记录" control is matched.
        mall.findViewById<View>(R.id.titleBar).let { bar -> AppHarness.clickText(bar, "兑换记录") }
        val list = next<OrderListActivity>()
        assertTrue(AppHarness.dump(list, "mall-5-orders").containsAll(listOf("保温杯", "定制帆布袋", "待发货")))
        AppHarness.clickText(list.window.decorView, "保温杯")
        val detail = next<MallOrderDetailActivity>()
        assertTrue(texts(detail).containsAll(listOf("保温杯", "张三", "13900000002", "待发货", "500积分")))
        detail.findViewById<View>(R.id.tv_order_operation).performClick()
        AppHarness.settle(500)
        // The operation first asks for confirmation; "确定" is what cancels the order.
        AppHarness.clickText(detail.window.decorView, "确定")
        AppHarness.settleUntil { texts(detail).contains("已取消") }
        // Cancelling refunds the 500 points: 500 + 500 = 1000.
        assertEquals(1000, user.get("integral").asInt)
        AppHarness.settle()
        // The order list is still alive under the detail screen and shows the new status after
        // settling.
        assertTrue(texts(list).contains("已取消"))

        mall.findViewById<View>(R.id.integral_record_btn).performClick()
        val record = next<IntegralRecordActivity>()
        val rows = AppHarness.dump(record, "mall-6-record")
        // The record shows the balance of 1000, the two charges and the +500 refund.
        assertTrue(rows.toString(), rows.containsAll(listOf("1000", "兑换保温杯", "-500", "兑换定制帆布袋", "-200", "兑换取消", "+500")))
    }

    @Test
    fun signInAddsTheServedRuleOncePerDay() {
        startSignIn()
        val page = next<SignInActivity>()
        // Opening the page shows the served rule, and the page then signs in by itself.
        assertTrue(AppHarness.dump(page, "mall-7-signin").contains("每日签到可得5积分"))
        AppHarness.settleUntil { store.list("integralRecords").size() > 0 }
        AppHarness.settle()
        // 1200 + 5 = 1205 after the first sign-in of the day.
        assertEquals(1205, user.get("integral").asInt)

        startSignIn()
        next<SignInActivity>()
        AppHarness.settle()
        // A second opening on the same day adds neither points nor a record; it only shows this
        // toast.
        assertEquals("今日已签到", lastToast())
        assertEquals(1205, user.get("integral").asInt)
        assertEquals(1, store.list("integralRecords").size())
    }

    @Test
    fun earnTasksListWithProgressAndGoButtonsOpenTargets() {
        // A comment grants points before the page opens, so the balance reads 1202 and the comment
        // task shows progress 1 of 5.
        IntegralManager().addIntegralComment("n1")
        AppHarness.settleUntil { store.list("integralRecords").size() > 0 }
        startEarnIntegral()
        val earn = next<EarnIntegralActivity>()
        val tasks = AppHarness.dump(earn, "mall-8-earn")
        assertTrue(tasks.toString(), tasks.containsAll(listOf("1202", "每日签到", "0/1", "去签到", "发表评论", "1/5", "去评论")))
        // All six tasks are counted through the adapter, since not every row need be laid out on
        // screen.
        assertEquals(6, earn.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        AppHarness.clickText(earn.window.decorView, "去签到")
        // "去签到" goes through the sign-in route, so its start is awaited before being read.
        AppHarness.settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(SignInActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        AppHarness.clickText(earn.window.decorView, "去评论")
        // The comment task's start is read at once, without a wait.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun exchangeSheetComesBackWithItsGoodsWhenTheScreenIsRecreated() {
        AppHarness.clickText(openMall().window.decorView, "保温杯")
        AppHarness.settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The controller is kept, not just the activity, so the screen can be recreated.
        val controller = Robolectric.buildActivity(GoodsDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        AppHarness.settle()
        AppHarness.clickText(controller.get().window.decorView, "积分兑换")
        // recreate() destroys and rebuilds the activity; the fragment manager brings back the
        // dialog by its tag, and its goods must come back with it.
        controller.recreate()
        AppHarness.settle()
        assertTrue(AppHarness.visibleTexts(exchangeSheet(controller.get())).containsAll(listOf("保温杯", "500积分")))
    }

    // too few points keep the sheet shut; an order the stand-in refuses shows the failure page
    @Test
    fun shortPointsAndRefusedOrder() {
        // 300 points are fewer than the 500 the cup costs, so the detail button reads "积分不足" and
        // tapping it opens no sheet.
        user.addProperty("integral", 300)
        val mall = openMall()
        AppHarness.clickText(mall.window.decorView, "保温杯")
        val detail = next<GoodsDetailActivity>()
        AppHarness.clickText(detail.window.decorView, "积分不足")
        assertNull(detail.supportFragmentManager.findFragmentByTag("ExchangeDialog"))

        val vm = CreateOrderViewModel()
        vm.createOrder(OrderCreaterModel(1, 500, 500, null, "g2", "保温杯", 1, "成都市人民南路 1 号", "张三", "13900000002", "10001", 20))
        // The order request is awaited through the view model's live data instead of the screen.
        AppHarness.settleUntil { vm.orderInLiveData.value != null }
        assertFalse(vm.orderInLiveData.value!!.isSuccess)
        assertEquals("积分不足", lastToast())
        // The refused order left nothing in the store.
        assertEquals(0, store.list("mallOrders").size())
    }
}
