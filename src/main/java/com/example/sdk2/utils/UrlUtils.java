/*
 * Resolves linkedUrl against orgUrl. A null or empty value, or "/", returns orgUrl. An absolute
 * http, https or rtmp address, matched case-insensitively, is returned trimmed.
 */
package com.example.sdk2.utils;

import android.text.TextUtils;

/**
 * 链接头准换
 */
public class UrlUtils {

    public static String linkUrls(String orgUrl,String linkedUrl) {
        if (linkedUrl==null) return orgUrl;
        String tolower = linkedUrl.toLowerCase();
        if (TextUtils.isEmpty(tolower)||TextUtils.equals(tolower,"/"))
            return orgUrl;
        linkedUrl = linkedUrl.trim();
        //如果原始地址的host加上了全路径 就直接用
        if (tolower.startsWith("http://")||
                tolower.startsWith("https://")||
                tolower.startsWith("rtmp://")){
            return linkedUrl;
        }else {
            //原始的路径需要裁剪
            String substring ;
            if (linkedUrl.startsWith("/")){
                substring = linkedUrl.substring(1);
            }else {
                substring = linkedUrl;
            }
            return orgUrl+substring;
        }
    }
}
