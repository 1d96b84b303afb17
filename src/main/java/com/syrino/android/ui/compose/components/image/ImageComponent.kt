/*
 * Draws an image described by a RawResourceId, which bundles a drawable id, a content description
 * and a content scale. ImageComponent keeps the caller's modifier, adds a semantics block built by
 * DispatchingLambda(27), and passes the image to Compose's Image with the source's scaling.
 */
package com.syrino.android.ui.compose.components.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.lambda.DispatchingLambda
import com.syrino.android.app.models.images.RawResourceId

class ImageModel(val source: RawResourceId)

/** Draws the model's image; an empty description leaves it out of accessibility. */
@Composable
fun ImageComponent(model: ImageModel, modifier: Modifier = Modifier) {
    val source = model.source
    Image(
        painterResource(source.resourceId),
        source.contentDescription.get(LocalContext.current).ifEmpty { null },
        modifier.semantics(properties = DispatchingLambda(27) as SemanticsPropertyReceiver.() -> Unit),
        contentScale = source.contentScale
    )
}
