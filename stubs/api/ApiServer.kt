// Stand-in for the platform's API server, which can't be had here: a small in-memory HTTP server
// (the JDK's com.sun.net.httpserver) seeded from seed.json beside this file. It serves the endpoints
// the app calls, keeps their state, accepts only the seeded user's token, and answers errors with a
// status and {"message": ...} as the app reads them. Tests and the start run it on a free localhost port.
package api

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class ApiServer private constructor(private val server: HttpServer) {
    /** The whole state: the seed, changed by the requests served since. */
    val state: JsonObject = JsonParser.parseString(javaClass.getResource("/api/seed.json")!!.readText()).asJsonObject
    val token: String = state["token"].asString
    val baseUrl get() = "http://localhost:${server.address.port}/api/v1/"

    /** Requests served, as "METHOD path?query", in order. */
    val requests = mutableListOf<String>()

    fun stop() = server.stop(0)

    private class Failure(val status: Int, message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v1/")
        val query = exchange.requestURI.query.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val body = exchange.requestBody.readBytes().decodeToString()
        synchronized(this) { requests += "${exchange.requestMethod} $path" + (exchange.requestURI.query?.let { "?$it" } ?: "") }
        val (status, answer) = try {
            if (exchange.requestHeaders.getFirst("Authorization") != "Bearer $token") throw Failure(401, "Not signed in")
            200 to synchronized(this) { route(exchange.requestMethod, path.split('/'), query, body) }
        } catch (failure: Failure) {
            failure.status to JsonObject().apply { addProperty("message", failure.message) }
        }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: List<String>, query: Map<String, String>, body: String): JsonElement =
        when {
            method == "GET" && path == listOf("networks", "current") -> state["network"]
            method == "GET" && path == listOf("users", "me") -> state["user"]
            method == "PATCH" && path == listOf("users", "me") -> state["user"].asJsonObject.apply {
                JsonParser.parseString(body).asJsonObject.entrySet().forEach { (key, value) -> add(key, value) }
            }
            method == "POST" && path == listOf("users", "me", "activity") -> record("user_activity", body)
            method == "GET" && path == listOf("members") -> page(state["members"].asJsonArray, query)
            method == "GET" && path.size == 2 && path[0] == "members" -> member(path[1])
            method == "GET" && path.size == 3 && path[0] == "members" && path[2] == "supplemental_data" ->
                state["supplemental_data"].asJsonObject[member(path[1])["id"].asString] ?: JsonObject()
            method == "GET" && path.size == 2 && path[0] == "spaces" ->
                state["spaces"].asJsonArray.firstOrNull { it.asJsonObject["id"].asString == path[1] } ?: throw Failure(404, "No such space")
            method == "GET" && path == listOf("users", "me", "saved_posts") -> page(state["saved_posts"].asJsonArray, query)
            method == "GET" && path.size == 3 && path[0] == "users" && path[2] == "received_gifts" ->
                page(state["received_gifts"].asJsonObject[path[1]]?.asJsonArray ?: throw Failure(404, "No such user"), query)
            method == "POST" && path == listOf("analytics", "events") -> record("analytics_events", body)
            method == "POST" && path == listOf("logs") -> record("logs", body)
            else -> throw Failure(404, "No route for $method ${path.joinToString("/")}")
        }

    /** The member with this id: the signed-in user or one of the others. */
    private fun member(id: String): JsonObject = (listOf(state["user"]) + state["members"].asJsonArray)
        .firstOrNull { it.asJsonObject["id"].asString == id }?.asJsonObject ?: throw Failure(404, "No such member")

    /** One page of [all]: page and per_page from the query, 1-based. */
    private fun page(all: JsonArray, query: Map<String, String>): JsonObject {
        val page = query["page"]?.toIntOrNull() ?: 1
        val perPage = query["per_page"]?.toIntOrNull() ?: 20
        if (page < 1 || perPage < 1) throw Failure(422, "Invalid page")
        val items = JsonArray().apply { all.drop((page - 1) * perPage).take(perPage).forEach(::add) }
        return JsonObject().apply {
            add("items", items)
            addProperty("has_more", page * perPage < all.size())
        }
    }

    private fun record(list: String, body: String): JsonObject {
        state[list].asJsonArray.add(JsonParser.parseString(body))
        return JsonObject()
    }

    companion object {
        /** Starts a fresh server from the seed on a free port of this machine. */
        fun start(): ApiServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            return ApiServer(http).also { api ->
                http.createContext("/api/v1/") { api.handle(it) }
                http.start()
            }
        }
    }
}
