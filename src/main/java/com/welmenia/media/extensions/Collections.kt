package com.welmenia.media.extensions

import java.util.ArrayList

/**
 * Returns a list containing first [n] elements.
 *
 * @throws IllegalArgumentException if [n] is negative.
 */
public fun <T> Iterable<T>.takeCompat(n: Int): List<T> {
    require(n >= 0) { "Requested element count $n is less than zero." }
    if (n == 0) return emptyList()
    if (this is Collection<T>) {
        // For collections, n at or above size copies the whole thing, so the result is never the
        // receiver itself.
        if (n >= size) return toMutableList()
        if (n == 1) return listOf(first())
    }
    var count = 0
    val list = ArrayList<T>(n)
    for (item in this) {
        list.add(item)
        if (++count == n)
            break
    }
    return list.optimizeReadOnlyList()
}

/**
 * Returns the shared empty list or a one-element list, and otherwise the list itself.
 */
private fun <T> List<T>.optimizeReadOnlyList() = when (size) {
    0 -> emptyList()
    1 -> listOf(this[0])
    else -> this
}

/**
 * Removes entries matching predicate, then inserts data at index 0.
 */
inline fun  <reified T> MutableList<T>.topUp(data: T, predicate: (T) -> Boolean ){
    for (i in this.size - 1 downTo 0){
        // The loop walks from the end, so a removal never shifts an element that is still to be
        // tested.
        if (i <= this.size-1 && predicate(this[i])){
            this.removeAt(i)
        }
    }
    this.add(0, data)
}

fun <T> List<T>?.toArrayList(): ArrayList<T>{
    // Only an ArrayList receiver is returned itself; any other List is copied into a new list,
    // and null gives a new empty list.
    return this as? ArrayList<T> ?: ArrayList<T>(this ?: emptyList())
}
