// Stands in for the AI frame generation server ("magic"), which can't be had here: a plain
// Socket.IO server (Engine.IO 4, polling transport, the only one the app asks for) on loopback,
// on the JDK's own HTTP server. It answers the client's "upload_image" with "image_to_user": the
// uploaded picture decoded and drawn again shifted step by step, one PNG per frame.
package com.dalvabex.stickmandrawanimation.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class MagicServer(private val frames: Int = 4) : AutoCloseable {

    /** The "upload_image" payloads received, in order. */
    val uploads = CopyOnWriteArrayList<JsonObject>()

    /** How long the answer to an upload takes, so a client can give up meanwhile. */
    @Volatile
    var answerDelayMs = 0L

    private class Session {
        val outbox = LinkedBlockingQueue<String>()
        @Volatile
        var closed = false
    }

    private val sessions = ConcurrentHashMap<String, Session>()
    private val workers: ExecutorService = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    /** Starts serving and points the app's generation client at this server. */
    fun start(): MagicServer {
        System.setProperty("java.awt.headless", "true")
        http.executor = workers
        http.createContext("/socket.io/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                exchange.respond(500, "")
            }
        }
        http.start()
        System.setProperty(PRIMARY, url)
        System.setProperty(FALLBACK, url)
        return this
    }

    override fun close() {
        System.clearProperty(PRIMARY)
        System.clearProperty(FALLBACK)
        http.stop(0)
        workers.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val sid = exchange.requestURI.rawQuery.orEmpty().split('&')
            .firstOrNull { it.startsWith("sid=") }?.removePrefix("sid=")
        if (sid == null) {
            // Handshake: a new Engine.IO session.
            val newSid = UUID.randomUUID().toString()
            sessions[newSid] = Session()
            return exchange.respond(
                200,
                "0{\"sid\":\"$newSid\",\"upgrades\":[],\"pingInterval\":$PING_INTERVAL_MS," +
                    "\"pingTimeout\":20000,\"maxPayload\":100000000}",
            )
        }
        val session = sessions[sid]
            ?: return exchange.respond(400, "{\"code\":1,\"message\":\"Session ID unknown\"}")
        if (exchange.requestMethod == "POST") {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            body.split(SEPARATOR).forEach { onPacket(session, it) }
            if (session.closed) sessions.remove(sid)
            exchange.respond(200, "ok")
        } else {
            // Long poll: whatever is queued, else a ping once the interval has passed.
            val first = session.outbox.poll(PING_INTERVAL_MS, TimeUnit.MILLISECONDS)
            val packets = if (first == null) mutableListOf(if (session.closed) "6" else "2") else mutableListOf(first)
            session.outbox.drainTo(packets)
            exchange.respond(200, packets.joinToString(SEPARATOR))
        }
    }

    private fun onPacket(session: Session, packet: String) {
        when {
            // Socket.IO connect to the main namespace: answer with the socket's id.
            packet.startsWith("40") -> session.outbox.add("40{\"sid\":\"${UUID.randomUUID()}\"}")
            packet == "41" || packet == "1" -> session.closed = true
            packet.startsWith("42") -> {
                val event = Json.parseToJsonElement(packet.removePrefix("42")).jsonArray
                if (event[0].jsonPrimitive.content == "upload_image") {
                    val payload = event[1].jsonObject
                    uploads.add(payload)
                    workers.execute { answer(session, payload) }
                }
            }
        }
    }

    private fun answer(session: Session, payload: JsonObject) {
        Thread.sleep(answerDelayMs)
        if (session.closed) return
        val images = makeFrames(payload["image"]!!.jsonPrimitive.content)
        val frames = buildJsonArray { images.forEach { add(buildJsonObject { put("image_byte_array", it) }) } }
        session.outbox.add("42" + buildJsonArray { add(Json.parseToJsonElement("\"image_to_user\"")); add(frames) })
    }

    /** The uploaded picture moved right by a further step on each frame, on white. */
    private fun makeFrames(base64Png: String): List<String> {
        val source = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(base64Png)))
        val step = maxOf(1, source.width / (frames * 2))
        return List(frames) { index ->
            val frame = BufferedImage(source.width, source.height, BufferedImage.TYPE_INT_RGB)
            val graphics = frame.createGraphics()
            graphics.color = Color.WHITE
            graphics.fillRect(0, 0, frame.width, frame.height)
            graphics.drawImage(source, (index + 1) * step, 0, null)
            graphics.dispose()
            val out = ByteArrayOutputStream()
            ImageIO.write(frame, "png", out)
            Base64.getEncoder().encodeToString(out.toByteArray())
        }
    }

    private fun HttpExchange.respond(code: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        responseHeaders.add("Content-Type", "text/plain; charset=UTF-8")
        sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    private companion object {
        const val PRIMARY = "stickman.magic.url.primary"
        const val FALLBACK = "stickman.magic.url.fallback"
        const val SEPARATOR = "\u001e"
        const val PING_INTERVAL_MS = 5_000L
    }
}
