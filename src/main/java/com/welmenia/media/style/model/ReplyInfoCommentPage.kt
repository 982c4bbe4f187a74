/*
 * Describes one page of comment records with its paging counters and an optional nested page of
 * the same type, and flattens all of it into a Parcel. writeToParcel and createFromParcel must
 * walk the fields in the same order: three ints, a presence flag and the list, two ints, then a
 * presence flag and the nested page.
 */
package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

data class ReplyInfoCommentPage(
    var current : kotlin.Int,
    var hitCount : kotlin.Boolean,
    var pages : kotlin.Int,
    var records : MutableList<CommentList>?,
    var size : kotlin.Int,
    var total : kotlin.Int,
    var replyInfoCommentPage: ReplyInfoCommentPage?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(current)
        dest.writeInt(if (hitCount) 1 else 0)
        dest.writeInt(pages)
        // A leading 0 or 1 marks whether the list exists, so a null list and an empty list stay
        // distinct; an empty list writes 1 and then a count of 0.
        if (records == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(records!!.size)
            records!!.forEach {
                it.writeToParcel(dest,flags)
            }
        }
        dest.writeInt(size)
        dest.writeInt(total)
        if (replyInfoCommentPage == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The nested page writes itself the same way, so a chain of pages is written until the
            // first null link.
            replyInfoCommentPage!!.writeToParcel(dest,flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplyInfoCommentPage> {
            override fun createFromParcel(parcel: Parcel): ReplyInfoCommentPage {
                return ReplyInfoCommentPage(
                    parcel.readInt(),parcel.readInt() != 0,parcel.readInt(),
                    if(parcel.readInt()==0){
                        null
                    }else{
                        // items are written back to back without per-item markers
                        val count = parcel.readInt()
                        val list = ArrayList<CommentList>(count)
                        for (i in 0 until count) {
                            list.add(CommentList.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    parcel.readInt(),parcel.readInt(),
                    if(parcel.readInt()==0){
                        null
                    }else{
                        // Calls this same creator again, so the nested page is read with the same
                        // layout as its parent.
                        createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<ReplyInfoCommentPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
