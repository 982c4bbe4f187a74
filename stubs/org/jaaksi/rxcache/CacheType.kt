// Stand-in for RxCache's CacheType: captures the cached value's generic type (subclass it anonymously).
package org.jaaksi.rxcache

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class CacheType<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
