package com.welmenia.media.style.router

/** 路由预请求 /router 的应答 */
class RouterModel
