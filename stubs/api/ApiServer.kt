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
import java.util.concurrent.CopyOnWriteArrayList

class ApiServer private constructor(private val server: HttpServer) {
    /** The whole state: the seed, changed by the requests served since. */
    val state: JsonObject = JsonParser.parseString(javaClass.getResource("/api/seed.json")!!.readText()).asJsonObject
    var token: String = state["token"].asString
        private set
    val baseUrl get() = "http://localhost:${server.address.port}/api/v1/"

    /** Requests served, as "METHOD path?query", in order. */
    val requests = CopyOnWriteArrayList<String>()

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
                JsonParser.parseString(body).asJsonObject.entrySet().forEach { (key, value) ->
                    // The member's links are one list, which GET users/me/personal_links reads.
                    if (key == "personal_links") state.add(key, JsonArray().apply { value.asJsonArray.forEachIndexed { i, url -> add(JsonObject().apply { addProperty("id", i + 1); add("url", url) }) } })
                    else add(key, value)
                }
            }
            method == "POST" && path == listOf("users", "me", "activity") -> record("user_activity", body)
            method == "GET" && path == listOf("members") -> page(state["members"].asJsonArray, query)
            method == "GET" && path.size == 2 && path[0] == "members" -> member(path[1])
            method in setOf("POST", "DELETE") && path.size == 3 && path[0] == "members" && path[2] == "follow" -> member(path[1]).also {
                state["user"].asJsonObject["followed_member_ids"].asJsonArray.apply { remove(it["id"]); if (method == "POST") add(it["id"]) }
            }
            method == "DELETE" && path.size == 3 && path[0] == "members" && path[2] == "block" -> member(path[1]).also {
                if (!state["user"].asJsonObject["blocked_member_ids"].asJsonArray.remove(it["id"])) throw Failure(422, "Not blocked")
            }
            method == "POST" && path.size == 3 && path[0] == "members" && path[2] == "block" -> member(path[1]).also { state["user"].asJsonObject["blocked_member_ids"].asJsonArray.add(it["id"]) }
            path[0] == "conversations" && path.size == 2 -> find("conversations", path[1]).apply {
                if (method == "POST") JsonParser.parseString(body).asJsonObject.entrySet().forEach { (key, value) -> add(key, value) }
            }
            path[0] == "conversations" && path.size == 3 -> messages(find("conversations", path[1])["messages"].asJsonArray, query)
            path.size == 3 && path[0] == "events" && path[2] == "rsvps" -> {
                val ids = find("events", path[1])["rsvps"]?.asJsonObject?.get(query["response"])?.asJsonArray ?: JsonArray()
                page(JsonArray().apply { state["members"].asJsonArray.filter { it.asJsonObject["id"] in ids }.forEach(::add) }, query)
            }
            method == "GET" && path == listOf("locations") ->
                page(JsonArray().apply { state["locations"].asJsonArray.filter { it.asJsonObject["name"].asString.contains(query["query"].orEmpty(), true) }.forEach(::add) }, emptyMap())
            method == "GET" && path == listOf("notifications") -> page(state["notifications"].asJsonArray, query)
            method == "GET" && path == listOf("welcome_checklist") -> page(state["welcome_checklist"].asJsonArray, query)
            method == "GET" && path == listOf("users", "me", "posts") -> page(state["my_posts"].asJsonArray, query)
            method == "POST" && path.size == 3 && path[0] == "live_spaces" && path[2] == "meeting" ->
                JsonObject().apply { addProperty("meeting_id", "meeting-" + find("live_spaces", path[1])["id"]) }
            method == "POST" && path.size == 3 && path[0] == "live_spaces" && path[2] == "speaker_invites" ->
                find("live_spaces", path[1]).apply { add("invited_member_ids", JsonParser.parseString(body).asJsonObject["member_ids"]) }
            method == "GET" && path.size == 3 && path[0] == "members" && path[2] == "supplemental_data" ->
                state["supplemental_data"].asJsonObject[member(path[1])["id"].asString] ?: JsonObject()
            method == "GET" && path == listOf("users", "me", "saved_posts") -> page(state["saved_posts"].asJsonArray, query)
            method == "GET" && path.size == 3 && path[0] == "users" && path[2] == "received_gifts" ->
                page(state["received_gifts"].asJsonObject[path[1]]?.asJsonArray ?: throw Failure(404, "No such user"), query)
            method == "POST" && path == listOf("users", "me", "greeting_opened") ->
                JsonObject().also { state["user"].asJsonObject.addProperty("greeting_opened", true) }
            method == "GET" && path.size == 2 && path[0] == "posts" ->
                state["posts"].asJsonArray.firstOrNull { it.asJsonObject["id"].asString == path[1] } ?: throw Failure(404, "Post not found")
            method == "DELETE" && path.size == 3 && path[0] == "bundles" && path[2] == "membership_progress" -> {
                val progress = state["membership_progress"].asJsonArray
                if (!progress.remove(JsonParser.parseString(path[1]))) throw Failure(404, "No membership in progress")
                JsonObject()
            }
            method == "GET" && path.size == 2 && path[0] == "spaces" -> space(path[1])
            method == "GET" && path == listOf("links") -> JsonObject().apply { addProperty("url", query["url"]) }
            method == "GET" && path.size == 3 && path[0] == "spaces" && path[2] == "members" ->
                page(JsonArray().apply { space(path[1])["member_ids"]?.asJsonArray?.forEach { add(member(it.asString)) } }, query)
            method == "PUT" && path.size == 4 && path[2] == "notification_settings" ->
                find("notification_settings", path[3]).apply { add("enabled", JsonParser.parseString(body).asJsonObject["enabled"]) }
            method == "POST" && path == listOf("networks") -> JsonParser.parseString(body).asJsonObject.also {
                if (it["name"]?.asString.isNullOrBlank()) throw Failure(422, "A network needs a name")
                state["networks"].asJsonArray.add(it)
            }
            method == "DELETE" && path == listOf("session") -> JsonObject().also { token = "" }
            method == "GET" && path.size == 4 && path[2] == "bundles" -> find("bundles", path[3]).takeIf { bundle ->
                bundle["plans"].asJsonArray.any { plan -> state["purchases"].asJsonArray.any { it.asJsonObject["plan_id"] == plan.asJsonObject["id"] } }
            } ?: throw Failure(404, "Bundle not bought")
            method == "PUT" && path.size == 4 && path[2] == "bundles" -> find("bundles", path[3]).also { bundle ->
                val plans = bundle["plans"].asJsonArray.map { it.asJsonObject["id"] }
                val planId = JsonParser.parseString(body).asJsonObject["plan_id"]
                if (planId !in plans) throw Failure(422, "Not a plan of this bundle")
                (state["purchases"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["plan_id"] in plans } ?: throw Failure(404, "Bundle not bought")).add("plan_id", planId)
            }
            method == "POST" && path.size == 3 && path[0] == "spaces" && path[2] == "membership" -> join(space(path[1]))
            method == "POST" && path.size == 3 && path[0] == "spaces" && path[2] == "invite_requests" -> requestInvite(space(path[1]))
            method == "GET" && path.size == 2 && path[0] == "bundles" -> find("bundles", path[1])
            method == "DELETE" && path.size == 2 && path[0] == "posts" -> deletePost(path[1])
            method == "GET" && path.size == 2 && path[0] == "courses" -> find("courses", path[1])
            method == "POST" && path == listOf("assets") -> upload(JsonParser.parseString(body).asJsonObject)
            method == "POST" && path.size == 3 && path[0] == "plans" && path[2] == "purchases" ->
                purchase(path[1], JsonParser.parseString(body).asJsonObject)
            method == "GET" && path == listOf("users", "me", "personal_links") -> page(state["personal_links"].asJsonArray, query)
            method == "GET" && path == listOf("users", "me", "custom_fields") -> page(state["custom_fields"].asJsonArray, query)
            method == "GET" && path.size == 3 && path[0] == "events" && path[2] == "export" ->
                JsonObject().apply { add("export_url", find("events", path[1])["export_url"]) }
            method == "GET" && path.size == 3 && path[0] == "events" && path[2] == "pass" ->
                find("events", path[1])["event_pass"] ?: throw Failure(404, "No event pass")
            method == "POST" && path.size == 3 && path[0] == "spaces" && path[2] == "table_of_contents_seen" ->
                find("spaces", path[1]).apply {
                    if (!this["is_member"].asBoolean) throw Failure(403, "Not a member of this space")
                    addProperty("table_of_contents_seen", true)
                }
            method == "GET" && path.size == 2 && path[0] == "quizzes" -> find("quizzes", path[1])
            method == "GET" && path == listOf("live_spaces", "usage") -> state["live_space_usage"] ?: throw Failure(404, "No live usage")
            method == "GET" && path == listOf("users", "me", "referral_link") -> state["referral_link"]
            method == "GET" && path.size == 1 && path[0] in setOf("about_me_questions", "hashtags", "posts") -> page(state[path[0]].asJsonArray, query)
            method == "POST" && path == listOf("analytics", "events") -> record("analytics_events", body)
            method == "POST" && path.size == 1 && path[0] in setOf("logs", "screening_answers") -> record(path[0], body)
            else -> throw Failure(404, "No route for $method ${path.joinToString("/")}")
        }

    private fun space(id: String) = find("spaces", id)

    private fun JsonObject.flag(name: String) = this[name]?.asBoolean ?: false

    /** Joins the space when it is free, and public or invited; the user is then its member. */
    private fun join(space: JsonObject): JsonElement {
        if (space.flag("is_member")) throw Failure(422, "Already a member")
        if (space["access"]?.asString == "paid") throw Failure(402, "This space needs a plan")
        if (space["privacy"]?.asString == "private" && !space.flag("is_invited")) throw Failure(403, "This space is private")
        space.addProperty("is_member", true)
        return state["user"]
    }

    /** Only a private space the user is outside of takes an invite request, and only one. */
    private fun requestInvite(space: JsonObject): JsonObject {
        if (space.flag("is_member")) throw Failure(422, "Already a member")
        if (space["privacy"]?.asString != "private") throw Failure(422, "This space is open to join")
        if (space.flag("invite_requested")) throw Failure(422, "Invite already requested")
        space.addProperty("invite_requested", true)
        return space
    }

    /** Takes the post off every list that holds it; only its author (when it names one) may. */
    private fun deletePost(id: String): JsonObject {
        val lists = listOf("posts", "saved_posts").mapNotNull { state[it]?.asJsonArray }
        val post = lists.flatten().firstOrNull { it.asJsonObject["id"].asString == id }?.asJsonObject ?: throw Failure(404, "No such post")
        if (post["author_id"]?.let { it.asLong != state["user"].asJsonObject["id"].asLong } == true) throw Failure(403, "Not your post")
        lists.forEach { list -> list.removeAll { it.asJsonObject["id"].asString == id } }
        return JsonObject()
    }
    /** A page of [all]: oldest first after the id in [query]'s after, else newest first before its before. */
    private fun messages(all: JsonArray, query: Map<String, String>): JsonObject {
        val after = query["after"]?.toLong()
        val picked = if (after != null) all.filter { it.asJsonObject["id"].asLong > after }
            else all.filter { it.asJsonObject["id"].asLong < (query["before"]?.toLong() ?: Long.MAX_VALUE) }.asReversed()
        return page(JsonArray().apply { picked.forEach(::add) }, query)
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

    /** Only images and videos are taken; each upload becomes a new asset. */
    private fun upload(request: JsonObject): JsonObject {
        val type = request["mime_type"]?.asString.orEmpty()
        if (!type.startsWith("image/") && !type.startsWith("video/")) throw Failure(415, "Only images and videos can be attached")
        val assets = state["assets"].asJsonArray
        return JsonObject().apply {
            addProperty("id", assets.size() + 1)
            addProperty("asset_url", "http://localhost/assets/upload-${assets.size() + 1}")
            addProperty("source_uri", request["uri"].asString)
            addProperty("mime_type", type)
            assets.add(this)
        }
    }

    /** A plan is bought once. */
    private fun purchase(planId: String, request: JsonObject): JsonObject {
        val purchases = state["purchases"].asJsonArray
        if (purchases.any { it.asJsonObject["plan_id"].asString == planId }) throw Failure(422, "Plan already bought")
        purchases.add(JsonObject().apply { addProperty("plan_id", planId.toLongOrNull() ?: throw Failure(404, "No such plan")); add("amount_cents", request["amount_cents"]) })
        return JsonObject()
    }
    /** The item of the state's [list] with this id, or a 404. */
    private fun find(list: String, id: String): JsonObject =
        state[list].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == id }
            ?: throw Failure(404, "No such ${list.removeSuffix("s")}")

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
