// Stand-in for Net's Progress: bytes moved so far of a request or download body.
package com.drake.net.component

class Progress(
    var currentByteCount: Long = 0,
    var totalByteCount: Long = -1
) {
    /** Whole percent done, 0 while the total is unknown. */
    fun progress(): Int =
        if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt().coerceIn(0, 100)
}
