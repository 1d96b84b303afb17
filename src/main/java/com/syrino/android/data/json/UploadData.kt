/*
 * Small API models: an embedded link, an upload entry id, a tag and an invite.
 */
package com.syrino.android.data.json

class EmbeddedLinkData(val url: String = "")

class KalturaUploadData(val entryId: Long = 0)

class TagData(val id: Long = 0, val name: String = "")

class InviteData
