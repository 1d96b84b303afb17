/*
 * The fetched checklist's list of items, empty by default.
 */
package com.syrino.android.features.welcomechecklist.models.json.data

import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklistItem

class WelcomeChecklistData(val items: List<WelcomeChecklistItem> = emptyList())
