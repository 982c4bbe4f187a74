/*
 * Fetches the columns for a jump id through a cache that tries the remote source first. It
 * publishes the first column only when its componentCode is "component_navigation". Every other
 * outcome shows the empty or error state.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.model.BaseModel
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.TopColumnModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.extensions.cacheNotNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.jaaksi.rxcache.CacheType
import org.jaaksi.rxcache.stategy.CacheStrategy

class ColumnViewModel : BaseViewModel() {

    private val _columnLiveData = MutableLiveData<TopColumnModel>()
    /**
     * 请求获取栏目成功
     */
    val columnTables: LiveData<TopColumnModel> = _columnLiveData

    /**
     * 获取栏目
     */
    fun getStaticColumns(jumpId: String?) {
        viewModelScope.launch {
            if (!jumpId.isNullOrEmpty()){
                // The cache key embeds jumpId, so each id keeps its own cached entry.
                Api.getTopColumns(jumpId).cacheNotNull(
                    "getStaticColumns_$jumpId",
                    object : CacheType<BaseModel<List<TopColumnModel>>>() {},
                    CacheStrategy.FIRST_REMOTE
                ).catch { showError() }
                    .collect {
                    if (it.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        // Only the first element is checked. If it has any other componentCode,
                        // the result counts as empty even when later items match.
                        val item = it.getOrNull(0)
                        if (item != null&&item.componentCode=="component_navigation") {
                            //成功
                            _columnLiveData.postValue(item)
                        } else {
                            showEmpty()
                        }
                    }
                }
            }else{
                // A null or empty jumpId skips the request and shows the empty state.
                showEmpty()
            }
        }
    }
}
