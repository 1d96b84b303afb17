/*
 * Keeps shared composable lambdas as properties of one object, so each is created once. Entries 1
 * to 4 draw nothing. Entries 5 to 8 show the labels Start, End, Title and Bottom. Several entries
 * point at objects from titlepreview, and others show short labels. Entry 19 draws a whole
 * TitleComponent with the transparent colour style and a Transparent middle label.
 */
package com.syrino.android.ui.compose.components.title

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import titlepreview.TitleButtonRowOne
import titlepreview.TitleButtonRowTwo
import titlepreview.TitleIconRowLambda13
import titlepreview.TitleIconRowLambda9

/** TitleComponent's default slots (1 to 4) and its preview's slots. */
object `ComposableSingletons$TitleComponentKt` {
    val `lambda-1`: @Composable RowScope.() -> Unit = {}
    val `lambda-2`: @Composable RowScope.() -> Unit = {}
    val `lambda-3`: @Composable RowScope.() -> Unit = {}
    /**
     * Unlike entries 1 to 3, this one has no RowScope receiver, matching the type of bottomContent
     * in TitleComponentContent.
     */
    val `lambda-4`: @Composable () -> Unit = {}
    val `lambda-5`: @Composable RowScope.() -> Unit = { Text("Start") }
    val `lambda-6`: @Composable RowScope.() -> Unit = { Text("End") }
    val `lambda-7`: @Composable RowScope.() -> Unit = { Text("Title") }
    val `lambda-8`: @Composable () -> Unit = { Text("Bottom") }
    val `lambda-9`: @Composable RowScope.() -> Unit = TitleIconRowLambda9
    val `lambda-10`: @Composable RowScope.() -> Unit = { Text("Light") }
    val `lambda-11`: @Composable RowScope.() -> Unit = { Text("One") }
    val `lambda-12`: @Composable RowScope.() -> Unit = TitleButtonRowOne
    val `lambda-13`: @Composable RowScope.() -> Unit = TitleIconRowLambda13
    val `lambda-14`: @Composable RowScope.() -> Unit = { Text("Two") }
    val `lambda-15`: @Composable RowScope.() -> Unit = TitleButtonRowTwo
    /**
     * Only the colour style and middle slot are given here; every other TitleModel option and slot
     * takes its default.
     */
    val `lambda-19`: @Composable () -> Unit = {
        TitleComponent(TitleModel(colorStyle = ColorStyle.TRANSPARENT), middleContent = { Text("Transparent") })
    }
}
