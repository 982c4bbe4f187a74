/*
 * Backs a grid of picked media thumbnails that holds at most MAX_COUNT items and ends with an
 * extra "add" cell while the list is below that cap. Callers fill or change the list through
 * setList, addList, removeAll and delete, and each of these notifies the RecyclerView. The view
 * type of a position comes from isShowAddItem, and onBindViewHolder uses it to choose the cell's
 * role. Tapping the add cell invokes onSelectedCallback, and tapping a media cell passes its
 * current adapter position to the OnItemClickListener.
 */
package com.welmenia.media.platform.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnItemClickListener
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.imageview.RoundCornerImageView
import com.welmenia.media.style.R
import com.welmenia.media.widget.picture.isVideo
import com.welmenia.media.widget.picture.showMediaThumbnail

class GridImageAdapter(val context: Context) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {
    private var list = ArrayList<LocalMedia>()
    private var mItemClickListener: OnItemClickListener? = null

    fun delete(position: Int) {
        try {
            // Skips NO_POSITION and any index past the end; any other exception from the removal
            // is caught and printed.
            if (position != RecyclerView.NO_POSITION && list.size > position) {
                list.removeAt(position)
                notifyItemRemoved(position)
                // Rebinds the cells after the removed one so that their views match their new
                // indexes.
                notifyItemRangeChanged(position, list.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置图片数据
     */
    fun setList(list: List<LocalMedia>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addList(list: List<LocalMedia>) {
        // Nothing here trims the list to MAX_COUNT; once the list holds MAX_COUNT or more items,
        // getItemCount leaves out the add cell.
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun removeAll() {
        this.list.clear()
        notifyDataSetChanged()
    }

    /**
     * 获取图片集合
     */
    val data: List<LocalMedia>
        get() = list

    /**
     * For example, 3 items give 4 cells with the add cell last, while 9 items give exactly 9
     * cells.
     */
    override fun getItemCount(): Int {
        return if (list.size < MAX_COUNT) {
            list.size + 1
        } else {
            list.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }


    /**
     * Both view types inflate the same layout; the add cell differs only in its image and its
     * click handler.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = viewGroup.layoutInflater(R.layout.gv_filter_image)
        return ViewHolder(view)
    }

    /**
     * 创建ViewHolder
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mImg: RoundCornerImageView = itemView.findViewById(R.id.fiv)
        var ivPlay: ImageView = itemView.findViewById(R.id.iv_play)

    }

    /**
     * The add cell always sits at index list.size, so an empty list shows only the add cell, at
     * position 0.
     */
    private fun isShowAddItem(position: Int): Boolean {
        val size = if (list.size == 0) 0 else list.size
        return position == size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        //少于 9 张，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.pic_plat_upload)
            viewHolder.mImg.throttleClick {
                onSelectedCallback?.invoke()
            }
        } else {
            // This index is always inside the list, because the only position equal to list.size
            // is the add cell.
            val media = list[position]
            if (TextUtils.isEmpty(media.path)) {
                return
            }
            viewHolder.ivPlay.isVisible = media.isVideo
            media.showMediaThumbnail(viewHolder.mImg)
            //itemView 的点击事件
            viewHolder.itemView.onClick {
                // The position is read when the tap happens, so it still reflects any deletes made
                // after this cell was bound.
                mItemClickListener?.onItemClick(it, viewHolder.bindingAdapterPosition)
            }
        }
    }


    fun setOnItemClickListener(l: OnItemClickListener?) {
        mItemClickListener = l
    }

    /**
     * Called when the trailing add cell is tapped.
     */
    var onSelectedCallback: (() -> Unit)? = null

    companion object {
        const val TAG = "PictureSelector"
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
        const val MAX_COUNT = 9

    }
}
