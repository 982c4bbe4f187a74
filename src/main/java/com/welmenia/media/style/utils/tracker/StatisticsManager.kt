package com.welmenia.media.style.utils.tracker

import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager

/** The kjsc statistics under their older name. */
typealias StatisticsManager = KjscStatisticsManager
