/*
 * Models the signed-in member and gathers profile edits locally: each edit records its value under
 * the API field name in a pending map, and commitChanges sends the map in one request. Space roles
 * and follows are id sets toggled from outside. The companion holds the member loaded at start.
 */
package com.syrino.android.data.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PersonalLinkData
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.features.customfields.models.CustomField

/** The signed-in member, with the spaces they host, moderate or belong to. */
class User(
    avatarUrl: String = "",
    val greyscaleAvatarUrl: String = "",
    val customLandingSpaceId: Long? = null,
    greetingOpened: Boolean = false
) : Person() {
    var greetingOpened = greetingOpened
        private set
    /**
     * Assigning this directly changes only the local value; clearAvatar also records the change
     * for the API.
     */
    var avatarUrl = avatarUrl
    val isDefaultAvatar get() = avatarUrl.isEmpty()

    fun clearAvatar() {
        avatarUrl = ""
        // Recorded as an empty string, so the next commitChanges sends avatar_url blank.
        changes["avatar_url"] = ""
    }

    /** Keeps that the member has seen the network's greeting, here and on the server. */
    fun markGreetingOpened() {
        // Changes locally at once, without waiting for the server.
        greetingOpened = true
        NetworkPresenter.markGreetingOpened()
    }

    /**
     * Sets, so toggling an id on twice stores it once and toggling off an absent id does nothing.
     */
    private val hostSpaceIds = mutableSetOf<Long>()
    private val moderatorSpaceIds = mutableSetOf<Long>()
    private val memberSpaceIds = mutableSetOf<Long>()
    private val followedMemberIds = mutableSetOf<Long>()
    var personalLinks: List<PersonalLinkData> = emptyList()
    /** True once [personalLinks] has been fetched, so the profile editor need not fetch it again. */
    var hasFetchedPersonalLinks = false
    /** The member's custom profile fields, empty until fetched. */
    var customFields: ListData<CustomField> = ListData()

    fun toggleFlexSpaceHost(spaceId: Long, isHost: Boolean) = toggle(hostSpaceIds, spaceId, isHost)
    fun toggleFlexSpaceModerator(spaceId: Long, isModerator: Boolean) = toggle(moderatorSpaceIds, spaceId, isModerator)
    fun toggleFlexSpaceMember(spaceId: Long, isMember: Boolean) = toggle(memberSpaceIds, spaceId, isMember)
    fun toggleMemberFollow(memberId: Long, follows: Boolean) = toggle(followedMemberIds, memberId, follows)
    fun hasFollowedMember(member: MemberData) = member.id in followedMemberIds
    fun isPrivateChatEnabled(member: MemberData) = member.privateChatEnabled

    /** Whether the member has ever opened the support messenger. */
    var usedIntercom = false
        private set

    /** Changed fields not yet sent to the API, by their API name. */
    @Transient private val changes = mutableMapOf<String, Any?>()

    fun trackUsedIntercom() {
        usedIntercom = true
        // Waits for the next commitChanges, while markGreetingOpened goes to the server at once.
        changes["used_intercom"] = true
    }

    /** Picks the cached image [uuid] as the member's cover photo, sent with the next [commitChanges]. */
    fun changeCoverPhoto(uuid: String) {
        changes["cover_photo"] = uuid
    }

    /** Answers the text [field], sent with the next [commitChanges]. */
    fun updateTextCustomField(field: CustomField, text: String) {
        field.textAnswer = text
        // One key per field, e.g. field 42 gives custom_field_42, so answering again overwrites
        // the pending text.
        changes["custom_field_${field.id}"] = text
    }

    /** Sends the changed fields; they are kept for another try when the request fails. */
    fun commitChanges(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<in CommandError>) {
        // A copy, so edits recorded while the request runs are not in it; an empty map is still
        // sent.
        val sent = changes.toMap()
        NetworkPresenter.updateCurrentUser(handler, sent, {
            // Drops only the sent keys, so a field first changed mid-request stays pending:
            // sending cover_photo and used_intercom while custom_field_42 is added leaves
            // custom_field_42. On failure nothing is dropped.
            changes.keys.removeAll(sent.keys)
            onSuccess.run()
        }, { onError.accept(it) })
    }

    private fun toggle(ids: MutableSet<Long>, id: Long, on: Boolean) {
        if (on) ids += id else ids -= id
    }

    fun toPersonThin() = PersonThinData(id, name, avatarUrl)

    /**
     * current is the nullable property; current() is the function that throws
     * IllegalStateException while it is null.
     */
    companion object {
        /** Loaded by the start. */
        @JvmStatic var current: User? = null

        /** The signed-in user, as the start loaded it. */
        fun current(): User = checkNotNull(current) { "The user has not loaded" }
    }
}
