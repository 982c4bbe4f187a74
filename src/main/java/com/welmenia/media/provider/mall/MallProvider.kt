/*
 * Pairs each mall screen with a route path and a launcher that hands that path and the caller's
 * Navigator block to the shared startActivity helper. Each path string must equal the one the
 * target screen registers with TheRouter, and nothing here checks that. Earn integral, sign-in and
 * integral record default the block to empty, so callers can start them with no arguments; every
 * other launcher needs a block.
 */
package com.welmenia.media.provider.mall

import com.welmenia.media.extensions.startActivity
import com.therouter.router.Navigator

/**
 * 首页
 */
const val ROUTER_MALL_MAIN = "/mall/main"
fun startMallMain(block: Navigator.() -> Unit) = startActivity(ROUTER_MALL_MAIN, block)

/**
 * 管理地址
 */
const val ROUTER_MALL_ADDRESS = "/mall/address"
fun startMallAddress(block: Navigator.() -> Unit) = startActivity(ROUTER_MALL_ADDRESS, block)

/**
 * 地址管理
 */
const val ROUTER_MALL_ADDRESS_MANAGE = "/mall/addressManage"
/**
 * This path is separate from ROUTER_MALL_ADDRESS, so the two address screens are distinct
 * destinations even though their descriptions read alike.
 */
fun startMallAddressManage(block: Navigator.() -> Unit) = startActivity(ROUTER_MALL_ADDRESS_MANAGE, block)

/**
 * 订单列表
 */
const val ROUTER_MALL_ORDER_LIST = "/mall/orderList"
fun startOrderList(block: Navigator.() -> Unit) = startActivity(ROUTER_MALL_ORDER_LIST, block)

/**
 * 订单详情
 */
const val ROUTER_MALL_ORDER_DETAIL = "/mall/orderDetail"
fun startMallOrderDetail(block: Navigator.() -> Unit) = startActivity(ROUTER_MALL_ORDER_DETAIL, block)

/**
 * 赚取积分
 */
const val ROUTER_MALL_EARN_INTEGRAL = "/mall/earnIntegral"
fun startEarnIntegral(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_MALL_EARN_INTEGRAL, block)

/**
 * 商品详情
 */
const val ROUTER_MALL_GOODS_DETAIL = "/mall/goodsDetail"
fun startGoodsDetail(block: Navigator.() -> Unit) = startActivity(ROUTER_MALL_GOODS_DETAIL, block)

/**
 * 签到
 */
const val ROUTER_MALL_SIGN_IN = "/mall/signIn"
fun startSignIn(block: Navigator.() -> Unit = {}) =
    startActivity(ROUTER_MALL_SIGN_IN, block)

/**
 * 商品支付
 */
const val ROUTER_MALL_PAY = "/mall/pay"
fun startMallPay(block: Navigator.() -> Unit) =
    startActivity(ROUTER_MALL_PAY, block)

/**
 * 支付结果
 */
const val ROUTER_MALL_PAY_RESULT = "/mall/payResult"
/**
 * The result page has its own route, and nothing here chains it after ROUTER_MALL_PAY.
 */
fun startMallPayResult(block: Navigator.() -> Unit) =
    startActivity(ROUTER_MALL_PAY_RESULT, block)

/**
 * 积分记录
 */
const val ROUTER_MALL_INTEGRAL_RECORD = "/mall/integralRecord"
fun startIntegralRecord(block: Navigator.() -> Unit = {}) =
    startActivity(ROUTER_MALL_INTEGRAL_RECORD, block)
