// Stands in for Socket of the Kotlin-multiplatform socket.io client com.zenletix.kmp.socketio, which
// no registry serves: it wraps a socket of the Java client io.socket:socket.io-client and turns
// JSON between kotlinx.serialization and org.json.
package com.zenletix.kmp.socketio.socketio

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import org.json.JSONArray
import org.json.JSONObject

class Socket internal constructor(private val socket: io.socket.client.Socket) {

    /** The session id the server gave on connect; null before it. */
    val id: String?
        get() = socket.id()

    val connected: Boolean
        get() = socket.connected()

    /**
     * Listens for [event]. JSON objects and arrays reach [fn] as kotlinx [JsonObject] and
     * [JsonArray]; other arguments (strings, numbers, exceptions) as they came.
     */
    fun on(event: String, fn: (Array<Any?>) -> Unit): Socket {
        socket.on(event) { args -> fn(Array(args.size) { fromJava(args[it]) }) }
        return this
    }

    /** Sends [event]; kotlinx JSON arguments go out as JSON. */
    fun emit(event: String, vararg args: Any?) {
        socket.emit(event, *Array(args.size) { toJava(args[it]) })
    }

    fun open() {
        socket.open()
    }

    fun close() {
        socket.close()
    }

    private fun fromJava(value: Any?): Any? = when (value) {
        is JSONObject, is JSONArray -> toJsonElement(value)
        JSONObject.NULL -> null
        else -> value
    }

    private fun toJsonElement(value: Any?): JsonElement = when (value) {
        null, JSONObject.NULL -> JsonNull
        is JSONObject -> JsonObject(value.keys().asSequence().associateWith { toJsonElement(value.opt(it)) })
        is JSONArray -> JsonArray(List(value.length()) { toJsonElement(value.opt(it)) })
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }

    private fun toJava(value: Any?): Any? = when (value) {
        is JsonNull -> JSONObject.NULL
        is JsonObject -> JSONObject().apply { value.forEach { (key, element) -> put(key, toJava(element)) } }
        is JsonArray -> JSONArray().apply { value.forEach { put(toJava(it)) } }
        is JsonPrimitive -> when {
            value.isString -> value.content
            else -> value.booleanOrNull ?: value.longOrNull ?: value.doubleOrNull ?: value.content
        }
        else -> value
    }
}
