package com.welmenia.media.style.model

import android.os.Parcel
import android.os.Parcelable

/**
 *订单创建信息
*count: 兑换数量
* integralAmount: 商品积分
*integralTotalPrice: 总积分
* productCover: 商品封面
* productId: 商品ID
* productName: 商品名称
* productType: 商品类型
* receiverAddress: 收件地址
* receiverName: 收件人姓名
* receiverPhone: 收件人手机号
* userId: 用户id
* stock: 库存
 @property count Int
 * @property integralAmount 商品积分
* @property integralTotalPrice 总积分
 * @property productCover String?
 * @property productId String
 * @property productName String?
 * @property productType Int
 * @property receiverAddress String
 * @property receiverName String
 * @property receiverPhone String
 * @property userId String?
 * @property stock Int
 *
 */
data class OrderCreaterModel(
        val count: Int,
        val integralAmount: Int,
       val integralTotalPrice: Int,
        val productCover: String?,
        val productId: String,
        val productName: String?,
        val productType: Int,
        val receiverAddress: String,
        val receiverName: String,
        val receiverPhone: String,
        val userId: String?,
        val stock: Int
):Parcelable {
    /**
     * Read order must mirror writeToParcel field for field; ints and strings are not
     * self-describing, so a swap shifts all later values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * Every Int is written unconditionally; nullable strings rely on Parcel's own null marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(integralAmount)
        parcel.writeInt(integralTotalPrice)
        parcel.writeString(productCover)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeInt(productType)
        parcel.writeString(receiverAddress)
        parcel.writeString(receiverName)
        parcel.writeString(receiverPhone)
        parcel.writeString(userId)
        // stock is written last and must stay last to match the final readInt in the constructor.
        parcel.writeInt(stock)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCreaterModel> {
        override fun createFromParcel(parcel: Parcel): OrderCreaterModel {
            return OrderCreaterModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderCreaterModel?> {
            return arrayOfNulls(size)
        }
    }


    }
