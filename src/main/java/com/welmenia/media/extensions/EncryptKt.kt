/*
 * Hashing, Base64 and RSA helpers for strings, files and the app context. encryptRSA reads the
 * public key through rsaPublicKey on every call, which prefers the app.rsaPublicKey system
 * property, then the manifest meta-data, then the built-in constant, while decryptRSA always uses
 * the private key constant. The hex digests come out lowercase with no separators, and
 * getEncryptCode appends the secret constant to its input before hashing with md5.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.content.pm.PackageManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

private const val KEY_ANTI_BRUSH_SECRET = "ANTI_BRUSH_SECRET_PLACEHOLDER"

private const val KEY_RSA_PRIVATE_KEY = "RSA_PRIVATE_KEY_PLACEHOLDER"

private const val KEY_RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxwW0vPpaE1mJ/SI9r+0F\n" +
        "SuKjJR/ZDQkUvEo5FYcRc+wyi/R7Lt+sYxgpPQH7Awi1lhsP+QVzf/2pLY6DpZr7\n" +
        "jEgnDs+vPu7JrngVtTUA9dSJ022TAebksfMr4sc23KJKDpREzMJRbLhg/p+8Bnfh\n" +
        "dkOmsPazPCWGeIDDE4BwEHiqV3MgNInt82LZzePRXnFWvd91xrl6nBnXw19l1KHn\n" +
        "qW74/1hR6CHx1eDkFdtC3LHn2OfDOdqbpp/BXUu2qIefT/5ejWC6rcbWXbW0wlFj\n" +
        "rl+BNmT2/xPMuYX10Ob4I/TPW+2ArD93Cg1Kn0ilgTjJiz7vCOa0Isqh4CaSCts1\n" +
        "AQIDAQAB"

/** The key set by app.rsaPublicKey (system property, else the manifest's meta-data), else the one above. */
private val rsaPublicKey: String
    get() = (System.getProperty("app.rsaPublicKey") ?: runCatching {
        // runCatching turns a failed package lookup into null, and takeIf sends an empty value on
        // to the built-in key too.
        Utils.getApp().run { packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString("app.rsaPublicKey") }
    }.getOrNull())?.takeIf { it.isNotEmpty() } ?: KEY_RSA_PUBLIC_KEY

// MD5 计算
fun String.md5(): String {
    // Passing false to bytes2HexString gives lowercase hex, so "abc" becomes
    // "900150983cd24fb0d6963f7d28e17f72".
    return ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(toByteArray()), false)
}


/**
 * RSA加密
 * @return Base64 编码的密文
 */
fun String.encryptRSA(): String {
    // The key is Base64-decoded on each call, and the ciphertext is Base64-encoded so it can
    // travel as text.
    val ret = EncodeUtils.base64Encode2String(
        EncryptUtils.encryptRSA(
            this.toByteArray(),
            EncodeUtils.base64Decode(rsaPublicKey),
            2048,
            "RSA/ECB/PKCS1Padding"
        )
    )
    return ret
}

fun String.decryptRSA(): String {
    // An empty string skips decoding and returns an empty result.
    if (this.isEmpty()) return ""
    val d =
        EncryptUtils.decryptRSA(
            EncodeUtils.base64Decode(this),
            EncodeUtils.base64Decode(KEY_RSA_PRIVATE_KEY),
            2048,
            "RSA/ECB/PKCS1Padding"
        )
    // Decodes as UTF-8, which matches the toByteArray call in encryptRSA.
    return d.decodeToString()
}

fun String?.base64Encode(): String {
    // Null and empty input both give an empty string.
    if (this.isNullOrEmpty()) {
        return ""
    }
    return EncodeUtils.base64Encode2String(this.toByteArray())
}

fun String?.base64Decode(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    return String(EncodeUtils.base64Decode(this.toByteArray()), Charsets.UTF_8)
}

fun String.hash(): String {
    return try {
        val algorithm = "MD5"
        val digest = MessageDigest.getInstance(algorithm)
        digest.update(this.toByteArray())
        val bytes = digest.digest()
        val builder = StringBuilder()
        for (b in bytes) {
            // %02X prints a negative byte as its unsigned value, so -1 becomes "FF".
            builder.append(String.format("%02X", b))
        }
        return builder.toString().lowercase(Locale.ROOT)
    } catch (e: NoSuchAlgorithmException) {
        // This fallback is a decimal hashCode, not a hex digest of fixed length.
        hashCode().toString()
    }
}

/**
 * 计算文件的 MD5 值
 */
@Throws(NoSuchAlgorithmException::class)
fun File.hash(): String? {
    try {
        val digest =
            DigestInputStream(FileInputStream(this), MessageDigest.getInstance("MD5")).use {
                // Each read feeds the digest, so the loop only has to drain the stream and can
                // discard the buffer contents.
                val buffer = ByteArray(256 * 1024)
                while (it.read(buffer) > 0);
                it.messageDigest
            }
        val builder = StringBuilder()
        for (b in digest.digest()) {
            builder.append(String.format("%02X", b))
        }
        return builder.toString().lowercase(Locale.ROOT)
    } catch (e: IOException) {
        // A missing or unreadable file is logged here, and the method then returns null.
        e.printStackTrace()
    }
    return null
}

fun Context.getAppMD5(dropColon: Boolean = true): String {
    // Only the first signature is used: "AB:CD" becomes "abcd" with dropColon, and an app with no
    // signatures gets "".
    return AppUtils.getAppSignaturesMD5().getOrNull(0)?.let {
        if (dropColon) it.replace(":", "") .lowercase()
        else it.lowercase()
    } ?: ""
}

fun Context.getAppSHA1(dropColon: Boolean = true): String {
    return AppUtils.getAppSignaturesSHA1().getOrNull(0)?.let {
        if (dropColon) it.replace(":", "").lowercase()
        else it.lowercase()
    } ?: ""
}

fun Context.getAppSHA256(dropColon: Boolean = true): String {
    return AppUtils.getAppSignaturesSHA256().getOrNull(0)?.let {
        if (dropColon) it.replace(":", "").lowercase()
        else it.lowercase()
    } ?: ""
}

fun String.getEncryptCode(): String {
    // The secret is appended to the input, so "x" is hashed as "x" followed by the secret.
    return "${this}${KEY_ANTI_BRUSH_SECRET}".md5()
}
