/*
 * Draws a drawable resource as a plain image, using the model's MNString title, resolved in the
 * current context, as the image's content description.
 */
package com.syrino.android.ui.compose.components.icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.syrino.android.app.models.strings.MNString

class IconModel(val icon: Int, val title: MNString)

@Composable
fun IconComponent(model: IconModel, modifier: Modifier = Modifier) {
    Image(painterResource(model.icon), model.title.get(LocalContext.current), modifier)
}
