package themecolors

import androidx.compose.ui.graphics.Color
import com.syrino.android.app.theme.MNTheme

/** The colour of a section's title text. */
fun MNTheme.titleTextColor(): Color = colors.charcoal
