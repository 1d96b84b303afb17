/*
 * Wraps one PersonThinData so a single list row can carry it.
 */
package com.syrino.android.ui.components

import com.syrino.android.data.json.PersonThinData

class SimpleMemberListItemModel(val person: PersonThinData)
