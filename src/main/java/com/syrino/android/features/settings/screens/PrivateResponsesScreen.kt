/*
 * Shows a paged list of private custom fields, loading pages on demand and drawing each field by
 * its response type. PrivateResponsesScreen passes the shared infinite-loading model to
 * VerticalInfiniteLoadingComponent, which calls CustomFieldsPageableModel.loadPage for each page
 * and lists the model's items keyed by field id. RenderCustomField picks a layout for each
 * response type. Dropdown and long-text fields report edits through onCustomFieldEdit, while
 * short-text fields write typed text straight into the field's textAnswer. sampleFields builds a
 * fixed model of two fields with hasMore turned off.
 */
package com.syrino.android.features.settings.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.models.CustomFieldImpl
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.customfields.constants.CustomFieldVisiblityType
import com.syrino.android.features.customfields.constants.ResponseType
import com.syrino.android.features.customfields.json.CustomFieldData
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.customfields.models.CustomFieldScrollTargetState
import com.syrino.android.features.profile.models.CustomFieldsPageableModel
import com.syrino.android.features.profile.screens.FlowRowWithTitle
import com.syrino.android.features.profile.screens.HeaderText
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingModel
import com.syrino.android.ui.compose.components.infiniteloading.VerticalInfiniteLoadingComponent
import com.syrino.android.ui.compose.components.textfield.TextFieldComponent
import com.syrino.android.ui.compose.components.textfield.TextFieldModel

@Composable
fun PrivateResponsesScreen(
    lazyListState: LazyListState,
    infiniteLoadingModel: InfiniteLoadingModel<Long, CustomField>,
    customFields: CustomFieldsPageableModel,
    onCustomFieldEdit: (CustomField) -> Unit,
    scrollTarget: CustomFieldScrollTargetState? = null
) {
    // Only bottom padding is set, so the last row has space below it and the top and sides get
    // none.
    val contentPadding = PaddingValues(bottom = MNTheme.spaces.spacing400)
    // The component drives paging and hands loadContent a page key and a result callback.
    // scrollTarget is passed on unchanged with every page request. Items are keyed by field.id, so
    // two fields with the same id would clash as lazy-list keys.
    VerticalInfiniteLoadingComponent(
        model = infiniteLoadingModel,
        pageContent = {
            items(infiniteLoadingModel.items) { field ->
                RenderCustomField(field, onCustomFieldEdit)
            }
        },
        contentPadding = contentPadding,
        itemKey = { field: CustomField -> field.id },
        loadContent = { page, onResult ->
            customFields.loadPage(page, scrollTarget, infiniteLoadingModel, onResult)
        },
        lazyListState = lazyListState,
    )
}

@Suppress("CognitiveComplexMethod")
@Composable
private fun RenderCustomField(
    field: CustomField,
    onCustomFieldEdit: (CustomField) -> Unit
) {
    // The when is used as a statement. A field whose responseType is null lands in the empty
    // branch, so its list item draws nothing.
    when (field.responseType) {
        ResponseType.DROPDOWN_MULTI_SELECT,
        ResponseType.DROPDOWN_SINGLE_SELECT -> {
            // Single and multi select share this layout. Every segment is shown as text, and a
            // null segment title shows as blank. Tapping any segment or the trailing icon button
            // passes the whole field to onCustomFieldEdit, so no selection happens on this screen.
            FlowRowWithTitle(
                label = field.title.toMNString(),
                description = field.description.toMNString(),
                initialValue = field.segments.items,
                itemRenderer = { segment ->
                    Text(
                        text = segment.title.orEmpty(),
                        modifier = Modifier.clickable { onCustomFieldEdit(field) },
                    )
                },
                componentModifier = {
                    IconButton(onClick = { onCustomFieldEdit(field) }, content =
                        `ComposableSingletons$PrivateResponsesScreenKt`.`lambda-2`
                    )
                },
            )
        }

        ResponseType.BADGE,
        ResponseType.TAG,
        null -> {
            // Nothing is rendered for these response types
        }

        ResponseType.LONG_TEXT -> {
            // Only the title and an icon button are shown, with no answer text. Editing happens
            // wherever onCustomFieldEdit leads.
            HeaderText(
                text = field.title.toMNString(),
                topPadding = 0.dp,
                modifier = {
                    IconButton(onClick = { onCustomFieldEdit(field) }, content =
                        `ComposableSingletons$PrivateResponsesScreenKt`.`lambda-3`
                    )
                },
            )
        }

        ResponseType.SHORT_TEXT -> {
            val fieldId = field.id
            // The state is keyed on fieldId, so it is rebuilt only when the id changes. While the
            // id stays the same, text typed here survives recomposition even if textAnswer is
            // changed from outside.
            val textState = remember(fieldId) {
                mutableStateOf(TextFieldState(field.textAnswer))
            }
            val title = field.title
            val description = field.description
            val placeholder = field.placeholder
            val maxChars = field.maxCharacters
            // onChange writes each edit directly into the shared field object's textAnswer, and
            // onCustomFieldEdit is never called. maxChars is passed through unchanged.
            TextFieldComponent(
                model = TextFieldModel(
                    label = title.toMNString(),
                    description = description.toMNString(),
                    placeholder = placeholder.toMNString(),
                    state = textState,
                    onChange = { text ->
                        field.textAnswer = text.toString()
                    },
                    maxCharacters = maxChars
                ),
            )
        }
    }
}

/**
 * This fixed model has one page and no loader requests. Clearing hasMore stops any request for
 * further pages.
 */
val sampleFields = CustomFieldsPageableModel(1, false, CustomFieldVisiblityType.PRIVATE, false).apply {
    nextPageLoadStrategy.hasMore = false
    // The two fields have data ids 1 and 2, so their list keys stay distinct.
    this.items.add(CustomFieldImpl(1,
        CustomFieldData().apply {
            this.id = 1
            this.title = "Single Select"
            this.responseType = ResponseType.DROPDOWN_SINGLE_SELECT
            this.segments = buildList {
                add(
                    SegmentData().apply {
                        title = "Segment 1"
                        id = 1
                    }
                )
            }
        })
    )
    this.items.add(CustomFieldImpl(1,
        CustomFieldData().apply {
            this.id = 2
            this.title = "Multi Select"
            this.responseType = ResponseType.DROPDOWN_MULTI_SELECT
            // Three segments give the multi-select flow row more than one item to lay out.
            this.segments = buildList {
                add(
                    SegmentData().apply {
                        title = "Segment 1"
                        id = 1
                    }
                )
                add(
                    SegmentData().apply {
                        title = "Segment 2"
                        id = 2
                    }
                )
                add(
                    SegmentData().apply {
                        title = "Segment 3"
                        id = 3
                    }
                )
            }
        })
    )
}
