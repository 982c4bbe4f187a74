/*
 * Defines the news routes and two kinds of launcher. Those returning Fragment build the route with
 * TheRouter, run the caller's block on the Navigator, call createFragment and force the result
 * non-null, then hand the fragment back for the caller to attach to a container. The rest pass the
 * path and block to the shared startActivity helper to open a screen. Only the waterfall more,
 * search, live play and the two personal launchers default the block to empty.
 */
package com.welmenia.media.provider.news

import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.startActivity
import com.therouter.TheRouter
import com.therouter.router.Navigator

/***
 * 主页容器
 */
const val ROUTER_NEWS_MAIN = "/news/main"
/**
 * Despite its name, this builds the fragment behind ROUTER_NEWS_MAIN. The block runs through apply
 * before createFragment, so whatever it sets on the Navigator is in place when the fragment is
 * created, and the !! throws NullPointerException if no fragment comes back.
 */
fun startColumn(block: Navigator.() -> Unit): Fragment {
    return TheRouter.build(ROUTER_NEWS_MAIN).apply(block).createFragment<Fragment>()!!
}

/***
 * 订阅
 */
const val ROUTER_CHANNEL = "/news/channel"
fun startChannel(block: Navigator.() -> Unit) :Fragment{
    return TheRouter.build(ROUTER_CHANNEL).apply(block).createFragment<Fragment>()!!
}

/***
 * 探索
 */
const val ROUTER_NEWS_NAVIGATION = "/news/navigation"
fun startNavigation(block: Navigator.() -> Unit): Fragment {
    return TheRouter.build(ROUTER_NEWS_NAVIGATION).apply(block).createFragment<Fragment>()!!
}

/***
 * 新闻详情
 */
const val ROUTER_NEWS_DETAIL = "/news/detail"
fun startNewsDetail(block: Navigator.() -> Unit) = startActivity(ROUTER_NEWS_DETAIL, block)

/***
 * 旧专题
 */
const val ROUTER_NEWS_TOPIC = "/news/topic"
/**
 * Old and new topics use separate paths, so callers choose the screen by choosing the launcher.
 */
fun startTopic(block: Navigator.() -> Unit) = startActivity(ROUTER_NEWS_TOPIC, block)

/***
 * 新专题
 */
const val ROUTER_NEWS_TOPIC_NEW = "/news/topic_new"
fun startTopicNew(block: Navigator.() -> Unit) = startActivity(ROUTER_NEWS_TOPIC_NEW, block)

/***
 * 直播
 */
const val ROUTER_LIVE_DETAIL = "/news/live_detail"
fun startLiveDetail(block: Navigator.() -> Unit) = startActivity(ROUTER_LIVE_DETAIL, block)

/***
 * 电视直播
 */
const val ROUTER_TV_LIVE = "/news/tv/play"
fun startTvDetail(block: Navigator.() -> Unit) = startActivity(ROUTER_TV_LIVE, block)

/***
 * 图集
 */
const val ROUTER_NEWS_ATLAS = "/news/atlas"
fun startAtlas(block: Navigator.() -> Unit) = startActivity(ROUTER_NEWS_ATLAS, block)

/***
 * 更多分类，比如（九宮格的更多,线性更多）
 */
const val ROUTER_NEWS_FINITY_MORE = "/news/finity/more"
/**
 * One path serves both the grid and the linear more lists, so any difference between them has to
 * be set in the block.
 */
fun startFinityComponentMore(block: Navigator.() -> Unit) = startActivity(ROUTER_NEWS_FINITY_MORE, block)

/***
 * 瀑布流更多
 */
const val ROUTER_FINITY_WATERFALL_FLOW_MORE = "/news/waterfall/more"
fun startFinityWaterfallMore(block: Navigator.() -> Unit = {}) =
    startActivity(ROUTER_FINITY_WATERFALL_FLOW_MORE, block)

/***
 * 快捷入口 快捷更多
 */
