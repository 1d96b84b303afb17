/*
 * Lists mention candidates as plain text rows. handleMentionResults drops responses whose query no
 * longer matches the adapter's current query. Otherwise it keeps only the PersonThinData items
 * from the untyped results, puts them into members through setAll and redraws every row.
 */
package com.syrino.android.features.content.composer.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.extensions.setAll

/** The members offered while typing an @mention: a row per member whose name matches the query. */
class MentionMemberAdapter : RecyclerView.Adapter<MentionMemberAdapter.Row>() {
    /** The latest query asked for; results of older ones are dropped. */
    var query = ""
    /**
     * Row positions index straight into this list, so it must only change together with a notify
     * call.
     */
    val members = mutableListOf<PersonThinData>()

    class Row(val name: TextView) : RecyclerView.ViewHolder(name)

    /**
     * Each row is a bare TextView created in code, with no layout params set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.name.text = members[position].fullName
    }

    override fun getItemCount() = members.size

    companion object {
        /** Shows [results] unless the member has typed on since [query] was sent. */
        @SuppressLint("NotifyDataSetChanged")
        @JvmStatic
        fun handleMentionResults(adapter: MentionMemberAdapter, query: String, results: List<*>) {
            // For example, if query is now "ann", a late response for "an" returns here and
            // nothing changes.
            if (query != adapter.query) return
            // Items of any other type are filtered out, so a result list with no PersonThinData
            // leaves no members.
            adapter.members.setAll(results.filterIsInstance<PersonThinData>())
            adapter.notifyDataSetChanged()
        }
    }
}
