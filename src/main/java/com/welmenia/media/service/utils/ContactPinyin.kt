/*
 * Builds pinyin lookup data for contacts and a list of section headers. createServiceCNPinyinList
 * trims each item's chinese() text, converts it character by character through CNPinyinFactory,
 * and writes the results back onto the same item. Items with blank text are dropped. createHead
 * reads firstChar, which that pass sets, and makes one header per distinct value in first-seen
 * order.
 */
package com.welmenia.media.service.utils

import android.text.TextUtils
import com.welmenia.media.service.model.ContactItemModel
import com.welmenia.media.style.model.pinyin.CNPinyinFactory

fun ArrayList<ContactItemModel>.createHead(): List<ContactItemModel> {
    val head = arrayListOf<ContactItemModel>()
    forEach {
        val contact = ContactItemModel("${it.firstChar}", true)
        // Linear search over the headers built so far, so a repeated firstChar keeps only its
        // first header.
        val exists = head.find { head -> head.name == contact.name } != null
        if (exists) {
            return@forEach
        }
        head.add(contact)
    }
    return head
}

fun List<ContactItemModel>.createServiceCNPinyinList(): ArrayList<ContactItemModel>? {
    if (isNotEmpty()) {
        // Returns the same item instances, now filled in; an empty receiver gives null rather than
        // an empty list.
        return map { createCNPinyinService(it) }
            .filterNotNull()
            .toList()
            .toCollection(ArrayList<ContactItemModel>(size))

    }
    return null
}

private fun createCNPinyinService(item: ContactItemModel?): ContactItemModel? {
    if (item?.chinese().isNullOrEmpty()) {
        return null
    }
    val chinese = item?.chinese()
    val lastStartIndex = chinese!!.length - 1
    var start = 0
    var end = lastStartIndex
    var meetNoSpace = false
    // trim leading and trailing characters <= ' '
    while (start <= end) {
        // Advances start past leading characters up to ' ', then moves end back past trailing
        // ones. For example "  ab " ends with start 2 and end 3, giving "ab"; an all-blank string
        // leaves start past end, so name is empty.
        val trimChar = if (meetNoSpace) end else start
        val atStart = chinese[trimChar].code <= ' '.code
        if (!meetNoSpace) {
            if (!atStart) {
                meetNoSpace = true
            } else {
                start++
            }
        } else if (atStart) {
            end--
        } else {
            break
        }
    }
    val name = chinese?.subSequence(start, end + 1).toString()
    if (TextUtils.isEmpty(name)) {
        return null
    }
    val pinyins = arrayListOf<String>()
    val sb = StringBuilder()
    var totalPinyinLength = 0
    name?.toCharArray()?.forEachIndexed { index, it ->
        val pinyin = CNPinyinFactory.charToPinyin(it, index)
        pinyins.add(pinyin)
        // The initial is the pinyin's first letter, or the raw character when the pinyin is empty.
        if (pinyin!!.isNotEmpty()) {
            sb.append(pinyin[0])
        } else {
            sb.append(it)
        }
        totalPinyinLength += pinyin.length
    }
    val pinyinArray = pinyins.toTypedArray()
    item?.pinyins = pinyinArray
    item?.firstChar = CNPinyinFactory.getFirstChar(pinyinArray)
    item?.firstChars = sb.toString()
    item?.pinyinsTotalLength = totalPinyinLength
    return item
}
