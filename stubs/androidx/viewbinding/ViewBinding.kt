// Stand-in for androidx.viewbinding's ViewBinding, which Maven Central does not serve: the one
// member a generated (here hand-written) view binding has.
package androidx.viewbinding

import android.view.View

/** The views of one layout, found once. */
interface ViewBinding {
    fun getRoot(): View
}
