/*
 * Turns each API endpoint into a request built from AppConfig's base URL and token, then runs it
 * through send. send executes the call on an IO thread via execute and binds the stream to the
 * optional SubscriptionHandler through LifecycleBinder. On the main thread, it routes a
 * CommandError result to onError and anything else to onSuccess. execute alone reads responses: it
 * parses success bodies into the requested Type and turns HTTP and IO failures into CommandError
 * values, so failures travel as results, not stream errors. fetch and fetchItems reuse execute for
 * blocking and coroutine callers.
 */
package com.syrino.android.app.network

import app.actions.LifecycleBinder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.CourseData
import com.syrino.android.data.json.EventExportData
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.NotificationData
import com.syrino.android.data.json.PersonalLinkData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.gamification.data.GiftTransactionData
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration
import com.syrino.android.features.live.data.LiveSpaceUsageData
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.presenters.utils.SubscriptionHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.lang.reflect.Type
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The API calls. Each runs off the main thread, follows its handler's lifecycle, and hands the
 * parsed result or a [CommandError] to its callbacks on the main thread.
 */
object NetworkPresenter {
    /**
     * Every call uses this one client, so all requests share its connection pool and dispatcher
     * threads.
     */
    private val client = OkHttpClient()
    /**
     * This is the content type of every request body sent here; the bodies come from
     * JsonConverter.
     */
    private val json = "application/json".toMediaType()

    /**
     * Generic list types go through an anonymous TypeToken so the item type survives erasure. Page
     * 2 with perPage 20 for user 5 asks for users/5/received_gifts?page=2&per_page=20.
     */
    @JvmStatic
    fun getReceivedGifts(
        handler: SubscriptionHandler?, userId: Long, page: Int, perPage: Int,
        onSuccess: MNConsumer<ListData<GiftTransactionData>>, onError: MNConsumer<CommandError>
    ) = send(handler, get("users/$userId/received_gifts?page=$page&per_page=$perPage"),
        object : TypeToken<ListData<GiftTransactionData>>() {}.type, onSuccess, onError)

    /**
     * The handler is non-null here, so this call is always bound to a lifecycle.
     */
    @JvmStatic
    fun getNotifications(handler: SubscriptionHandler, onSuccess: MNConsumer<ListData<NotificationData>>, onError: MNConsumer<CommandError>) =
        send(handler, get("notifications"), object : TypeToken<ListData<NotificationData>>() {}.type, onSuccess, onError)

    /**
     * path is the caller's whole relative URL, query included, appended to the base URL as given.
     */
    @JvmStatic
    fun getFeed(handler: SubscriptionHandler, path: String, onSuccess: MNConsumer<ListData<PostData>>, onError: MNConsumer<in CommandError>) =
        send(handler, get(path), object : TypeToken<ListData<PostData>>() {}.type, onSuccess, onError)

    /** Makes the signed-in user a member of the space; hands back the user. */
    @JvmStatic
    fun joinFlexSpace(handler: SubscriptionHandler?, spaceId: Long, onSuccess: MNConsumer<in UserData>, onError: MNConsumer<in CommandError>) =
        send(handler, post("spaces/$spaceId/membership", emptyMap<String, Any>()), UserData::class.java, onSuccess, onError)

    /**
     * Non-generic result types pass their Class, which is itself a Type.
     */
    @JvmStatic
    fun getFlexSpace(handler: SubscriptionHandler?, spaceId: Long, onSuccess: MNConsumer<in FlexSpace>, onError: MNConsumer<in CommandError>) =
        send(handler, get("spaces/$spaceId"), FlexSpace::class.java, onSuccess, onError)

    /** Asks the hosts of a space the user can't join for an invite; hands back the space. */
    @JvmStatic
    fun requestInviteForSpace(handler: SubscriptionHandler?, spaceId: Long, onSuccess: MNConsumer<in FlexSpace>, onError: MNConsumer<in CommandError>) =
        send(handler, post("spaces/$spaceId/invite_requests", emptyMap<String, Any>()), FlexSpace::class.java, onSuccess, onError)

