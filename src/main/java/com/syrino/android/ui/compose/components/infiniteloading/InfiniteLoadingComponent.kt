package com.syrino.android.ui.compose.components.infiniteloading

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** The items loaded so far and the key of the page to load next, null once all are in. */
class InfiniteLoadingModel<K, T>(firstKey: K) {
    val items = mutableStateListOf<T>()
    var nextKey: K? by mutableStateOf(firstKey)
}

/**
 * A list that asks [loadContent] for the next page whenever its end shows, and appends the items
 * that come back whose [itemKey] it does not hold yet.
 */
@Composable
fun <K, T> VerticalInfiniteLoadingComponent(
    model: InfiniteLoadingModel<K, T>,
    pageContent: LazyListScope.() -> Unit,
    contentPadding: PaddingValues,
    itemKey: (T) -> Any,
    loadContent: suspend (K, (List<T>, K?) -> Unit) -> Unit,
    lazyListState: LazyListState,
) {
    val atEnd by remember(lazyListState) {
        derivedStateOf {
            val layout = lazyListState.layoutInfo
            (layout.visibleItemsInfo.lastOrNull()?.index ?: -1) >= layout.totalItemsCount - 1
        }
    }
    val key = model.nextKey
    LaunchedEffect(atEnd, key) {
        if (atEnd && key != null) {
            loadContent(key) { page, next ->
                val held = model.items.mapTo(HashSet(), itemKey)
                model.items += page.filter { itemKey(it) !in held }
                model.nextKey = next
            }
        }
    }
    LazyColumn(state = lazyListState, contentPadding = contentPadding, content = pageContent)
}
