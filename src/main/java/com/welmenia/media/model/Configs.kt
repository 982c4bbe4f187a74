/*
 * Carries a set of optional feature switches and settings, held as nullable ints, booleans,
 * strings, a string list, a SearchTabModel list and a nested AIBotUser, and lets them cross
 * process or component boundaries as an Android Parcelable. writeToParcel and the Parcel
 * constructor form a pair that must stay in the same field order with the same encoding. Each
 * nullable scalar is preceded by a presence int, 0 for null and 1 for present, and booleans travel
 * as ints. CREATOR rebuilds instances through the Parcel constructor, so a field added in one
 * place but not the other shifts every later read.
 */
package com.welmenia.media.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @param ashNodeId   显示 防伪溯源链接入口使用节点ID列表
 */
data class Configs(
    val ashNodeId: List<String>?,
    val disclaimerContent: String?,
    val isDisclaimer: Int?,
    val canLike: Int?,
    val canComment: Int?,
    val copypaste: Int?,
    val continuousLike: Int?,
    val groupReadDataShow: Int?,
    val logOnLike: Int?,
    val readDataShow: Int?,
    val antiTheftChainAddress: String?,
    val antiTheftChainKey: String?,
    val copyrightNotice: String?,
    val searchContentTypeList: List<SearchTabModel>?,
    val isQuestionDistribute: Int?,
    val textSearchingSwitch: Boolean?,
    val mianyangSwitch: Boolean?,
    val readDataIconIsFlame: Int?,
    val subjectReadDataShow: Int?,
    val readDuration: Int?,//提醒需要阅读的时间
    val loginAntiFraud: Int?,// 反欺诈开关
    val appStaying: Int?, // 是否开启 app 模拟器页面 1: 开启 0: 关闭
    val isQuestionProcessNotice: Int?,// 问答列表，问题未回复的情况下，用户是否选择匿名，及是否选择投诉线索（1：选择匿名 0：不选择匿名）
    val aiBotUser: AIBotUser?,
    val aiBotUserSwitch: Int?

) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so in each if the first readInt consumes the
     * presence flag and the second consumes the value. For example, isDisclaimer = 5 is written as
     * 1 then 5 and read back as 5, while null is written as a lone 0 and only that int is
     * consumed.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // After a non-zero flag the next int is the element count. A count of 3 maps the range
            // 1..3 to three SearchTabModel reads, and a count of 0 gives the empty range 1..0, so
            // an empty list survives as empty rather than null.
            if (it == 0) null
            else (1..parcel.readInt()).map { SearchTabModel.CREATOR.createFromParcel(parcel) }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else AIBotUser.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Writes in exactly the order the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The string list and the strings below carry no presence flag, because Parcel's string
        // writers record null themselves and the matching readers return null.
        parcel.writeStringList(ashNodeId)
        parcel.writeString(disclaimerContent)
        // Presence-flag pattern shared by every nullable Int: 0 alone for null, or 1 followed by
        // the value.
        if (isDisclaimer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDisclaimer)
        }
        if (canLike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(canLike)
        }
        if (canComment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(canComment)
        }
        if (copypaste == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(copypaste)
        }
        if (continuousLike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(continuousLike)
        }
        if (groupReadDataShow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupReadDataShow)
        }
        if (logOnLike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(logOnLike)
        }
        if (readDataShow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(readDataShow)
        }
        parcel.writeString(antiTheftChainAddress)
        parcel.writeString(antiTheftChainKey)
        parcel.writeString(copyrightNotice)
        // The let block returns Unit, which is non-null, so the elvis branch writes 0 only when
        // the list itself is null. Otherwise the flag, the size and each element follow.
        searchContentTypeList?.let {
            parcel.writeInt(1)
            parcel.writeInt(searchContentTypeList.size)
            for (i in searchContentTypeList) {
                // Each SearchTabModel writes its own layout, which SearchTabModel.CREATOR must
                // read back in step with the count above.
                i.writeToParcel(parcel, flags)
            }
        } ?: apply {
            parcel.writeInt(0)
        }
        if (isQuestionDistribute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isQuestionDistribute)
        }
        // A Boolean goes as flag 1 followed by 1 or 0. For example, false becomes 1, 0, and the
        // reader turns any non-zero value into true.
        if (textSearchingSwitch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(
                if (textSearchingSwitch) 1 else 0
            )
        }
        if (mianyangSwitch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(
                if (mianyangSwitch) 1 else 0
            )
        }
        if (readDataIconIsFlame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(readDataIconIsFlame)
        }
        if (subjectReadDataShow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subjectReadDataShow)
        }
        if (readDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(readDuration)
        }
        if (loginAntiFraud == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loginAntiFraud)
        }
        if (appStaying == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appStaying)
        }
        if (isQuestionProcessNotice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isQuestionProcessNotice)
        }
        // The nested AIBotUser writes its own fields after the flag, and AIBotUser.CREATOR reads
        // them back.
        if (aiBotUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aiBotUser.writeToParcel(parcel, flags)
        }
        // This is the last field, so nothing may be written after it unless the constructor reads
        // it too.
        if (aiBotUserSwitch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aiBotUserSwitch)
        }
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the written data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this companion by the name CREATOR to rebuild Configs objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Configs> {
        override fun createFromParcel(parcel: Parcel): Configs {
            return Configs(parcel)
        }

        /**
         * Supplies an empty typed array of the requested size, used when a Parcel holds an array
         * of Configs.
         */
        override fun newArray(size: Int): Array<Configs?> {
            return arrayOfNulls(size)
        }
    }

}
