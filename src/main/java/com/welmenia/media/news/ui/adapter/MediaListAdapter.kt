/*
 * Shows a multi-type list of content records. getItemType maps each record to one of the type
 * constants, and the init block registers one provider per constant with its layout. The
 * constructor's activity, lifecycle and display flags are used only to build those providers and
 * are not kept as properties.
 */
package com.welmenia.media.news.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.adapter.media.MediaBigImageProvider
import com.welmenia.media.news.ui.adapter.media.MediaHLMultiImageProvider
import com.welmenia.media.news.ui.adapter.media.MediaHLSingleImageProvider
import com.welmenia.media.news.ui.adapter.media.MediaHLTextProvider
import com.welmenia.media.news.ui.adapter.media.MediaHLVideoProvider
import com.welmenia.media.news.ui.adapter.media.MediaMultiImageProvider
import com.welmenia.media.news.ui.adapter.media.MediaMusicProvider
import com.welmenia.media.news.ui.adapter.media.MediaSingleImageProvider
import com.welmenia.media.news.ui.adapter.media.MediaTextProvider
import com.welmenia.media.news.ui.adapter.media.MediaVideoProvider
import com.welmenia.media.style.R

class MediaListAdapter(
    activity: FragmentActivity,
    lifecycle: Lifecycle,
    showMediaHeaderRoot : Boolean = false ,
    needItemTop : Boolean = false,
    showBottomTime : Boolean = false
) : BaseProviderMultiAdapter<MediaInfoPageModel.Record>() {

    /**
     * For "1", "3", "4" and any unlisted type, a record with at least one image uses its style
     * value directly as the view type, so it picks whichever provider is registered under that
     * number. Example: style 3 with two images selects the multi-image provider. A null style, or
     * a null or empty image list, gives TYPE_TEXT.
     */
    override fun getItemType(data: List<MediaInfoPageModel.Record>, position: Int): Int {
        val item: MediaInfoPageModel.Record = data[position]
        when(item.jumpContentType){
            "1" ->{
                return if (!item.imageUrlList.isNullOrEmpty()){
                    item.style ?: TYPE_TEXT
                }else{
                    TYPE_TEXT
                }
            }
            "2" ->{
                return TYPE_VIDEO
            }
            "23" ->{
                // For headlines, a non-empty videoUrl wins over images. Otherwise more than one
                // image gives multi-image, exactly one gives single-image, and none gives text.
                // Example: no video and 3 images gives TYPE_HEADLINES_MULTI_IMAGE. The !! is
                // reached only after the isNullOrEmpty check has passed.
                return if (!item.videoUrl.isNullOrEmpty()){
                    TYPE_HEADLINES_VIDEO
                }else if (!item.imageUrlList.isNullOrEmpty()) run {
                    if (item.imageUrlList!!.size > 1){
                        TYPE_HEADLINES_MULTI_IMAGE
                    }else{
                        TYPE_HEADLINES_SINGLE_IMAGE
                    }
                } else{
                    TYPE_HEADLINES_TEXT
                }
            }
            "3" ->{
                return if (!item.imageUrlList.isNullOrEmpty()){
                    item.style ?: TYPE_TEXT
                }else{
                    TYPE_TEXT
                }
            }
            "4" ->{
                return if (!item.imageUrlList.isNullOrEmpty()){
                    item.style ?: TYPE_TEXT
                }else{
                    TYPE_TEXT
                }
            }
            "32" ->{
                return TYPE_MUSIC
            }
            "33" ->{
                return TYPE_BROADCAST
            }
            "34" ->{
                return TYPE_ALBUM
            }
            else -> {
                return if (!item.imageUrlList.isNullOrEmpty()){
                    item.style ?: TYPE_TEXT
                }else{
                    TYPE_TEXT
                }
            }
        }
    }

    /**
     * Music, broadcast and album are all handled by MediaMusicProvider with the same layout and
     * differ only by type. The video provider receives only showMediaHeaderRoot. The four headline
     * providers also get showBottomTime. lifecycle goes only to the headline video provider, and
     * activity only to the headline single-image provider.
     */
    init {
        addItemProvider(MediaSingleImageProvider(TYPE_SINGLE_IMAGE, R.layout.app_common_item_1, showMediaHeaderRoot ,needItemTop))
        addItemProvider(MediaMusicProvider(TYPE_MUSIC, R.layout.app_common_item_1, showMediaHeaderRoot ,needItemTop))
        addItemProvider(MediaMusicProvider(TYPE_BROADCAST, R.layout.app_common_item_1, showMediaHeaderRoot ,needItemTop))
        addItemProvider(MediaMusicProvider(TYPE_ALBUM, R.layout.app_common_item_1, showMediaHeaderRoot ,needItemTop))
        addItemProvider(MediaBigImageProvider(TYPE_BIG_IMAGE , R.layout.app_common_item_10 , showMediaHeaderRoot ,needItemTop))
        addItemProvider(MediaMultiImageProvider(TYPE_MULTI_IMAGE , R.layout.app_common_item_4, showMediaHeaderRoot ,needItemTop))
        addItemProvider(MediaTextProvider(TYPE_TEXT , R.layout.app_common_item_1_other2, showMediaHeaderRoot ,needItemTop))
        addItemProvider(MediaVideoProvider(TYPE_VIDEO , R.layout.list_video_item_not_play, showMediaHeaderRoot ))
        addItemProvider(MediaHLVideoProvider(TYPE_HEADLINES_VIDEO , R.layout.app_common_headlines_item, lifecycle , showMediaHeaderRoot ,needItemTop ,showBottomTime))
        addItemProvider(MediaHLSingleImageProvider(activity , TYPE_HEADLINES_SINGLE_IMAGE ,R.layout.app_common_headlines_single_image_item,showMediaHeaderRoot ,needItemTop ,showBottomTime ))
        addItemProvider(MediaHLMultiImageProvider( TYPE_HEADLINES_MULTI_IMAGE,R.layout.app_common_headlines_multi_image_item ,showMediaHeaderRoot ,needItemTop ,showBottomTime))
        addItemProvider(MediaHLTextProvider(TYPE_HEADLINES_TEXT, R.layout.app_common_headlines_item,showMediaHeaderRoot ,needItemTop ,showBottomTime))
    }

    companion object{
        /**
         * Types 1 to 3 are private, but getItemType can still return them through a record's style
         * value.
         */
        private const val TYPE_SINGLE_IMAGE = 1
        private const val TYPE_BIG_IMAGE = 2
        private const val TYPE_MULTI_IMAGE = 3
        const val TYPE_TEXT = 4
        const val TYPE_VIDEO = 5
        const val TYPE_HEADLINES_VIDEO = 6
        const val TYPE_HEADLINES_SINGLE_IMAGE = 7
        const val TYPE_HEADLINES_MULTI_IMAGE = 8
        const val TYPE_HEADLINES_TEXT = 9
        const val TYPE_MUSIC = 10
        const val TYPE_BROADCAST = 11
        const val TYPE_ALBUM = 12
    }


}