    /** The bundle with its plans, priced with [couponCode] when given. */
    @JvmStatic
    fun getBundle(handler: SubscriptionHandler?, bundleId: Long, couponCode: String?, onSuccess: MNConsumer<in BundleData>, onError: MNConsumer<in CommandError>) =
        send(handler, get("bundles/$bundleId" + (couponCode?.let { "?coupon=$it" } ?: "")), BundleData::class.java, onSuccess, onError)

    /**
     * The result is parsed as Any; execute replaces an empty response body with {} before parsing.
     */
    @JvmStatic
    fun deletePost(handler: SubscriptionHandler?, postId: Long, onSuccess: MNConsumer<in Any>, onError: MNConsumer<in CommandError>) =
        send(handler, delete("posts/$postId"), Any::class.java, onSuccess, onError)

    /**
     * onError may be null; a failure is then dropped, since send calls it with ?.
     */
    @JvmStatic
    fun getCurrentNetwork(handler: SubscriptionHandler?, onSuccess: MNConsumer<Network>, onError: MNConsumer<CommandError>?) =
        send(handler, get("networks/current"), Network::class.java, onSuccess, onError)

    @JvmStatic
    fun getCurrentUser(handler: SubscriptionHandler?, onSuccess: MNConsumer<User>, onError: MNConsumer<CommandError>) =
        send(handler, get("users/me"), User::class.java, onSuccess, onError)

    /**
     * With no handler and no callbacks, the request runs to its end unbound, and its result,
     * success or error, is dropped.
     */
    @JvmStatic
    fun markGreetingOpened() = send<Any>(null, post("users/me/greeting_opened", emptyMap<String, Any>()), Any::class.java, null, null)

    /**
     * DeepLinkManager.handleLink calls this with a null handler, so a deep-link fetch is not tied
     * to any screen's lifecycle.
     */
    @JvmStatic
    fun getPost(handler: SubscriptionHandler?, postId: Long, onSuccess: MNConsumer<PostData>, onError: MNConsumer<in CommandError>) =
        send(handler, get("posts/$postId"), PostData::class.java, onSuccess, onError)

    /** Cancels the member's membership in progress (request or payment) for a bundle. */
    @JvmStatic
    fun cancelMembershipProgress(handler: SubscriptionHandler, bundleId: Long, onSuccess: MNConsumer<Any>, onError: MNConsumer<CommandError>) =
        send(handler, delete("bundles/$bundleId/membership_progress"), Any::class.java, onSuccess, onError)

    @JvmStatic
    fun getCourse(handler: SubscriptionHandler?, courseId: Long, onSuccess: MNConsumer<in CourseData>, onError: MNConsumer<in CommandError>) =
        send(handler, get("courses/$courseId"), CourseData::class.java, onSuccess, onError)

    /** Uploads the file at [uri] and hands back the asset made of it. */
    @JvmStatic
    fun uploadAsset(handler: SubscriptionHandler?, uri: String, mimeType: String?, onSuccess: MNConsumer<in AssetData>, onError: MNConsumer<in CommandError>) =
        send(handler, post("assets", mapOf("uri" to uri, "mime_type" to mimeType)), AssetData::class.java, onSuccess, onError)

    /** Records a plan the member has paid [amountCents] for through billing. */
    @JvmStatic
    fun purchasePlan(handler: SubscriptionHandler?, planId: Long, amountCents: Int, onSuccess: MNConsumer<in Any>, onError: MNConsumer<in CommandError>) =
        send(handler, post("plans/$planId/purchases", mapOf("amount_cents" to amountCents)), Any::class.java, onSuccess, onError)

    @JvmStatic
    fun getPersonalLinks(handler: SubscriptionHandler?, onSuccess: MNConsumer<ListData<PersonalLinkData>>, onError: MNConsumer<CommandError>) =
        send(handler, get("users/me/personal_links"), object : TypeToken<ListData<PersonalLinkData>>() {}.type, onSuccess, onError)

    /**
     * query is appended raw, so it must start with "?". The default gives users/me/custom_fields,
     * and "?visible=true" gives users/me/custom_fields?visible=true.
     */
    @JvmStatic
    fun getCustomFields(handler: SubscriptionHandler?, onSuccess: MNConsumer<ListData<CustomField>>, onError: MNConsumer<CommandError>, query: String = "") =
        send(handler, get("users/me/custom_fields$query"), object : TypeToken<ListData<CustomField>>() {}.type, onSuccess, onError)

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
    fun getLiveSpaceUsage(handler: SubscriptionHandler, onSuccess: MNConsumer<in LiveSpaceUsageData>, onError: MNConsumer<in CommandError>) =
        send(handler, get("live_spaces/usage"), LiveSpaceUsageData::class.java, onSuccess, onError)

