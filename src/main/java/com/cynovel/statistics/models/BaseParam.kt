/*
 * Base for event parameters: subclasses supply a name and a numeric type, and each instance
 * carries a user id and an immediate flag.
 */
package com.cynovel.statistics.models

abstract class BaseParam {

    /**
     * Transient, so JVM serialization and Gson's defaults leave this field out.
     */
    @Transient
    private var limit = "default"

    fun limit(): String {
        return this.limit
    }

    fun limit(limit: String) {
        this.limit = limit
    }

    internal fun limitModuleStatisticsRelease(): String {
        return "valid"
    }

    //名称
    abstract fun generateName(): String

    //类型
    abstract fun generateType(): Int

    var userId = ""

    var immediate = false
}
