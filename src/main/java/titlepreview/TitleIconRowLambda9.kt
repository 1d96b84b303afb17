package titlepreview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.syrino.android.R
import com.syrino.android.ui.compose.components.title.iconForPreview

// Preview slot content showing a single drawable icon.
internal val TitleIconRowLambda9: @Composable (RowScope) -> Unit = {
    iconForPreview(iconId = R.drawable.ic_15sec)
}
