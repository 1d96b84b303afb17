/*
 * An ImageView subclass that adds nothing and is built only in code.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.widget.ImageView

class IconView(context: Context) : ImageView(context)
