/*
 * Builds a paging request body as a string-keyed map through chained calls: current and size set
 * the page fields, and the model overloads set the model entry, each returning the same instance.
 */
package com.welmenia.media.utils

class PagedCreator : MutableMap<String, Any> by HashMap() {
    companion object {
        private const val KEY_CURRENT = "current"
        private const val KEY_SIZE = "size"

        private const val KEY_MODEL = "model"
    }

    /**
     * 当前页
     */
    fun current(current: Int) = this.also {
        it[KEY_CURRENT] = current
    }

    /**
     * 数量
     */
    fun size(size: Int) = this.also {
        it[KEY_SIZE] = size
    }

    fun model(model: Any) = this.also {
        it[KEY_MODEL] = model
    }

    fun model(map: Map<String, Any>) = this.also {
        it[KEY_MODEL] = map
    }

    /**
     * The lambda fills a fresh map, which replaces any earlier model.
     */
    fun model(block: MutableMap<String, Any?>.() -> Unit): PagedCreator =
        this.also {
            val model = mutableMapOf<String, Any?>()
            model.block()
            it[KEY_MODEL] = model
        }
}