    /**
     * DeepLinkManager calls this for …/referral links, with the current fragment as handler.
     */
    @JvmStatic
    fun getReferralLink(handler: SubscriptionHandler, onSuccess: MNConsumer<in ReferralLinkData>, onError: MNConsumer<in CommandError>) =
        send(handler, get("users/me/referral_link"), ReferralLinkData::class.java, onSuccess, onError)

    /**
     * The event map becomes the JSON body as it is; like markGreetingOpened, the call is
     * fire-and-forget.
     */
    @JvmStatic
    fun postAnalyticsEvent(event: Map<String, Any?>) = send<Any>(null, post("analytics/events", event), Any::class.java, null, null)

    /**
     * The body is {label, message} as JSON; with no callbacks, a failure to log stays silent.
     */
    @JvmStatic
    fun postLog(label: String, message: String) =
        send<Any>(null, post("logs", mapOf("label" to label, "message" to message)), Any::class.java, null, null)

    /**
     * This sends a PATCH with the changes map as the JSON body. It builds the request itself
     * because there is no patch helper below.
     */
    @JvmStatic
    fun updateCurrentUser(handler: SubscriptionHandler?, changes: Map<String, Any?>, onSuccess: MNConsumer<Any>, onError: MNConsumer<CommandError>) =
        send(handler, request("users/me").patch(JsonConverter.toJson(changes).toRequestBody(json)).build(), Any::class.java, onSuccess, onError)

    /**
     * page=1 with perPage=30 gives members?page=1&per_page=30; the numbers pass unchecked to the
     * server.
     */
    @JvmStatic
    fun getMembers(handler: SubscriptionHandler?, page: Int, perPage: Int, onSuccess: MNConsumer<in ListData<Person>>, onError: MNConsumer<CommandError>) =
        send(handler, get("members?page=$page&per_page=$perPage"), object : TypeToken<ListData<Person>>() {}.type, onSuccess, onError)

    /**
     * The raw JsonObject is handed over unparsed, for callers that read fields by name.
     */
    @JvmStatic
    fun getSupplementalData(handler: SubscriptionHandler?, personId: Long, onSuccess: MNConsumer<JsonObject>, onError: MNConsumer<in CommandError>) =
        send(handler, get("members/$personId/supplemental_data"), JsonObject::class.java, onSuccess, onError)

    fun getMember(handler: SubscriptionHandler?, id: Long, onSuccess: MNConsumer<MemberData>, onError: MNConsumer<in CommandError>) =
        send(handler, get("members/$id"), MemberData::class.java, onSuccess, onError)

    /**
     * The server's reply is ignored: the lambda adapts onSuccess, an action, to the consumer that
     * send expects.
     */
    @JvmStatic
    fun followUser(handler: SubscriptionHandler?, id: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>) =
        send<Any>(handler, post("members/$id/follow", emptyMap<String, Any>()), Any::class.java, { onSuccess.run() }, onError)

    /**
     * It uses the same path as followUser; DELETE undoes the follow.
     */
    @JvmStatic
    fun unFollowUser(handler: SubscriptionHandler?, id: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>) =
        send<Any>(handler, delete("members/$id/follow"), Any::class.java, { onSuccess.run() }, onError)

    /**
     * There is no handler, so the activity ping is not bound to a screen's lifecycle and is
     * delivered even if the caller has gone.
     */
    @JvmStatic
    fun trackUserActivity(onSuccess: MNConsumer<Any>, onError: MNConsumer<CommandError>) =
        send(null, post("users/me/activity", emptyMap<String, Any>()), Any::class.java, onSuccess, onError)

    @JvmStatic
    fun unBlacklistMember(handler: SubscriptionHandler?, id: Long, onSuccess: MNConsumer<Any>, onError: MNConsumer<CommandError>) =
        send(handler, delete("members/$id/block"), Any::class.java, onSuccess, onError)

