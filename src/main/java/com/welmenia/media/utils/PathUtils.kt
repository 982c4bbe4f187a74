/*
 * Turns relative resource paths into full URLs on the tenant domain, appends session query
 * parameters, and signs live stream URLs. getSecretLiveUrl adds a wsSecret signature and a wsTime
 * expiry 60 seconds ahead, but only when the URL contains the configured anti-theft chain address.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.extensions.urlEncode
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.SignHelper
import com.welmenia.media.persistence.MMKVTenantOwner
import java.net.URL
import java.util.regex.Pattern

/**
 * 拼接URL
 */
object PathUtils {
    /**
     * Null or empty input gives an empty string. An encoded value already recognised as a URL is
     * returned as is; otherwise it is appended directly to the domain with no separator added.
     */
    @JvmStatic
    fun absolutePath(relativePath: String?): String {
        val domain = MMKVTenantOwner.domain
        return when {
            !relativePath.isNullOrEmpty() -> {
                val s = relativePath.urlEncode()
                return if (RegexUtils.isURL(s)) s else "${domain}${s}"
            }

            else -> ""
        }
    }

    /**
     * Adds scToken and scTenant only when the base token is non-blank, using & when the URL
     * already has a query and ? otherwise.
     */
    fun withTokenUrl(url: String?): String {
        if (url == null) return ""
        var result = url
        if (UserSaved.baseToken.isNotBlank()) {
            result = if (url.contains("?")) {
                "$url&scToken=${UserSaved.baseToken}&scTenant=${GlobalConfig.curTenant}"
            } else {
                "$url?scToken=${UserSaved.baseToken}&scTenant=${GlobalConfig.curTenant}"
            }
        }
        return result
    }

    fun getSecretLiveUrl(relativePath: String?): String {
        val domain = MMKVTenantOwner.domain

        val kLiveExpiredTime = 60
        // Expiry in epoch seconds; for example, a current time of 1000 s gives 1060.
        val liveEnd = TimeUtils.getNowMills() / 1000 + kLiveExpiredTime

        return when {
            !relativePath.isNullOrEmpty() -> {
                var s = relativePath.urlEncode()

                // Unlike absolutePath, this inserts a slash when the path lacks one.
                if (!RegexUtils.isURL(s)) {
                    s = when (s.startsWith("/")) {
                        true -> "${domain}${s}"
                        else -> "${domain}/${s}"
                    }
                }

                // The URL is returned unsigned when the address is null or empty, does not look
                // like a domain, or is not contained in the URL.
                val antiTheftChain = Configuration.getInstance().mConfigs?.antiTheftChainAddress

                if (antiTheftChain?.isEmpty() == true) return s

                if (!containsDomain(antiTheftChain ?: "")) return s

                if (!s.contains(antiTheftChain.toString())) return s

                when (s.startsWith("rtmp")) {
                    true -> {
                        val pattern = Pattern.compile("rtmp://[^/]+/(.*)")
                        val matcher = pattern.matcher(s)
                        val reStr = if (matcher.find()) {
                            matcher.group(1)
                        } else {
                            ""
                        }
                        if (reStr.isEmpty()) return ""
                        "$s?wsSecret=${
                            SignHelper.handleUrlSign(
                                reStr,
                                liveEnd.toString()
                            )
                        }&wsTime=$liveEnd"
                    }

                    else -> {
                        // Other schemes sign the URL path, which keeps its leading slash;
                        // java.net.URL throws MalformedURLException for an unknown protocol.
                        val url = URL(s)
                        val path = url.path
                        "$s?wsSecret=${
                            SignHelper.handleUrlSign(
                                path,
                                liveEnd.toString()
                            )
                        }&wsTime=$liveEnd"
                    }
                }

            }

            else -> ""
        }
    }

    private const val VALID_TIME = 60

    /**
     * Matches, anywhere in the string, a host-like token ending in a dot followed by two to six
     * lowercase letters or dots.
     */
    private fun containsDomain(url: String): Boolean {
        return url.contains(
            Regex("(https?://)?([\\da-z.-]+)\\.([a-z.]{2,6})[/\\w .-]*/?")
        )
    }
}
