/*
 * Maps tab indices to jump targets and tracks the selected tab, so that a jump can be resolved to
 * a tab. Tabs are registered with addIndex or addPlayerTabIndex, and obtainIndex falls back to the
 * selected tab and then to 0.
 */
package com.welmenia.media.utils

import androidx.collection.ArrayMap
import com.welmenia.media.model.NavigationIndexModel

object NavigationIndexHelper {

    private val mNavigationMap = ArrayMap<Int, NavigationIndexModel>()
    private var mSelectedIndex: Int = -1

    fun addIndex(index: Int, jumpId: String?, jumpContentType: String?) {
        mNavigationMap[index] = NavigationIndexModel(jumpId, jumpContentType)
    }

    fun addPlayerTabIndex(index: Int) {
        mNavigationMap[index] = NavigationIndexModel.createPlayerTab()
    }

    /**
     * For content type "1" both the id and the type must match; for any other type only the type
     * is compared. When several tabs match, the last in map iteration order wins. The block runs
     * exactly once, synchronously.
     */
    fun obtainIndex(jumpId: String?,jumpContentType: String?,block:(Int)->Unit) {
        if("1" == jumpContentType){
            val index = mNavigationMap.filter { (_,v) ->
                v.jumpId == jumpId && v.jumpContentType == jumpContentType
            }.keys.lastOrNull() ?: -1
            when{
                index > -1 -> block(index)
                selected > -1 -> block(selected)
                else -> block(0)
            }

        }else{
            var result = -1
            for ((k, v) in mNavigationMap.entries) {
                if (v.jumpContentType == jumpContentType) result = k
            }
            when{
                result > -1 -> block(result)
                selected > -1 -> block(selected)
                else -> block(0)
            }
        }
    }

    fun clear() {
        mSelectedIndex = -1
        mNavigationMap.clear()
    }

    val selected: Int
        get() = mSelectedIndex

    fun addSelected(index: Int) {
        mSelectedIndex = index
    }
}
