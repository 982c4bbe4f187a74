/*
 * Keeps at most one partial wake lock, created on the first acquire and timed out after ten
 * minutes, and drops it on release so the next acquire builds a new one.
 */
package com.lzx.starrysky.service

import android.content.Context
import android.os.PowerManager

object PowerLockHelper {

    private var mCellularLock: PowerManager.WakeLock? = null

    fun acquire(context: Context) {
        if (mCellularLock == null) {
            val mPowerManager: PowerManager? = context.getSystemService(PowerManager::class.java)
            if (mPowerManager != null && mPowerManager.isWakeLockLevelSupported(PowerManager.PARTIAL_WAKE_LOCK)) {
                mCellularLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WifiLockHelper Lock_Cellular")
                mCellularLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
            }
        }
    }

    fun release() {
        if (mCellularLock != null) {
            // Releasing a lock that is no longer held, for example after its timeout, throws, so
            // this is checked first.
            if (mCellularLock!!.isHeld) {
                mCellularLock?.release()
            }
        }
        mCellularLock = null
    }
}
