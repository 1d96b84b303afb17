package com.syrino.android.app.network

import app.actions.LifecycleBinder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.data.json.EventExportData
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PersonalLinkData
import com.syrino.android.data.json.PostData
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.gamification.data.GiftTransactionData
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.presenters.utils.SubscriptionHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The API calls. Each runs off the main thread, follows its handler's lifecycle, and hands the
 * parsed result or a [CommandError] to its callbacks on the main thread.
 */
object NetworkPresenter {
    private val client = OkHttpClient()
    private val json = "application/json".toMediaType()

    @JvmStatic
    fun getReceivedGifts(
        handler: SubscriptionHandler?, userId: Long, page: Int, perPage: Int,
        onSuccess: MNConsumer<ListData<GiftTransactionData>>, onError: MNConsumer<CommandError>
    ) = send(handler, get("users/$userId/received_gifts?page=$page&per_page=$perPage"),
        object : TypeToken<ListData<GiftTransactionData>>() {}.type, onSuccess, onError)

    @JvmStatic
    fun getFeed(handler: SubscriptionHandler, path: String, onSuccess: MNConsumer<ListData<PostData>>, onError: MNConsumer<CommandError>) =
        send(handler, get(path), object : TypeToken<ListData<PostData>>() {}.type, onSuccess, onError)

    @JvmStatic
    fun getPersonalLinks(handler: SubscriptionHandler?, onSuccess: MNConsumer<ListData<PersonalLinkData>>, onError: MNConsumer<CommandError>) =
        send(handler, get("users/me/personal_links"), object : TypeToken<ListData<PersonalLinkData>>() {}.type, onSuccess, onError)

    @JvmStatic
    fun getCustomFields(handler: SubscriptionHandler?, onSuccess: MNConsumer<ListData<CustomField>>, onError: MNConsumer<CommandError>) =
        send(handler, get("users/me/custom_fields"), object : TypeToken<ListData<CustomField>>() {}.type, onSuccess, onError)

    @JvmStatic
    fun getEventExportData(handler: SubscriptionHandler, eventId: Long, onSuccess: MNConsumer<EventExportData>, onError: MNConsumer<CommandError>) =
        send(handler, get("events/$eventId/export"), EventExportData::class.java, onSuccess, onError)

    @JvmStatic
    fun getEventPass(handler: SubscriptionHandler, eventId: Long, onSuccess: MNConsumer<EventPassData>, onError: MNConsumer<CommandError>) =
        send(handler, get("events/$eventId/pass"), EventPassData::class.java, onSuccess, onError)

    /** Records that the member has seen the space's table of contents. */
    @JvmStatic
    fun updateSpaceTableOfContentsSeen(handler: SubscriptionHandler, spaceId: Long, onSuccess: MNConsumer<Any?>?, onError: MNConsumer<CommandError>) =
        send(handler, post("spaces/$spaceId/table_of_contents_seen", emptyMap<String, Any>()), Any::class.java, onSuccess, onError)

    @JvmStatic
    fun postAnalyticsEvent(event: Map<String, Any?>) = send<Any>(null, post("analytics/events", event), Any::class.java, null, null)

    @JvmStatic
    fun postLog(label: String, message: String) =
        send<Any>(null, post("logs", mapOf("label" to label, "message" to message)), Any::class.java, null, null)

    /** Fetches [path] on the calling thread; for the few values the app reads synchronously and keeps. */
    fun <T> fetch(path: String, type: Type): T = when (val result = execute(get(path), type)) {
        is CommandError -> throw IOException("${result.status}: ${result.message}")
        else -> @Suppress("UNCHECKED_CAST") (result as T)
    }

    private fun get(path: String) = request(path).build()

    private fun post(path: String, body: Any) = request(path).post(JsonConverter.toJson(body).toRequestBody(json)).build()

    private fun request(path: String) =
        Request.Builder().url(AppConfig.apiBaseUrl + path).header("Authorization", "Bearer ${AppConfig.authToken}")

    private fun <T> send(
        handler: SubscriptionHandler?, request: Request, type: Type,
        onSuccess: MNConsumer<T>?, onError: MNConsumer<CommandError>?
    ) {
        var stream = Observable.fromCallable { execute(request, type) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        if (handler != null) stream = stream.compose(LifecycleBinder(handler))
        stream.subscribe { result ->
            @Suppress("UNCHECKED_CAST")
            if (result is CommandError) onError?.accept(result) else onSuccess?.accept(result as T)
        }
    }

    /** The parsed body, or a CommandError with the server's message and status. */
    private fun execute(request: Request, type: Type): Any = try {
        client.newCall(request).execute().use { response ->
            val body = response.body!!.string()
            if (response.isSuccessful) {
                JsonConverter.fromJson<Any>(body.ifEmpty { "{}" }, type)
            } else {
                val message = runCatching { JsonParser.parseString(body).asJsonObject["message"].asString }.getOrNull()
                CommandError(message ?: response.message, response.code)
            }
        }
    } catch (e: IOException) {
        CommandError(e.message ?: e.toString())
    }
}