const val ROUTER_KING_KONG_MORE = "/news/kingkong/more"
fun startKingKongMore(block: Navigator.() -> Unit) = startActivity(ROUTER_KING_KONG_MORE, block)

/***
 * 搜索
 */
const val ROUTER_SEARCH = "/news/search"
fun startSearch(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_SEARCH, block)

/***
 * 分类点击头条列表
 */
const val ROUTER_HEADLINE_DETAIL = "/news/headline"
fun startHeadLineDetail(block: Navigator.() -> Unit) = startActivity(ROUTER_HEADLINE_DETAIL, block)

/***
 * 课程列表
 */
const val ROUTER_VIDEO_COURSE = "/news/course"
/**
 * Follows the same sequence as startColumn, so it throws NullPointerException instead of returning
 * null when createFragment yields nothing.
 */
fun startCourse(block: Navigator.() -> Unit): Fragment = TheRouter.build(ROUTER_VIDEO_COURSE).apply(block).createFragment<Fragment>()!!

/***
 * 全媒体
 */
const val ROUTER_VIDEO_MEDIA = "/news/media"
fun startMedia(block: Navigator.() -> Unit) = startActivity(ROUTER_VIDEO_MEDIA, block)

/***
 * 个人主页
 */
const val ROUTER_VIDEO_MEDIA_PERSONAL = "/news/mediaPersonal"
fun startMediaPersonal(block: Navigator.() -> Unit) = startActivity(ROUTER_VIDEO_MEDIA_PERSONAL, block)

/***
 * 栏目弹窗
 */
const val ROUTER_COLUMN_EJECT = "/news/columnEject"
fun startColumnEject(block: Navigator.() -> Unit) = startActivity(ROUTER_COLUMN_EJECT, block)

/***
 * 资讯列表页面
 */
const val ROUTER_MAIN_LIST = "/news/mainList"
fun startNewsList(block: Navigator.() -> Unit): Fragment = TheRouter.build(ROUTER_MAIN_LIST).apply(block).createFragment<Fragment>()!!

/***
 * 官宣列表
 */
const val ROUTER_OFFICIAL_MORE = "/news/officialMore"
fun startOfficialMore(block: Navigator.() -> Unit) = startActivity(ROUTER_OFFICIAL_MORE, block)

/***
 * 全媒体H5
 */
const val ROUTER_NEWS_DETAIL_H5 = "/news/detailH5"
fun startNewsDetailH5(block: Navigator.() -> Unit) = startActivity(ROUTER_NEWS_DETAIL_H5, block)

/***
 * 粉丝团
 */
const val ROUTER_FANS_GROUP = "/news/fansgroup"
/**
 * The fans group is built as a Fragment rather than opened as an Activity, so the caller must host
 * it itself.
 */
fun startMediaFansGroup(block: Navigator.() -> Unit): Fragment = TheRouter.build(ROUTER_FANS_GROUP).apply(block).createFragment<Fragment>()!!

/**
 * 直播播放
 */
const val ROUTER_PLAY_LIVE = "/news/live/play"
fun startPlayLiving(block: Navigator.() -> Unit = {}) = startActivity(ROUTER_PLAY_LIVE, block)

/**
 * The personal main page opens as an Activity, while its list at ROUTER_PERSONAL_MAIN_LIST comes
 * back as a Fragment from the launcher below.
 */
const val ROUTER_PERSONAL_MAIN_PAGE = "/news/personal_main_page"
fun startPersonalMainPage(block: Navigator.() -> Unit = {}) =
    startActivity(ROUTER_PERSONAL_MAIN_PAGE, block)

const val ROUTER_PERSONAL_MAIN_LIST = "/news/personal_main_list"
fun startPersonalListFragment(block: Navigator.() -> Unit = {}): Fragment =
    TheRouter.build(ROUTER_PERSONAL_MAIN_LIST).apply(block).createFragment<Fragment>()!!
