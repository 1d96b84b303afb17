// Stand-in for the Intercom SDK's wallpaper loader (its minified member b): puts the loaded wallpaper on the view.
package io.intercom.android.sdk.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView

object WallpaperLoader {
    @JvmStatic fun b(view: ImageView, wallpaper: Drawable) = view.setImageDrawable(wallpaper)
}