    /**
     * URLEncoder does form encoding, so "New York" goes out as query=New+York and "&" as %26.
     */
    fun searchLocations(term: String, onSuccess: MNConsumer<ListData<LocationData>>, onError: MNConsumer<CommandError>) =
        send(null, get("locations?query=${URLEncoder.encode(term, "UTF-8")}"), object : TypeToken<ListData<LocationData>>() {}.type, onSuccess, onError)

    fun getWelcomeChecklist(handler: SubscriptionHandler, onSuccess: MNConsumer<in WelcomeChecklistData>, onError: MNConsumer<CommandError>) =
        send(handler, get("welcome_checklist"), WelcomeChecklistData::class.java, onSuccess, onError)

    /** GETs [path], or POSTs [body] to it when given. */
    fun <T> call(handler: SubscriptionHandler?, path: String, type: Type, onSuccess: MNConsumer<in T>, onError: MNConsumer<in CommandError>, body: Any? = null) =
        send(handler, if (body == null) get(path) else post(path, body), type, onSuccess, onError)

    /**
     * With no handler, the meeting data is delivered even if the screen that started the meeting
     * is gone.
     */
    fun startMeeting(liveSpaceId: Long, onSuccess: MNConsumer<ChimeMeetingData>, onError: MNConsumer<CommandError>) =
        send(null, post("live_spaces/$liveSpaceId/meeting", emptyMap<String, Any>()), ChimeMeetingData::class.java, onSuccess, onError)

    /**
     * member_ids is sent as a JSON array of the ids.
     */
    fun inviteSpeakers(handler: SubscriptionHandler, liveSpaceId: Long, memberIds: List<Long>, onSuccess: MNConsumer<Any>, onError: MNConsumer<CommandError>) =
        send(handler, post("live_spaces/$liveSpaceId/speaker_invites", mapOf("member_ids" to memberIds)), Any::class.java, onSuccess, onError)

    /**
     * A null search, sort or presenceFilterId becomes an empty parameter. Space 9, page 1 and
     * perPage 20 with nothing set gives
     * spaces/9/members?page=1&per_page=20&presence=&search=&sort=.
     */
    fun getSpaceAllMembers(
        handler: SubscriptionHandler?, spaceId: Long, page: Int, perPage: Int, options: MemberQueryOptions, search: String?, sort: String?,
        onSuccess: MNConsumer<in ListData<Person>>, onError: MNConsumer<in CommandError>
    ) = send(handler, get("spaces/$spaceId/members?page=$page&per_page=$perPage&presence=${options.presenceFilterId.orEmpty()}&search=${search.orEmpty()}&sort=${sort.orEmpty()}"),
        object : TypeToken<ListData<Person>>() {}.type, onSuccess, onError)

    /**
     * PUT replaces this space's setting with {enabled}.
     */
    fun updateSpaceNotificationSetting(handler: SubscriptionHandler?, spaceId: Long, enabled: Boolean, onSuccess: MNConsumer<in Any>, onError: MNConsumer<in CommandError>) =
        send(handler, request("users/me/notification_settings/$spaceId").put(JsonConverter.toJson(mapOf("enabled" to enabled)).toRequestBody(json)).build(), Any::class.java, onSuccess, onError)

    /**
     * This sends PUT {plan_id} on the member's bundle; the reply is dropped and onSuccess runs as
     * an action.
     */
    fun changeBundlePlan(handler: SubscriptionHandler?, bundleId: Long, planId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>) =
        send<Any>(handler, request("users/me/bundles/$bundleId").put(JsonConverter.toJson(mapOf("plan_id" to planId)).toRequestBody(json)).build(), Any::class.java, { onSuccess.run() }, onError)

    /**
     * Only the registration's name is sent, and with no handler the call is never lifecycle-bound.
     */
    fun createNetwork(registration: ExternalNetworkRegistration, onSuccess: MNConsumer<in Any>, onError: MNConsumer<in CommandError>) =
        send(null, post("networks", mapOf("name" to registration.name)), Any::class.java, onSuccess, onError)

    /** [onDone] runs whether it succeeded or not. */
    fun signOut(handler: SubscriptionHandler?, onDone: MNConsumer<Any?>) = send(handler, delete("session"), Any::class.java, onDone, onDone)

