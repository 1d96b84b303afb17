// Stand-in for Intercom's wallpaper loader (minified b): shows the wallpaper.
package io.intercom.android.sdk.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView

object WallpaperLoader {
    fun b(view: ImageView, wallpaper: Drawable) = view.setImageDrawable(wallpaper)
}
