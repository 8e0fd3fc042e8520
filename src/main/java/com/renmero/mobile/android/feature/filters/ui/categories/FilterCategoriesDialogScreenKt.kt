/*
 * Shows a list of categories for the filter dialog in Compose and returns the chosen one to the
 * host fragment. FilterCategoryDialogScreen applies the app theme, starts FilterCategoryNavigator
 * on the view model's uiState and draws FilterCategoryDialogContent from the view model's
 * categories. A tap on a row calls the view model, which publishes a CategorySelected event. The
 * navigator collects that event, sets the fragment result and dismisses the dialog. The title's
 * close button dismisses the dialog without setting any result.
 */
package com.renmero.mobile.android.feature.filters.ui.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.AppThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.feature.filters.ui.categories.FilterCategoriesViewModel.CategoryEvent
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.flow.MutableStateFlow
import com.renmero.mobile.android.core.util.archcomponents.EventState

/**
 * dismissDialog supplies the hosting DialogFragment and is called again at each use, so both the
 * close button and the navigator act on whatever fragment it returns at that moment.
 */
@Composable
internal fun FilterCategoryDialogScreen(
    viewModel: FilterCategoriesViewModel = viewModel(),
    dismissDialog: () -> DialogFragment,
) {
    AppThemeContent {
        FilterCategoryNavigator(viewModel.uiState, dismissDialog)
        FilterCategoryDialogContent(
            categories = viewModel.categories,
            onCategorySelected = viewModel::onCategorySelected,
        ) {
            // Closing from the title only dismisses the dialog, so the caller receives no fragment
            // result in this case.
            dismissDialog().dismiss()
        }
    }
}

@Composable
private fun FilterCategoryNavigator(eventFlow: MutableStateFlow<EventState<CategoryEvent?>>, resolveFragment: () -> DialogFragment) {
    // The key is a constant, so recomposition does not restart the effect: collection starts once
    // when the screen enters composition and is cancelled when it leaves.
    LaunchedEffect("FilterCategoryNavigator") {
        eventFlow.collect { eventState: EventState<CategoryEvent?> ->
            // A selected category is handed back to the caller as a fragment result, then the dialog closes
            eventState
                .getContentIfNotHandled()
                ?.let { event ->
                    when (event) {
                        is CategoryEvent.CategorySelected -> {
                            // The caller's listener must use the same request key
                            // "FilterCategoryDialogRequest" and read the Category from the bundle
                            // under "FilterCategoryDialogResult".
                            resolveFragment().let { dialog: DialogFragment ->
                                dialog.setFragmentResult("FilterCategoryDialogRequest", bundleOf("FilterCategoryDialogResult" to event.category))
                                // The result is set before the dialog is dismissed, so it is
                                // already stored for the listener when the dialog goes away.
                                dialog.dismiss()
                            }
                        }
                    }
                }
        }
    }
}

@Composable
internal fun FilterCategoryDialogContent(
    categories: List<Category>,
    onCategorySelected: (Category) -> Unit,
    onClose: () -> Unit,
) {
    // Marking the column as a traversal group keeps the title and the list together in the order
    // that accessibility services read them.
    Column(modifier = Modifier
        .semantics { isTraversalGroup = true }
    ) {
        BottomSheetTitle(
            modifier = Modifier.testTag("TAG_FILTER_CATEGORIES_HEADER"),
            title = stringResource(id = R.string.dialog_filters_title),
            onCloseClick = onClose,
        )

        // The nested-scroll interop connection passes this list's scrolling to a View-based
        // parent, so the containing sheet can react to drags on the list.
        LazyColumn(
            modifier = Modifier
                .testTag("TAG_FILTER_CATEGORIES_LIST")
                .background(color = SaltTheme.colors.background)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(SaltTheme.dimensions.xxlarge),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.dimensions.medium),
        ) {
            items(
                items = categories,
            ) { category: Category ->
                SaltBox(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onCategorySelected(category) },
                ) {
                    // A category with a null name shows as an empty row but can still be tapped
                    // and selected.
                    Text(
                        text = category.name.orEmpty(),
                        style = SaltTheme.typography.body,
                    )
                }
            }
        }
    }
}
