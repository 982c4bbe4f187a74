// Stand-in for Net's MediaConst: body media types of a BodyRequest.
package com.drake.net.request

import okhttp3.MediaType
import okhttp3.MultipartBody

object MediaConst {
    /**
     * Only FORM in this stub, unlike Net's MediaConst, which also has types such as JSON.
     */
    val FORM: MediaType = MultipartBody.FORM
}
