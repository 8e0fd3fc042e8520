/*
 * Sets the JVM class name to RegularsScreenKt. Draws the regulars listing as one lazy column:
 * RegularsViewModel's state is mapped into a list of ScreenItem values, and each becomes one or
 * more rows. Navigation arrives through the view model's userActions LiveData, observed while the
 * view model and lifecycle owner stay the same. Product cards share the view model's
 * productCardDelegate as listener along with the current page view id, and a trigger row asks the
 * view model for the next page when it is composed.
 */
@file:JvmName("RegularsScreenKt")

package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.q0
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.feature.regulars.RegularsDestinations
import com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsScreenState.ScreenItem
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.divider.SaltDivider
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The regulars tab's main screen: the view model's state as [RegularsScreenStateMapper] lists it. Product cards add to
 * the basket through the model's product card; learn more opens the how-regulars-work sheet through [navigate].
 */
@Composable
internal fun regularsScreenEntry(
    navigate: (RegularsDestinations) -> Unit,
    onBack: () -> Unit,
    viewModel: RegularsViewModel = hiltViewModel(),
) {
    // Each new State recomposes the screen and rebuilds the whole item list through buildUiState.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model and the lifecycle owner: if either changes, the old observer is
    // removed and a new one is added, so one event is not handled by two observers.
    DisposableEffect(viewModel, lifecycleOwner) {
        // Only LearnMoreClick leads to navigation here; every other user action is ignored by this
        // observer.
        val observer = Observer<Event<RegularsViewModel.UserAction>> { event ->
            if (event.getContentIfNotHandled() == RegularsViewModel.UserAction.LearnMoreClick) {
                navigate(RegularsDestinations.HowRegularsWork)
            }
        }
        viewModel.userActions().observe(lifecycleOwner, observer)
        // Removing the observer on dispose stops a navigate lambda from a screen that has left
        // composition from running.
        onDispose { viewModel.userActions().removeObserver(observer) }
    }
    // The screen needs a FragmentActivity host; with any other host, or with none, this cast
    // throws.
    val activity = LocalActivity.current as FragmentActivity
    val card = viewModel.productCardDelegate
    // The page view id is passed as a lambda, so the effect reads the id current when it handles
    // an event, not the one from this composition.
    ProductCardEventEffect({ activity }, { activity.supportFragmentManager }, card) { viewModel.currentPageViewId() }
    // Read once per composition and given to every card drawn in this pass.
    val pageViewId = viewModel.currentPageViewId()
    LazyColumn(modifier = Modifier.testTag("regulars_list")) {
        // Rows appear in the order of the items the mapper returns for the current state.
        viewModel.screenStateMapper.buildUiState(state).items.forEach { screenItem ->
            when (screenItem) {
                ScreenItem.MainLoading -> q0.e(this, null, null, RegularsScreenComposables.loadingScreenLambda, 3, null)
                // Both kinds of error show the same generic error screen.
                ScreenItem.MainError, ScreenItem.ListError -> item { GenericErrorScreen() }
                // The header and the empty section share one item. Only NoRegularsSection adds the
                // title and description above the learn-more button.
                ScreenItem.RegularProductsHeader, ScreenItem.NoRegularsSection -> item {
                    Column(Modifier.padding(SaltTheme.spacing.medium)) {
                        if (screenItem == ScreenItem.NoRegularsSection) {
                            Text(stringResource(R.string.no_regulars_title), style = SaltTheme.typography.title)
                            Text(stringResource(R.string.no_regulars_description), style = SaltTheme.typography.body)
                        }
                        SaltButton(
                            ButtonStyle.Tertiary,
                            viewModel::onLearnMoreClick,
                            Modifier.testTag("regulars_learn_more"),
                            stringResource(R.string.regulars_learn_more),
                        )
                    }
                }
                is ScreenItem.RegularsProducts -> itemsIndexed(screenItem.models) { _, model ->
                    Column {
                        // The card gets model.index, not the lazy list position, so it keeps the
                        // index the mapper gave it.
                        ProductCard(model.index, model.productUiModel, listener = card, pageViewId = pageViewId)
                        // Under each regular's card, a button labelled with its current frequency
                        // sends FrequencyClick through the view model. The button is tagged with
                        // the card's index.
                        SaltButton(
                            ButtonStyle.Secondary,
                            { viewModel.onFrequencyClick(model.productUiModel.product) },
                            Modifier.fillMaxWidth().testTag("regulars_frequency_${model.index}"),
                            stringResource(frequencyLabel(model.regularsModel.frequency)),
                        )
                    }
                }
                ScreenItem.OtherProductsHeader -> q0.e(this, null, null, RegularsScreenComposables.spacerLambda, 3, null)
                is ScreenItem.OtherProducts -> itemsIndexed(screenItem.models) { _, model ->
                    ProductCard(model.index, model.productUiModel, listener = card, pageViewId = pageViewId)
                }
                ScreenItem.MoreLoading -> q0.e(this, null, null, RegularsScreenComposables.moreLoadingLambda, 3, null)
                // Composing this row calls onLoadMore once each time the row enters composition.
                // The view model ignores the call while a load is active or when the listing
                // cannot load more.
                ScreenItem.MoreLoadTrigger -> item { LaunchedEffect(Unit) { viewModel.onLoadMore() } }
            }
        }
    }
}

/**
 * Exhaustive over Regular.Frequency. TWO_MONTHLY shares its label resource with the sheet's
 * Bimonthly.
 */
private fun frequencyLabel(frequency: Regular.Frequency): Int = when (frequency) {
    Regular.Frequency.WEEKLY -> ResourceIds.regularsFrequencyWeekly
    Regular.Frequency.FORTNIGHTLY -> ResourceIds.regularsFrequencyFortnightly
    Regular.Frequency.MONTHLY -> ResourceIds.regularsFrequencyMonthly
    Regular.Frequency.TWO_MONTHLY -> ResourceIds.regularsFrequencyTwoMonthly
}

/** The header above the products that are not regulars. */
@Composable
fun otherProductsHeaderPreview() {
    // A divider and a spacer, inside large vertical padding, set the other products apart from the
    // regulars above them.
    Column(Modifier.padding(vertical = SaltTheme.spacing.large)) {
        SaltDivider()
        Spacer(Modifier.height(SaltTheme.spacing.large))
        Text(stringResource(R.string.regulars_other_products_header))
    }
}
