/*
 * Builds a small dialog with a title and a two-column grid of bundled cover-photo images. Tapping
 * an image hands the click to a handler that also receives the caller's onDismiss callback. The
 * image id list is built once, on first read, and shared by every dialog. Each call to
 * showCoverPhotoDialog creates a new dialog and shows it. A private helper opens the photo gallery
 * through the dialog scope.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.models.images.RawResourceId
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.constants.AspectRatio
import com.syrino.android.features.chat.fragments.CannedBackgroundsInitializer
import com.syrino.android.features.media.DispatchConsumer
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.ui.compose.components.image.ImageComponent
import com.syrino.android.ui.compose.components.image.ImageModel
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/**
 * The lazy delegate runs the initializer only on the first read and caches the list for the rest
 * of the process; Kotlin's default lazy mode is synchronized, so concurrent first reads still
 * build it once.
 */
val cannedBackgrounds: List<Int> by lazy(CannedBackgroundsInitializer(27))

@Composable
fun CoverPhotoItem(resourceId: Int, onSelect: (String) -> Unit) {
  // Item width comes from screen width alone, e.g. a 360dp screen gives 360 / 2.5 = 144dp; the
  // aspect ratio below then sets the height from that width.
  val itemWidth = LocalConfiguration.current.screenWidthDp.dp / 2.5f
  val context = LocalContext.current
  val scope = rememberCoroutineScope()

  ImageComponent(
      model = ImageModel(
          RawResourceId(
              resourceId,
              contentDescription = MNString.EMPTY,
              contentScale = ContentScale.Crop
          )
      ),
      modifier = Modifier
          .clip(RoundedCornerShape(MNTheme.radii.small))
          .width(itemWidth)
          .aspectRatio(AspectRatio.ULTRA_WIDE.ratio)
          .clickable(onClick = remember(scope, context, resourceId, onSelect) {
            CoverPhotoClickHandler(scope, context, resourceId, onSelect)
          })
  )
}

// Opens the device photo gallery from within the dialog
private fun SmallDialogScope.loadPhotoFromLibrary(onDismiss: (uuid: String) -> Unit) {
  // The gallery is opened against this scope's dialog, and the result is routed through a
  // DispatchConsumer built from this scope and onDismiss.
  ExternalServiceHelper.openPhotoGallery(dialog, DispatchConsumer(this, onDismiss, 2))
}

fun makeCoverPhotoDialog(onDismiss: (uuid: String) -> Unit): SmallDialog {

  // A new SmallDialog and a new content lambda are built on every call; no instance is kept
  // between calls.
  return SmallDialog(
      modifier = Modifier.semantics(properties = SemanticsSetter(6)),
      content = @Composable {
    Column(modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(MNTheme.radii.small))
        .background(MNTheme.colors.white)
        .padding(horizontal = MNTheme.spaces.spacing150)
        .padding(top = MNTheme.spaces.spacing150, bottom = MNTheme.spaces.spacing050)
    ) {
      TextComponent(
          model = TextModel(
              richText = MNString(string = R.string.communities_cover_photo_select),
              color = MNTheme.colors.charcoal,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis
          ),
          style = MNTheme.newTypography.titleSmall,
          modifier = Modifier
              .fillMaxWidth()
      )
      Spacer(Modifier.height(MNTheme.spaces.spacing200))

      // Two fixed columns with equal horizontal and vertical gaps; the bottom content padding
      // keeps the last row off the dialog's lower edge.
      LazyVerticalGrid(
          columns = GridCells.Fixed(2),
          horizontalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing150),
          contentPadding = PaddingValues(bottom = MNTheme.spaces.spacing100),
          verticalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing150),
      ) {
        // Items are addressed by index into the shared list, and onDismiss is passed through
        // unchanged as each image's onSelect.
        items(cannedBackgrounds.size) { index ->
          CoverPhotoItem(cannedBackgrounds[index], onSelect = onDismiss)
        }
      }
    }
  }
  )
}

fun showCoverPhotoDialog(onDismiss: (uuid: String) -> Unit) {
  // Each call creates and shows a fresh dialog, so two calls produce two dialogs.
  makeCoverPhotoDialog(onDismiss).show()
}
