/*
 * Shows a lazy column that loads pages on demand. The model keeps the accumulated items and the
 * next page's key as Compose state, and a null key means no more pages. The column draws the
 * caller's page content, then an extra item while a key remains, then a last item whose effect
 * loads the page for the current key. The loader's callback appends the page and stores the
 * following key.
 */
package com.syrino.android.ui.compose.components.infiniteloading

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.lambda.DispatchingLambda

class InfiniteLoadingModel<K, T>(firstKey: K) {
    val items = mutableStateListOf<T>()
    val nextKey = mutableStateOf<K?>(firstKey)
}

@Composable
fun <K, T> VerticalInfiniteLoadingComponent(
    model: InfiniteLoadingModel<K, T>,
    pageContent: LazyListScope.() -> Unit,
    contentPadding: PaddingValues,
    itemKey: (T) -> Any,
    loadContent: suspend (K, (List<T>, K?) -> Unit) -> Unit,
    lazyListState: LazyListState,
) = LazyColumn(state = lazyListState, contentPadding = contentPadding) {
    pageContent()
    if (model.nextKey.value != null) DispatchingLambda(29)(this)
    item {
        val key = model.nextKey.value
        // LaunchedEffect restarts whenever the key changes, cancelling a load still running for
        // the old key. Storing a new key in the callback therefore starts the next page's load.
        // With a null key the effect runs and does nothing.
        LaunchedEffect(key) {
            if (key != null) loadContent(key) { page, next ->
                model.items += page.filter { new -> model.items.none { itemKey(it) == itemKey(new) } }
                model.nextKey.value = next
            }
        }
    }
}
