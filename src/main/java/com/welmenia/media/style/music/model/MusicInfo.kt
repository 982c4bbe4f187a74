package com.welmenia.media.style.music.model

/**音频信息*/
class MusicInfo(
    var songId: String = "", //音频ID
    var songUrl :String ?= "", //音频链接
    var songName:String?="", //音频名称
    var artist:String ?="",  //音频艺术家
    var songCover:String?="", //音频图片
    var backgroundImg:String?="", //音频背景图
    var duration:Long?=-1, //音频时长
    var decode:Boolean=false,
    var type:Int=0, //音频类型
    var createDate:Long=-1, //时间戳
    var groupId:String?="",  //专辑ID
    var groupHeadUrl:String?="",  //专辑头图
    var groupName:String?="",  //专辑名称


){
}
