/*
 * Supplies values for injected fields by reading them from the target screen's launch data. Only
 * items whose id is 0 are handled. A type named android.os.Bundle is read with getBundle, and any
 * of eight listed model class names is read with getParcelable. Each is read from an Activity's
 * intent extras or from a platform or androidx Fragment's arguments. Every other case returns
 * null.
 */
package com.welmenia.media.style.router

import android.app.Activity
import android.os.Parcelable
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

class CustomAutowiredParser : AutowiredParser {

    /**
     * Type names are compared ignoring case. The cast to T is unchecked, so the stored value's
     * class is not verified here.
     */
    override fun <T> parse(type: String?, target: Any?, item: AutowiredItem?): T? {
        if (item != null) {
            // A null item, a non-zero id, a missing key, a null intent or arguments, or a target
            // that is none of the three screen types all fall through to the null at the end.
            if (item.id == 0) {
                if ("android.os.Bundle".equals(type, true)) {
                    if (target is Activity) {
                        target.intent?.extras?.getBundle(item.key)?.let {
                            return it as T
                        }
                    } else if (target is android.app.Fragment) {
                        target.arguments?.getBundle(item.key)?.let {
                            return it as T
                        }
                    } else if (target is androidx.fragment.app.Fragment) {
                        target.arguments?.getBundle(item.key)?.let {
                            return it as T
                        }
                    }
                }
                else if ("com.welmenia.media.main.model.AdItem".equals(type, true)
                    || "com.welmenia.media.style.model.BottomTabModel".equals(
                        type,
                        true
                    )
                    || "com.welmenia.media.center.model.HelpCenterModel.Record".equals(
                        type,
                        true
                    )
                    || "com.welmenia.media.style.model.OrderCreaterModel".equals(
                        type,
                        true
                    )
                    || "com.welmenia.media.style.model.ComponentStyleModel".equals(
                        type,
                        true
                    )
                    || "com.welmenia.media.video.model.VideoDetailModel".equals(
                        type,
                        true
                    )
                    || "com.welmenia.media.mall.model.AddressBean".equals(
                        type,
                        true
                    )
                    || "com.welmenia.media.style.share.ShareModel".equals(
                        type,
                        true
                    )
                ) {
                    // The value is looked up with the same key in the same three places as the
                    // Bundle branch. For example, a field of type
                    // com.welmenia.media.mall.model.AddressBean with key "address" on an Activity
                    // gets intent.extras.getParcelable("address") when that is present.
                    if (target is Activity) {
                        target.intent?.extras?.getParcelable<Parcelable>(item.key)?.let {
                            return it as T
                        }
                    } else if (target is android.app.Fragment) {
                        target.arguments?.getParcelable<Parcelable>(item.key)?.let {
                            return it as T
                        }
                    } else if (target is androidx.fragment.app.Fragment) {
                        target.arguments?.getParcelable<Parcelable>(item.key)?.let {
                            return it as T
                        }
                    }
                }
            }
        }
        return null
    }

}
