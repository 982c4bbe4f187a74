// Stand-in for the statistics SDK's core: events are queued in a file under the app's files dir and sent in batches through HttpHelper.
package com.cynovel.statistics

import android.content.Context
import com.cynovel.statistics.models.BaseParam
import com.cynovel.statistics.models.InitConfig
import com.cynovel.statistics.models.InitParam
import com.cynovel.statistics.net.HttpHelper
import com.cynovel.statistics.utils.DeviceUtil
import com.cynovel.statistics.utils.LogUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.Executors

object StatisticsCore {
    private const val BATCH = 20
    private const val MAX_QUEUED = 1000
    private val gson = Gson()
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "statistics-upload").apply { isDaemon = true } }
    private var config: InitConfig? = null
    private var param: InitParam? = null
    private var deviceId = ""
    private var queueFile: File? = null
    private val queue = JsonArray()

    fun SDKInit(context: Context, config: InitConfig, param: InitParam) {
        this.config = config
        this.param = param
        LogUtil.enable = config.isLogEnable
        deviceId = DeviceUtil.generateDeviceId(context)
        val file = File(context.filesDir, "statistics/events.json").also { it.parentFile?.mkdirs() }
        queueFile = file
        worker.execute {
            synchronized(queue) {
                if (file.exists()) runCatching { queue.addAll(JsonParser.parseString(file.readText()).asJsonArray) }
            }
        }
    }

    /** Queues the event; an immediate one, or a full batch, is sent at once. Ignored before SDKInit. */
    fun <T : BaseParam> record(event: T) {
        val cfg = config ?: return
        val p = param ?: return
        if (event.limitModuleStatisticsRelease() != "valid") return
        val json = gson.toJsonTree(event).asJsonObject.apply {
            addProperty("eventName", event.generateName())
            addProperty("eventType", event.generateType())
            addProperty("appId", cfg.appId)
            addProperty("deviceId", deviceId)
            addProperty("appVersion", p.appVersion)
            addProperty("channel", p.channel)
            addProperty("netType", p.net)
            addProperty("ip", p.ipAddress)
            addProperty("latitude", p.lat)
            addProperty("longitude", p.lng)
            addProperty("time", System.currentTimeMillis())
        }
        worker.execute {
            val batch = synchronized(queue) {
                queue.add(json)
                while (queue.size() > MAX_QUEUED) queue.remove(0)
                save()
                if (event.immediate || queue.size() >= BATCH) queue.deepCopy() else null
            } ?: return@execute
            if (HttpHelper.upload(cfg.accessToken, batch)) synchronized(queue) {
                repeat(batch.size().coerceAtMost(queue.size())) { queue.remove(0) }
                save()
            }
        }
    }

    private fun save() {
        runCatching { queueFile?.writeText(queue.toString()) }.onFailure { LogUtil.debugLog("could not save the event queue", it) }
    }
}
