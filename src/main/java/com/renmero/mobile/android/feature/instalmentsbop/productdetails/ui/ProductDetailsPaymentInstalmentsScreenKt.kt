/*
 * Renders the instalment payment-options sheet for a product from state held by
 * ProductDetailsViewModel. The entry composable collects the view model's UI state and hands it,
 * with the formatter and the config URLs, to a stateless layout that takes only plain values and
 * callbacks. The layout pins a title bar on top and places the provider line, a warning banner,
 * the instalment cards and an apply-now section in a scrolling column below it. Link taps travel
 * back up through onLinkTextClicked to the view model, while closing calls onBack directly.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle

@Composable
fun ProductDetailsPaymentInstalmentsScreen(
    viewModel: ProductDetailsViewModel,
    onBack: () -> Unit,
) {
    // Collects only while the lifecycle is at least STARTED, and each new state recomposes the
    // layout below.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    OspThemeContent {
        ProductDetailsPaymentInstalments(
            state = state,
            formatter = viewModel.financingPlansFormatter,
            bopImageUrl = viewModel.config.bopImageUrl,
            bopUrl = viewModel.config.bopUrl,
            onBack = onBack,
            onLinkTextClicked = viewModel::onLinkTextClicked,
        )
    }
}

@Composable
fun ProductDetailsPaymentInstalments(
    state: ProductDetailsUiState,
    formatter: InstalmentFormatter,
    bopImageUrl: String?,
    bopUrl: String,
    onBack: () -> Unit,
    onLinkTextClicked: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement
            .spacedBy(SaltTheme.dimens.xxxSmall),
    ) {

        Title(onBack)

        Spacer(
            modifier = Modifier.size(SaltTheme.dimens.medium),
        )

        // Weight with fill = false lets this column take at most the height left under the title
        // and scroll when its content is taller, instead of stretching to fill that space.
        Column(
            modifier = Modifier
                .padding(horizontal = SaltTheme.dimens.medium)
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement
                .spacedBy(SaltTheme.dimens.xxxSmall),
        ) {
            // The call order is the on-screen order: provider line, warning, cards built from
            // state.instalmentsData, then the apply-now section linking to bopUrl.
            AvailableWith()
            FinancingOptionAlertBanner()
            ProductDetailsPaymentInstalmentsKt.ProductDetailsPaymentInstalmentsCards(
                state.instalmentsData, formatter, bopImageUrl, onLinkTextClicked, currentComposer, 0,
            )
            ApplyNowKt.applyNow(bopUrl, onLinkTextClicked, r.of(currentComposer), 0)
        }
    }
}

@Composable
fun FinancingOptionAlertBanner() {
    SaltAlertBanner(
        text = stringResource(
            id = ResourceIds.instalments_financing_option_warning,
        ),
        modifier = Modifier
            .fillMaxWidth(),
        type = AlertBannerType.Warning,
    )
}

@Composable
fun AvailableWith() {
    Row {

        Text(
            text = stringResource(
                id = ResourceIds.instalments_available_with,
            ),
            style = SaltTheme.typography.overline,
        )

        Spacer(
            modifier = Modifier.size(SaltTheme.dimens.xxxSmall),
        )

        // A null content description marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = DrawableIds.instalments_provider_logo),
            contentDescription = null,
        )
    }
}

@Composable
fun Title(onBack: () -> Unit) {
    // The close button simply forwards to onBack.
    BottomSheetTitle(
        title = stringResource(
            id = ResourceIds.instalments_payment_options_title,
        ),
        onCloseClick = onBack,
    )
}
