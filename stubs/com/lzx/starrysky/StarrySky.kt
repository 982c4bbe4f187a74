// Stand-in for StarrySky's entry object: the one player control plus notification switches.
package com.lzx.starrysky

import com.lzx.starrysky.control.PlayerControl

object StarrySky {
    internal var installed = false
    internal var isOpenNotification = false
    internal var notificationType = 1
    private var control: PlayerControl? = null

    fun with(): PlayerControl = control ?: PlayerControl().also { control = it }

    fun openNotification() { isOpenNotification = true }
    fun closeNotification() { isOpenNotification = false }
    fun changeNotification(notificationType: Int) { this.notificationType = notificationType }
    fun setIsOpenNotification(open: Boolean) { isOpenNotification = open }

    fun release() {
        control?.release()
        control = null
    }
}
