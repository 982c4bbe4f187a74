/*
 * Binds an advertisement search result into the shared common item layout and routes its click.
 * convert always shows the ad tag, colors the title using the constructor's keyword and the theme
 * primary color, and shows the image block only when the item has an ad image URL. The duration
 * badge is set up only for adType 2, the same value that onItemClick uses to choose the video ad
 * screen over the generic details jump.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.provider.video.startVideoAd
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class AdProvider(private val keyword: String) : BaseComponentItemProvider<SearchItemModel, AppCommonItem1Binding> (){

    override fun convert(binding: AppCommonItem1Binding, position: Int, item: SearchItemModel) {
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
        binding.itemInclude.tvAd.isVisible = true
        // A null or empty adImgUrl hides the whole image card, and the badge is left untouched in
        // that case.
        if(!item.adImgUrl.isNullOrEmpty()){
            binding.cvImg.isVisible = true
            // The same placeholder drawable serves for both loading and error, so a failed load
            // looks like an unloaded one.
            binding.ivNews.loadImage(item.adImgUrl, placeholderId = R.mipmap.pic_placeholder_3_2, errorId = R.mipmap.pic_placeholder_3_2)
            // The badge visibility is set in both branches, so a binding reused for another item
            // never keeps an earlier item's badge.
            if(item.adType == 2){
                binding.reType.isVisible = item.adLength.isViewVideoTime()
                // A null adLength leaves the text null through the safe call.
                binding.ivVideo.text = item.adLength?.formatVideoTime()
            }else{
                binding.reType.isVisible = false
            }
        }else{
            binding.cvImg.isVisible = false
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: SearchItemModel) {
        // Any adType other than 2, including null, takes the generic details route.
        if(item.adType != 2){
            item.jumpDetails(itemView.context)
        }else{
            // The jump fields are handed over as string extras under fixed keys, and jumpTitle
            // carries item.title.
            startVideoAd {
                withString("jumpType",item.jumpType) //视频跳转类型
                withString("jumpContentType", item.jumpContentType) //视频跳转的内容分类
                withString("jumpId", item.jumpId) //视频跳转的内容ID
                withString("jumpUrl", item.jumpUrl) //视频跳转的链接
                withString("jumpTitle", item.title) //视频跳转的标题
                withString("jumpVideoUrl", item.videoUrl) //视频地址
            }
        }
    }

}
