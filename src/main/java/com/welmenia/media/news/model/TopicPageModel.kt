/*
 * Holds a topic page as nested Parcelable models: a topic with optional child subjects, a paged
 * list of content records, share fields and a few flags. Each class writes its fields in a fixed
 * order in writeToParcel, and its private Parcel constructor reads them back in that same order.
 * Nested objects are written inline by the child's writeToParcel and read back through the child's
 * CREATOR. A nullable value is preceded by a marker int, 0 for null and 1 for present, and a list
 * adds its size after the marker, so both sides must change together or every later read shifts.
 */
package com.welmenia.media.news.model

import android.os.Parcel
import android.os.Parcelable

data class TopicPageModel(
        val childSubjectList: MutableList<ChildSubject>?,
        val contentPageList: ContentPageList?,
        val image: String?,
        val subjectId: String,
        val title: String?,
        val shareUrl: String?,
        val shareImageUrl: String?,
        val shareTitle: String?,
        val shareDescription: String?,
        val subjectType: Int?,
        val subjectStyle: Int?,
        val isCollected: Boolean? = false,
) : Parcelable {

    /**
     * True whenever subjectStyle is null, whatever the other fields hold, so a topic written with
     * a style-marker of 0 reads back as a child subject.
     */
    val isChildSubject get() = subjectStyle == null

    /**
     * Mirrors writeToParcel below field for field; the first int is the presence marker for
     * childSubjectList, and the list is null when the marker is 0.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.let {
                // The size follows the marker, so a two-item list arrives as 1, 2 and then two
                // inline ChildSubject blocks.
                val count=it.readInt()
                val childSubJects = mutableListOf<ChildSubject>()
                for (i in 0 until count) {
                    // Each createFromParcel call consumes exactly what ChildSubject.writeToParcel
                    // produced, which leaves the parcel positioned at the next child or at the
                    // contentPageList marker.
                    val childSubject =
                            ChildSubject.createFromParcel(parcel)
                    childSubJects.add(childSubject)
                }
                childSubJects
            },
            if (parcel.readInt() == 0) null else ContentPageList.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt()==0) null else parcel.readInt(),
            if(parcel.readInt()==0) null else parcel.readInt(),
            if(parcel.readInt()==0) null else parcel.readInt()!=0

    ) {
    }

    /**
     * current and pages are always written as plain ints, while records may be null and carries
     * its own marker.
     */
    data class ContentPageList(
            val current: Int,
            val pages: Int,
            var records: MutableList<Record>?
    ) : Parcelable {
        /**
         * Reads current, then pages, then the records marker, and after a nonzero marker the count
         * and that many Record blocks.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    mutableListOf<Record>().also {
                        for (i in 0 until count) {
                            it.add(Record.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
        ) {
        }

        /**
         * Parent constructors call this CREATOR directly to read a ContentPageList written inline,
         * right after its presence marker.
         */
        companion object CREATOR : Parcelable.Creator<ContentPageList> {
            override fun createFromParcel(parcel: Parcel): ContentPageList {
                return ContentPageList(parcel)
            }

            override fun newArray(size: Int): Array<ContentPageList?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Write order here must match the private constructor above, or the records that follow
         * will be read from the wrong offset.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(current)
            parcel.writeInt(pages)
            if (records == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // records is a var, so Kotlin cannot smart-cast it after the null check; the !!
                // relies on no other thread clearing it during the write.
                parcel.writeInt(records!!.size)
                for (record in records!!) {
                    record.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Zero states that the parcel carries no file descriptors or other special objects; the
         * same holds for every class here.
         */
        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Every field has a default, so a Record can be built from contentId alone; type is a var and
     * can be changed after construction.
     */
    data class Record(
            val contentId: String = "",
            val contentImage: String? = null,
            val contentTitle: String? = null,
            val contentType: String? = null,
            val newsType: String? = null,
            val publishTime: String? = null,
            val shareUrl: String? = null,
            val subjectId: String? = null,
            val viewCount: String? = null,
            val childSubjectList: MutableList<ChildSubject>? = null,
            val videoDuration: String? = null,
            val liveStatus: String? = null,
             var type: Int? = null,
            val collectCount: String? = null,
            val commentCount: String? = null,
            val likeCount: String? = null,
            val forwarCount: String? = null,
            val isLike: Boolean = false,
                  ) : Parcelable {
        /**
         * Reads the nine leading strings in write order, with contentId first and asserted
         * non-null to match its non-null declaration.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()!=0) {
                    // The count follows the childSubjectList marker, exactly as in the topic-level
                    // list.
                    val count=parcel.readInt()
                    val list= mutableListOf<ChildSubject>()
                    for(i in 0 until count){
                        list.add(ChildSubject.createFromParcel(parcel))
                    }
                    list
                } else null,
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()!=0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
        ) {

        }

        /**
         * The ContentPageList constructor calls this once per record while it loops over the
         * stored count.
         */
        companion object CREATOR : Parcelable.Creator<Record> {
            override fun createFromParcel(parcel: Parcel): Record {
                return Record(parcel)
            }

            override fun newArray(size: Int): Array<Record?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The order here is fixed by the Record constructor above: nine strings, the child list,
         * two strings, type, four count strings, then isLike.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contentId)
            parcel.writeString(contentImage)
            parcel.writeString(contentTitle)
            parcel.writeString(contentType)
            parcel.writeString(newsType)
            parcel.writeString(publishTime)
            parcel.writeString(shareUrl)
            parcel.writeString(subjectId)
            parcel.writeString(viewCount)
            if(childSubjectList==null){
                parcel.writeInt(0)
            }else {
                parcel.writeInt(1)
                parcel.writeInt(childSubjectList.size)
                childSubjectList.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(videoDuration)
            parcel.writeString(liveStatus)
            // type uses a marker so that null and zero stay distinct; with type = 0 the parcel
            // receives 1 then 0.
            if(type==null){
                parcel.writeInt(0)
            }else {
                parcel.writeInt(1)
                // type is a var, so the null check cannot smart-cast it and the value is unwrapped
                // explicitly.
                parcel.writeInt(type!!)
            }
            parcel.writeString(collectCount)
            parcel.writeString(commentCount)
            parcel.writeString(likeCount)
            parcel.writeString(forwarCount)
            // isLike is non-null, so it is written as a bare 1 or 0 with no marker, and the reader
            // treats any nonzero value as true.
            parcel.writeInt(if (isLike) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * isSelected is a var, so callers can toggle the selection without copying the object.
     */
    data class ChildSubject(
            val contentPageList: ContentPageList?,
            val image: String?,
            val subjectId: String,
            val title: String?,
            val batchCode: String?,
            var isSelected:Boolean?=false
    ) : Parcelable {


        /**
         * The nested contentPageList comes first behind its marker, so a ChildSubject read starts
         * with that marker int.
         */
        private constructor(parcel: Parcel) : this(
                if(parcel.readInt()==0) null else ContentPageList.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readInt()!=0
        ) {
        }

        companion object CREATOR : Parcelable.Creator<ChildSubject> {
            override fun createFromParcel(parcel: Parcel): ChildSubject {
                return ChildSubject(parcel)
            }

            override fun newArray(size: Int): Array<ChildSubject?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * When present, the content page is written inline after a 1 marker, which places its
         * records before this subject's own strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if(contentPageList==null) {
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                contentPageList.writeToParcel(parcel, flags)
            }
            parcel.writeString(image)
            parcel.writeString(subjectId)
            parcel.writeString(title)
            parcel.writeString(batchCode)
            // isSelected keeps three states: null becomes 0; true becomes 1, 1; false becomes 1,
            // 0.
            if(isSelected==null){
                parcel.writeInt(0)
            }else {
                parcel.writeInt(1)
                parcel.writeInt(if(isSelected==true) 1 else 0)
            }

        }


        override fun describeContents(): Int {
            return 0
        }


    }

    /**
     * Must mirror the private constructor: child list, content page, seven strings, then
     * subjectType, subjectStyle and isCollected, each behind a marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(childSubjectList==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(childSubjectList.size)
            childSubjectList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if(contentPageList==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            contentPageList.writeToParcel(parcel, flags)
        }
        parcel.writeString(image)
        parcel.writeString(subjectId)
        parcel.writeString(title)
        parcel.writeString(shareUrl)
        parcel.writeString(shareImageUrl)
        parcel.writeString(shareTitle)
        parcel.writeString(shareDescription)
        if(subjectType==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(subjectType)
        }
        if(subjectStyle==null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(subjectStyle)
        }
        // isCollected follows the same three-state layout as isSelected, so null, false and true
        // all survive a round trip.
        if(isCollected==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(isCollected==true) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild a TopicPageModel; newArray returns an array filled with
     * nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<TopicPageModel> {
        override fun createFromParcel(parcel: Parcel): TopicPageModel {
            return TopicPageModel(parcel)
        }

        override fun newArray(size: Int): Array<TopicPageModel?> {
            return arrayOfNulls(size)
        }
    }
}
