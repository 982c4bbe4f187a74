/*
 * Runs a login flow inside a navigation host, choosing the first screen from the launching intent
 * and routing toolbar back clicks, system back and the back key through the nav controller.
 * onCreate must bind the controller before the listeners are added and the graph is set, and
 * withNav depends on that. Leaving from the login screen calls LoginHelper.onCancel before the
 * activity finishes.
 */
package com.welmenia.media.center.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginActivityBinding
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.widget.toolbar.OnSimpleTitleBarListener
import com.welmenia.media.extensions.viewBinding

class LoginActivity : BaseActivity(R.layout.center_login_activity) {

    /**
     * Assigned in onCreate, so calling withNav earlier throws for an uninitialized lateinit
     * property.
     */
    private lateinit var navController: NavController

    private val binding: CenterLoginActivityBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_fragment_host) as NavHostFragment
        navController = navFragment.navController
        onTitleBarEvent()
        startDestination()
    }

    fun withNav() = navController

    private fun onTitleBarEvent() {
        binding.bar.showTitleBarLightCompat()
        binding.bar.setOnTitleBarListener(object : OnSimpleTitleBarListener() {
            override fun onLeftClick(v: View?) {
                KeyboardUtils.hideSoftInput(this@LoginActivity)
                // finish() does not end this method, so the check below still runs and may pop the
                // back stack or call onCancel.
                if (navController.currentDestination?.id == R.id.login_interest) {
                    finish()
                }

                // Because of short-circuiting, the login screen never pops; any other screen pops
                // one destination, and cancels and finishes only when nothing was left to pop.
                if (navController.currentDestination?.id == R.id.login_loginfragment
                            || !navController.popBackStack()) {
                    LoginHelper.onCancel()
                    finish()
                }
            }
        })

        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            binding.bar.setTitle(if (destination.id == R.id.login_unablegetcodefragment){
                binding.bar.titleView.typeface = Typeface.DEFAULT_BOLD
                R.string.txt_unable_solution.toText()
            } else ""
            )

        }
    }

    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(this)
        if (navController.currentDestination?.id == R.id.login_interest) {
            finish()
        }
        // This still runs after finish(), so normal back handling proceeds.
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && navController.currentDestination?.id == R.id.login_loginfragment) {
            LoginHelper.onCancel()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun startDestination() {
        val graph = navController.navInflater.inflate(R.navigation.center_login_nav_graph).apply {
            // Having the "intent_data" extra switches the start screen to the phone-check screen,
            // and that same bundle is passed below as the start arguments.
            setStartDestination(if (intent != null && intent.hasExtra("intent_data")) {
                R.id.login_check_phone_login
            } else {
                R.id.login_loginfragment
            })
        }
        navController.setGraph(graph, intent?.getBundleExtra("intent_data"))
    }
}
