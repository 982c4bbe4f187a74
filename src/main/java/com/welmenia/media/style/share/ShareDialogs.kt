/*
 * Entry points that each hand their items and callback to one popup view class and show it with
 * XPopup.
 */
package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * With destroy-on-dismiss a closed popup is not reused, so every show() builds and shows a fresh
 * view.
 */
private fun Context.showSharePopup(popupView: BasePopupView) {
    XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .asCustom(popupView)
        .show()
}

/** 分享面板：第一行分享平台，第二行屏蔽/拉黑/举报；回调 (行, 位置) */
object ShareDialog {
    fun show(
        context: Context,
        items: List<ThirdPartyBuilder.Item>,
        shieldItems: List<ThirdPartyBuilder.Item> = emptyList(),
        action: (groupIndex: Int, itemIndex: Int) -> Unit
    ) {
        context.showSharePopup(ShareDialogPopup(context, items, shieldItems, action))
    }
}

/** 截图分享：回调 (位置, 保存的图片路径, 图片) */
object ShareSnapshotDialog {
    fun show(
        context: Context,
        items: List<ThirdPartyBuilder.Item>,
        snapBitmap: Bitmap?,
        qrBitmap: Bitmap?,
        action: (itemIndex: Int, imagePath: String, bitmap: Bitmap) -> Unit
    ) {
        context.showSharePopup(SnapshotPopupView(context, snapBitmap, qrBitmap, items, action))
    }
}

/** 视频分享 */
object ShareVideoDialog {
    fun show(context: Context, items: List<ThirdPartyBuilder.Item>, action: (itemIndex: Int) -> Unit) {
        context.showSharePopup(VideoSharePopupView(context, items, action))
    }
}

/** H5 图片分享 */
object ShareWebImageDialog {
    fun show(
        context: Context,
        items: List<ThirdPartyBuilder.Item>,
        imageUrl: String?,
        action: (itemIndex: Int) -> Unit
    ) {
        // Callbacks carrying a null index are dropped, so action only ever receives a position.
        context.showSharePopup(WebImageSharePopupView(context, imageUrl, items) { index ->
            if (index != null) action(index)
        })
    }
}
