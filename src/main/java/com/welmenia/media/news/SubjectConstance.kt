/*
 * Picks which topic-page fragment to show for a loaded TopicPageModel, choosing by its numeric
 * subjectStyle and passing the whole model into that fragment's create factory.
 */
package com.welmenia.media.news

import androidx.fragment.app.Fragment
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.fragment.topic.TopicAnchorPointFragment
import com.welmenia.media.news.ui.fragment.topic.TopicChildrenFragment
import com.welmenia.media.news.ui.fragment.topic.TopicNoTabFragment
import com.welmenia.media.news.ui.fragment.topic.TopicNoTabWithTextUnderImageFragment
import com.welmenia.media.news.ui.fragment.topic.TopicNoTabWithoutImageFragment
import com.welmenia.media.news.ui.fragment.topic.TopicOldTopicWithImageFragment
import com.welmenia.media.news.ui.fragment.topic.TopicOldTopicWithoutImageFragment
import com.welmenia.media.news.ui.fragment.topic.TopicRecFragment
import com.welmenia.media.news.ui.fragment.topic.TopicTabFragment

fun TopicPageModel.getSubjectFragment(): Fragment {
    // Codes 1 to 9 each select a different fragment type; any other value, such as 0 or 12, takes
    // the else branch and gets the same fragment as code 7.
    return when (subjectStyle) {
        1 -> //不带导航
            TopicNoTabFragment.create(this)
        2 -> //有遮罩效果
            TopicNoTabWithTextUnderImageFragment.create(this)
        3 -> //无遮罩效果
            TopicNoTabWithoutImageFragment.create(this)
        4 -> //带导航
            TopicTabFragment.create(this)
        5 -> //融合一屏点赞
            TopicRecFragment.create(this)
        6 -> //通用子母
            TopicChildrenFragment.create(this)
        7 -> //带图旧版本
            TopicOldTopicWithImageFragment.create(this)
        8 -> //无图旧版本
            TopicOldTopicWithoutImageFragment.create(this)
        // Code 9 is the highest value handled, so a new style needs its own branch above else, or
        // it will render exactly like code 7.
        9 -> //锚点专题
            TopicAnchorPointFragment.create(this)
        else -> //带图旧版本
            TopicOldTopicWithImageFragment.create(this)
    }
}