    fun getPurchasedBundle(handler: SubscriptionHandler?, bundleId: Long, onSuccess: MNConsumer<in PurchasedBundleData>, onError: MNConsumer<in CommandError>) =
        send(handler, get("users/me/bundles/$bundleId"), PurchasedBundleData::class.java, onSuccess, onError)

    /** Fetches [path] on the calling thread, which must not be the main thread. */
    fun <T> fetch(path: String, type: Type): T = when (val result = execute(get(path), type)) {
        is CommandError -> throw IOException("${result.status}: ${result.message}")
        else -> @Suppress("UNCHECKED_CAST") (result as T)
    }

    /** The items at [path], fetched off the main thread; none when the fetch fails. */
    suspend inline fun <reified T> fetchItems(path: String): List<T> = withContext(Dispatchers.IO) {
        // reified T lets the anonymous TypeToken carry the real item type. Any throwable is logged
        // and becomes an empty list, so callers cannot tell a failure from no items. That includes
        // fetch's IOException, whose message is "status: message", such as "404: Not Found", or
        // status 0 for a network failure.
        runCatching { fetch<ListData<T>>(path, object : TypeToken<ListData<T>>() {}.type).items }.getOrElse { Timber.w(it); emptyList() }
    }

    /**
     * Every helper starts from request, so every call carries the base URL and bearer token.
     */
    private fun get(path: String) = request(path).build()

    private fun delete(path: String) = request(path).delete().build()

    /**
     * body is any object JsonConverter can serialize; endpoints with nothing to send pass an empty
     * map.
     */
    private fun post(path: String, body: Any) = request(path).post(JsonConverter.toJson(body).toRequestBody(json)).build()

    /**
     * The token is read when the request is built, so a call built after a token change carries
     * the new one. path is appended to apiBaseUrl as given.
     */
    private fun request(path: String) =
        Request.Builder().url(AppConfig.apiBaseUrl + path).header("Authorization", "Bearer ${AppConfig.authToken}")

    private fun <T> send(
        handler: SubscriptionHandler?, request: Request, type: Type,
        onSuccess: MNConsumer<in T>?, onError: MNConsumer<in CommandError>?
    ) {
        // fromCallable defers execute until subscription. subscribeOn moves the blocking call to
        // an IO thread, and observeOn delivers the result on the main thread, where callbacks may
        // touch views.
        var stream = Observable.fromCallable { execute(request, type) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The stream is bound only when a handler is given; with null, the call always runs to its
        // end and delivers its result.
        if (handler != null) stream = stream.compose(LifecycleBinder(handler))
        // Failures arrive as CommandError values, not stream errors, so one value consumer splits
        // them. Any other result is cast unchecked to T for onSuccess, and a null callback simply
        // drops its case.
        stream.subscribe { result ->
            @Suppress("UNCHECKED_CAST")
            if (result is CommandError) onError?.accept(result) else onSuccess?.accept(result as T)
        }
    }

    /** The parsed body, or a CommandError with the server's message and status. */
    private fun execute(request: Request, type: Type): Any = try {
        // use closes the response, releasing its connection, even when parsing throws.
        client.newCall(request).execute().use { response ->
            val body = response.body!!.string()
            // isSuccessful means a 2xx code; any other code takes the error branch.
            if (response.isSuccessful) {
                // An empty body, as a 204 gives, is parsed as {} instead of empty text.
                JsonConverter.fromJson<Any>(body.ifEmpty { "{}" }, type)
            } else {
                // Any failure to read a string message gives null, whether the body is not JSON,
                // not an object or has no message field. A 422 with {"message":"Name taken"}
                // yields CommandError("Name taken", 422).
                val message = runCatching { JsonParser.parseString(body).asJsonObject["message"].asString }.getOrNull()
                // The fallback is the HTTP reason phrase, so a 502 with an HTML body gives the
                // response's message with status 502.
                CommandError(message ?: response.message, response.code)
            }
        }
    } catch (e: IOException) {
        // Connection and read failures have no HTTP status, so these errors keep the default
        // status 0. When the exception has no message, its toString stands in.
        CommandError(e.message ?: e.toString())
    }
}
