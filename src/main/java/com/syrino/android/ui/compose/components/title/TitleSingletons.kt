package com.syrino.android.ui.compose.components.title

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import titlepreview.TitleButtonRowOne
import titlepreview.TitleButtonRowTwo
import titlepreview.TitleIconRowLambda13
import titlepreview.TitleIconRowLambda9

/** The title's empty default slots (lambda-1 to 4) and the preview's slot contents. */
object `ComposableSingletons$TitleComponentKt` {
    val `lambda-1`: @Composable RowScope.() -> Unit = {}
    val `lambda-2`: @Composable RowScope.() -> Unit = {}
    val `lambda-3`: @Composable RowScope.() -> Unit = {}
    val `lambda-4`: @Composable () -> Unit = {}
    val `lambda-5`: @Composable RowScope.() -> Unit = { Text("Start", Modifier.padding(8.dp)) }
    val `lambda-6`: @Composable RowScope.() -> Unit = { Text("End", Modifier.padding(8.dp)) }
    val `lambda-7`: @Composable RowScope.() -> Unit = { Text("Default title") }
    val `lambda-8`: @Composable () -> Unit = { Text("Bottom content", Modifier.padding(8.dp)) }
    val `lambda-9`: @Composable RowScope.() -> Unit = TitleIconRowLambda9
    val `lambda-10`: @Composable RowScope.() -> Unit = { Text("Light end", Modifier.padding(8.dp)) }
    val `lambda-11`: @Composable RowScope.() -> Unit = { Text("First button") }
    val `lambda-12`: @Composable RowScope.() -> Unit = TitleButtonRowOne
    val `lambda-13`: @Composable RowScope.() -> Unit = TitleIconRowLambda13
    val `lambda-14`: @Composable RowScope.() -> Unit = { Text("Second button") }
    val `lambda-15`: @Composable RowScope.() -> Unit = TitleButtonRowTwo
    val `lambda-19`: @Composable () -> Unit = {
        TitleComponent(TitleModel(colorStyle = ColorStyle.TRANSPARENT), middleContent = { Text("Transparent title") })
    }
}
