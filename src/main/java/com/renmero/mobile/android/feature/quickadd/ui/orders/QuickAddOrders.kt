/*
 * Renders the quick-add orders bottom sheet: a title row that is always shown, above a body chosen
 * from the current OrdersDestination state (loading, order list, select-order error or general
 * error). The title and each body fade in through a remembered alpha animatable, whose animation
 * starts once when that piece enters composition. Callbacks pass straight through to the child
 * composables, and the two error states route their action to separate callbacks.
 */
package com.renmero.mobile.android.feature.quickadd.ui.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.animateToVisible
import com.renmero.mobile.android.core.ui.rememberAlphaAnimatable
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.ui.withAnimatedAlpha
import com.renmero.mobile.android.feature.quickadd.ui.compose.QuickAddError
import com.renmero.mobile.android.feature.quickadd.ui.compose.QuickAddInitialLoading
import com.renmero.mobile.android.feature.quickadd.ui.orders.compose.OrdersList
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun QuickAddOrders(
    orders: OrdersDestination,
    onOrderSelected: (String) -> Unit,
    onCloseClick: () -> Unit,
    onBackClick: () -> Unit,
    onSelectOrderErrorAction: () -> Unit,
    onErrorRetry: () -> Unit,
) {
    Column {
        // Title sits outside the when, at the same position for every state, so it stays in
        // composition when the state changes and fades in only once.
        Title(
            onCloseClick = onCloseClick,
            onBackClick = onBackClick,
        )
        // Each branch calls a different composable, so a state change removes the old body and
        // composes a new one with a fresh alpha, which fades in again.
        when (orders) {
            is OrdersDestination.Loading -> Loading()
            is OrdersDestination.SuccessState -> Success(
                state = orders,
                onOrderSelected = onOrderSelected,
            )

            is OrdersDestination.SelectOrderErrorState -> SelectOrderError(
                state = orders,
                onRetry = onSelectOrderErrorAction,
            )

            is OrdersDestination.ErrorState -> Error(
                state = orders,
                onRetry = onErrorRetry,
            )
        }
    }
}

@Composable
private fun Title(
    onCloseClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    BottomSheetTitle(
        onBackClick = onBackClick,
        onCloseClick = onCloseClick,
        modifier = Modifier.withAnimatedAlpha(
            alpha = rememberAlphaAnimatable().also { animatedAlpha ->
                LaunchedEffect(true) { animatedAlpha.animateToVisible() }
            },
        ),
        title = stringResource(id = ResourceIds.quickAddOrdersTitle),
    )
}

@Composable
private fun Loading() {
    // The alpha is remembered and starts its fade-in as soon as the loading indicator first
    // appears.
    val animatedAlpha = rememberAlphaAnimatable().also { animatedAlpha ->
        LaunchedEffect(true) { animatedAlpha.animateToVisible() }
    }
    QuickAddInitialLoading(
        modifier = Modifier.withAnimatedAlpha(alpha = animatedAlpha),
    )
}

@Composable
private fun Success(
    state: OrdersDestination.SuccessState,
    onOrderSelected: (String) -> Unit,
) {
    val animatedAlpha = rememberAlphaAnimatable().also { animatedAlpha ->
        LaunchedEffect(true) { animatedAlpha.animateToVisible() }
    }
    // Unlike the other bodies, the list gets the theme background and horizontal padding;
    // selecting an item forwards its String value to onOrderSelected.
    OrdersList(
        items = state.orders,
        modifier = Modifier
            .background(SaltTheme.colors.background)
            .padding(horizontal = SaltTheme.spacing.horizontalPadding)
            .withAnimatedAlpha(alpha = animatedAlpha),
        onItemSelected = onOrderSelected,
    )
}

@Composable
private fun Error(
    state: OrdersDestination.ErrorState,
    onRetry: () -> Unit,
) {
    // This error state retries through onErrorRetry, which is kept apart from the select-order
    // failure path.
    val animatedAlpha = rememberAlphaAnimatable().also { animatedAlpha ->
        LaunchedEffect(true) { animatedAlpha.animateToVisible() }
    }
    // A retry label is supplied only when retry is enabled; otherwise the action label is null.
    QuickAddError(
        header = state.title,
        subtitle = state.message,
        actionLabel = if (state.enableRetry) stringResource(id = ResourceIds.retry_button) else null,
        onAction = onRetry,
        modifier = Modifier.withAnimatedAlpha(alpha = animatedAlpha),
    )
}

/**
 * Same layout as Error, but its action goes to onSelectOrderErrorAction, so a failed order
 * selection can be handled separately from a failed load.
 */
@Composable
private fun SelectOrderError(
    state: OrdersDestination.SelectOrderErrorState,
    onRetry: () -> Unit,
) {
    val animatedAlpha = rememberAlphaAnimatable().also { animatedAlpha ->
        LaunchedEffect(true) { animatedAlpha.animateToVisible() }
    }
    QuickAddError(
        header = state.title,
        subtitle = state.message,
        actionLabel = if (state.enableRetry) stringResource(id = ResourceIds.retry_button) else null,
        onAction = onRetry,
        modifier = Modifier.withAnimatedAlpha(alpha = animatedAlpha),
    )
}
