/*
 * Holds the members of a face explorer card, and remembers which avatar view was most recently
 * bound as the selected one.
 */
package com.syrino.android.features.feed.cards.prompt.faceexplorer

import android.view.View
import com.syrino.android.data.json.MemberData

class FaceExplorerCard(val users: List<MemberData>)

class FaceExplorerModel(val cardModel: Any)

class FaceExplorerComponent(val model: FaceExplorerModel) {
    var selectedAvatarView: View? = null

    fun bindSelectedMember(member: MemberData, view: View) {
        selectedAvatarView = view
        // The avatar is activated only when the member has private chat enabled.
        view.isActivated = member.enabledFeatures.privateChat
    }
}
