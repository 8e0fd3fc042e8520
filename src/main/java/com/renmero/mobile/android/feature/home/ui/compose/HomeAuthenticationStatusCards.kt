/*
 * Chooses which Home cards to compose from the auth state in the ui state: placeholders while
 * loading, logged-in or slot cards when logged in, and login or register cards when logged out.
 * The column count is computed by rememberColumnCount and passed only to the logged-in and
 * logged-out card groups. The caller's modifier goes to whichever group is shown. HomeView
 * supplies the click and impression callbacks as method references, and the logged-in card
 * presentation supplies the slot mappers.
 */
package com.renmero.mobile.android.feature.home.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.utils.countFittingColumns
import com.renmero.mobile.android.feature.home.ui.HomeLoggedInCardPresentation
import com.renmero.mobile.android.feature.home.ui.HomeUiState
import com.renmero.mobile.android.feature.home.ui.HomeView
import com.renmero.mobile.android.salt.components.card.CardContent
import com.renmero.mobile.android.salt.components.card.SaltCard
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Displays authentication status cards in Home.
 * Depending on the auth state of [uiState] it shows loading, logged in, or not logged in UI.
 */
@Composable
fun HomeAuthenticationStatusCards(
    uiState: HomeUiState,
    loggedInCardPresentation: HomeLoggedInCardPresentation,
    homeView: HomeView,
    minCardWidthForColumns: Float,
    showLoadingCards: Boolean,
    showLoggedInCards: Boolean,
    showUpcomingNotices: Boolean,
    modifier: Modifier = Modifier,
) {
    // Computed before the branch, so it runs in every auth state, including Loading, even though
    // only the LoggedIn and LoggedOut branches pass it on.
    val columnCount = rememberColumnCount(minCardWidthForColumns)

    when (uiState.authorizationState) {
        HomeUiState.AuthState.Loading -> {
            HomeAuthLoadingCards(modifier = modifier)
        }

        HomeUiState.AuthState.LoggedIn -> {
            // showLoggedInCards takes precedence over the slot check; when it is false and
            // hasAvailableSlot is also false, this branch composes nothing.
            if (showLoggedInCards) {
                HomeLoggedInCards(
                    uiState = uiState,
                    loggedInCardPresentation = loggedInCardPresentation,
                    homeView = homeView,
                    columnCount = columnCount,
                    showUpcomingNotices = showUpcomingNotices,
                    modifier = modifier,
                )
            } else if (uiState.hasAvailableSlot) {
                // Shows only the slot cards, wired directly from uiState fields instead of through
                // HomeLoggedInCards, so neither the column count nor showUpcomingNotices applies
                // here.
                HomeSlotCards(
                    slotTextMapper = loggedInCardPresentation.slotTextMapper,
                    slotRestrictionMapper = loggedInCardPresentation.slotRestrictionMapper,
                    bookingStatus = uiState.bookingStatus,
                    isBookingEnabled = uiState.isBookingEnabled,
                    isSlotEditable = uiState.isSlotEditable,
                    onBookADeliveryClick = homeView::onBookADeliveryClick,
                    onCardImpression = homeView::onCardImpression,
                    modifier = modifier,
                )
            }
        }

        HomeUiState.AuthState.LoggedOut -> {
            HomeNoLoggedInCards(
                experimentVariant = uiState.experimentVariant,
                columnCount = columnCount,
                modifier = if (showLoadingCards && uiState.loyaltyAmount == null) {
                    modifier.padding(top = SaltTheme.spacing.sectionSpacing)
                } else {
                    modifier
                },
                onLoginClick = homeView::onLoginClick,
                onRegisterClick = homeView::onRegisterClick,
            )
        }
    }
}

/**
 * Placeholder cards shown while the authentication state is loading.
 */
@Composable
fun HomeAuthLoadingCards(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // Resolved once outside repeat, so all three placeholders share the same content
        // description.
        val loadingDescription = stringResource(R.string.home_auth_loading_cards_description)
        repeat(3) {
            // Each placeholder gets cardSpacing above and below, so neighbouring placeholders are
            // separated by twice that spacing; the caller's modifier stays on the Column, not on
            // the cards.
            SaltCard(
                modifier = Modifier
                    .padding(vertical = SaltTheme.spacing.cardSpacing)
                    .semantics { contentDescription = loadingDescription },
                cardContent = CardContent.Loading,
            )
        }
    }
}

/**
 * Number of card columns that fit, recomputed when the density or the minimum card width changes.
 */
@Composable
fun rememberColumnCount(minCardWidthForColumns: Float): Int {
    val density = LocalDensity.current
    // Card width and horizontal padding come from dimension resources, so they can vary with
    // resource qualifiers; together with the theme spacing, density and the minimum width, they
    // are the inputs to countFittingColumns.
    val cardWidth = dimensionResource(R.dimen.home_auth_card_width)
    val horizontalPadding = PaddingValues(horizontal = dimensionResource(R.dimen.home_auth_horizontal_padding))
    val arrangement = Arrangement.spacedBy(SaltTheme.spacing.cardSpacing)

    // Density, minCardWidthForColumns, card width, padding and spacing are all keys, so the count
    // is recreated whenever any of them changes.
    val columnCount by remember(density, minCardWidthForColumns, cardWidth, horizontalPadding, arrangement) {
        // derivedStateOf wraps the countFittingColumns result, while recomputation is driven by
        // the remember keys above.
        derivedStateOf {
            countFittingColumns(
                density,
                cardWidth,
                minCardWidthForColumns,
                horizontalPadding,
                arrangement,
            )
        }
    }
    // Reading the delegated value returns the current count to the caller as a plain Int.
    return columnCount
}
