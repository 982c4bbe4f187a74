/*
 * Data classes for the mall's answers: a generic page wrapper, plus the product, address, order,
 * points-record and exchange-result records it carries or returns.
 */
package com.welmenia.media.mall.model

import java.io.Serializable

/** One page of a paged mall list. */
data class PagedModel<T>(
    val current: Int = 1,
    val pages: Int = 0,
    val size: Int = 10,
    val total: Int = 0,
    val records: List<T> = emptyList()
)

data class UserIdModel(val userId: String?)

/**
 * Serializable, so a product can be placed in an Intent or Bundle; intro and the image list have
 * defaults.
 */
data class GoodsModel(
    val id: String,
    val name: String?,
    val coverUrl: String?,
    val integralAmount: Int,
    val stock: Int,
    val productType: Int,
    val intro: String? = null,
    val productImageList: List<String> = emptyList()
) : Serializable

/**
 * Every field is declared non-null, and like GoodsModel it is Serializable.
 */
data class AddressBean(
    val id: String,
    val receiverName: String,
    val receiverPhone: String,
    val receiverProvince: String,
    val receiverCity: String,
    val receiverRegion: String,
    val receiverAddress: String,
    val isDefault: Boolean
) : Serializable

/**
 * Here status and productType are strings, while GoodsModel keeps productType as Int.
 */
data class OrderDetailBean(
    val id: String?,
    val no: String?,
    val status: String?,
    val productId: String?,
    val productName: String?,
    val productCover: String?,
    val productType: String?,
    val count: Int,
    val integralAmount: Int,
    val integralTotalPrice: Int,
    val receiverName: String?,
    val receiverPhone: String?,
    val receiverAddress: String?,
    val expressNo: String?,
    val orderCreateTime: String?
)

/**
 * dataSource alone among the numeric fields may be null.
 */
data class IntegralRecordBean(
    val id: String?,
    val type: Int,
    val integralValue: Int,
    val description: String?,
    val dataSource: Int?,
    val createTime: String?,
    val updateTime: String?
)

/** The answer to an exchange order: [payInfo] is the order number, [integralTotalPrice] the points paid. */
data class PayResultModel(
    val payInfo: String? = null,
    val success: Boolean = false,
    val integralTotalPrice: String? = null
) {
    /**
     * Simply returns success.
     */
    val isSuccess: Boolean get() = success
}
