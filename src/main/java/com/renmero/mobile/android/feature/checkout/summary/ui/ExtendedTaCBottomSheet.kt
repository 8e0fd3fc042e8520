/*
 * Shows the extended terms-and-conditions bottom sheet at checkout. A screen composable reads
 * state from TermsAndConditionsViewModel and passes it, with callbacks, to a stateless content
 * composable. The content is one scrolling list: a sticky title header, the consent block, a
 * primary place-order button and a secondary close button. User actions go back to the view model
 * as method references, so the content composable holds no state of its own.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ConsentUi
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun ExtendedTaCBottomSheetScreen(
    viewModel: TermsAndConditionsViewModel = viewModel()
) {

    OspThemeContent {
        // A single read of viewValue supplies every argument below, so all fields come from the
        // same state object.
        val state = viewModel.viewValue
        // Both close paths, the header's close action and the secondary button, call showError
        // rather than only dismissing; place order calls acceptAll.
        ExtendedTaCBottomSheetContent(
            agreeToAllConsent = state.agreeToAllConsent,
            consents = state.consents,
            privacyUrl = state.privacyUrl,
            invalidState = state.invalidState,
            onConsentChanged = viewModel::updateItemChecked,
            onCloseClick = viewModel::showError,
            onPlaceOrderClick = viewModel::acceptAll
        )
    }
}

/**
 * Stateless, with no-op default callbacks, so it can be rendered from plain values without a view
 * model.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongMethod")
@Composable
internal fun ExtendedTaCBottomSheetContent(
    agreeToAllConsent: ConsentUi,
    consents: List<ConsentUi>,
    privacyUrl: String?,
    invalidState: Boolean,
    onConsentChanged: (Boolean, Int) -> Unit = { _, _ -> },
    onCloseClick: () -> Unit = {},
    onPlaceOrderClick: () -> Unit = {},
) {
    // The background sits on the list itself, so the theme colour fills the area behind every
    // item.
    LazyColumn(
        modifier = Modifier.background(color = SaltTheme.colors.background),
        content = {
            stickyHeader {
                // Being a sticky header, the title and its close action stay visible while the
                // consent block scrolls under it.
                Column {
                    BottomSheetTitle(
                        title = stringResource(id = ResourceIds.extendedTacTitle),
                        onCloseClick = onCloseClick
                    )
                }
            }
            item {
                // Checkbox changes inside this block reach the caller through onConsentChanged as
                // a (Boolean, Int) pair, and invalidState is passed in so the block can show its
                // invalid look.
                ExtendedTacKt.ExtendedTAC(
                    androidx.compose.ui.r.of(Modifier.padding(horizontal = SaltTheme.spacing.extraMedium)),
                    agreeToAllConsent,
                    consents,
                    privacyUrl,
                    onConsentChanged,
                    invalidState,
                    androidx.compose.runtime.r.of(currentComposer),
                    0,
                    0,
                )
            }
            item {
                Spacer(
                    modifier = Modifier.height(height = SaltTheme.spacing.medium)
                )
            }
            item {
                // Placing the order goes only through onPlaceOrderClick; no check on the consents
                // happens here.
                SaltButton(
                    style = ButtonStyle2.Primary,
                    onClick = onPlaceOrderClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SaltTheme.spacing.extraMedium),
                    text = stringResource(id = ResourceIds.placeOrder)
                )
            }
            item {
                Spacer(
                    modifier = Modifier.height(height = SaltTheme.spacing.extraMedium)
                )
            }
            item {
                SaltButton(
                    style = ButtonStyle2.Secondary,
                    onClick = onCloseClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SaltTheme.spacing.extraMedium),
                    text = stringResource(id = ResourceIds.close)
                )
            }
            item {
                // Trailing spacer keeps the last button clear of the sheet's bottom edge.
                Spacer(
                    modifier = Modifier.height(height = SaltTheme.spacing.extraMedium)
                )
            }
        }
    )
}
