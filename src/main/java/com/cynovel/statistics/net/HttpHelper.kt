/*
 * Uploads one batch of events to a fixed HTTPS endpoint and returns true only when the server
 * answers 200. The array is serialized, Base64-encoded and sent as the "data" property of a JSON
 * object with a bearer token. The response body is parsed into HttpResponseModel to log its count.
 * Any exception is logged and yields false, and the connection is disconnected on every path.
 */
package com.cynovel.statistics.net

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cynovel.statistics.utils.LogUtil
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection

object HttpHelper {

    private val url by lazy {
        "https://data-center-api.example:36543/appevent/track"
    }

    fun upload(token: String, data: JsonArray): Boolean {
        val connection = URL(url).openConnection() as HttpsURLConnection
        try {
            val gson = Gson()
            val json = JsonObject()
            //Base64编码
            val string = gson.toJson(data)
            // Base64.DEFAULT wraps lines every 76 characters, so the encoded text carries
            // newlines, which toString escapes inside the JSON string.
            json.addProperty("data", Base64.encodeToString(string.toByteArray(), Base64.DEFAULT))
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.doInput = true
            connection.doOutput = true
            connection.connect()
            //写请求
            val os = connection.outputStream
            os.write(json.toString().toByteArray())
            os.flush()
            //读响应
            val response = StringBuilder()
            // For status 400 and above, inputStream throws, so those responses end in the catch
            // block, not the else branch.
            BufferedReader(InputStreamReader(connection.inputStream)).use { bufferedReader ->
                bufferedReader.forEachLine {
                    response.append(it)
                }
            }
            val resp = gson.fromJson(response.toString(), HttpResponseModel::class.java)
            if (connection.responseCode == 200) {
                LogUtil.info("日志上传成功: ${resp.count}条")
                return true
            } else {
                LogUtil.error("日志上传失败:$response")
            }
        } catch (e: Exception) {
            LogUtil.error("日志上传失败:${e.message}")
            LogUtil.debugLog("日志上传失败", e)
        } finally {
            connection.disconnect()
        }
        return false
    }
}
