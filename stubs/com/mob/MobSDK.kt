// Stand-in for MobSDK: remembers the user's privacy-policy answer (no Mob service runs).
package com.mob

object MobSDK {
    @Volatile
    var isPolicyGranted = false
        private set

    @JvmStatic
    fun submitPolicyGrantResult(granted: Boolean) { isPolicyGranted = granted }
}
