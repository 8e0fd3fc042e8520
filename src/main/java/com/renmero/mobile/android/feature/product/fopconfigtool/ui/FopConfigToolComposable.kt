/*
 * Builds a developer screen for trying product card configurations live. The state from
 * FopConfigViewModel drives a preview card, a product id field, and checkboxes and buttons that
 * call straight into the view model. Below them sits a collapsable list whose sections come from
 * configSections. Each section's editor hands back one changed piece, which is merged into a copy
 * of the whole configs object and passed to emitProductUiConfigs, so the next state redraws both
 * the editors and the card.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.BottomIconsVisibilityConfigsKt
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.ControlsContainerConfigsKt
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.ImageConfigs
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.OriginalPriceConfigs
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.PackSizeConfigs
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.ProductCardContainerConfigKt
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.ProductCardLeftContainerConfigKt
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.ProductCardRightContainerConfigKt
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.PromotionConfigsKt
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.TitleConfigs
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.configs.TopIconsVisibilityConfig
import com.renmero.mobile.android.lib.product.domain.model.FooterConfigs
import com.renmero.mobile.android.lib.product.domain.model.PackSizeUIConfigs
import com.renmero.mobile.android.lib.product.domain.model.Product
import com.renmero.mobile.android.lib.product.domain.model.ProductAmount
import com.renmero.mobile.android.lib.product.domain.model.ProductCardControlsContainer
import com.renmero.mobile.android.lib.product.domain.model.ProductCardOriginalPriceConfigs
import com.renmero.mobile.android.lib.product.domain.model.ProductTitleConfigs
import com.renmero.mobile.android.lib.product.domain.model.PromotionConfigs
import com.renmero.mobile.android.lib.product.domain.model.TopIconsVisibility
import com.renmero.mobile.android.lib.product.ui.EmptyProductListener
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxBoolean
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The product card config tool: the card as the current configs draw it, the developer actions of
 * [FopConfigViewModel], and one collapsable section per config, each edit emitted as the new configs.
 * Leaving the screen refreshes the configs from the server while clearChanges is set.
 */
@Composable
fun FopConfigToolComposable(viewModel: FopConfigViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen keeps the last state it saw while in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on viewModel, so onDispose runs when the screen leaves composition or a different view
    // model is passed. refreshUiConfigs is called at that point, not on entry.
    DisposableEffect(viewModel) { onDispose { viewModel.refreshUiConfigs() } }
    OspTheme {
        Column(
            modifier = Modifier.padding(SaltTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
        ) {
            if (state.loadingProduct) {
                CircularProgressIndicator()
            } else {
                // The preview uses the empty listener and no page view id, and draws only from
                // state.uiModel. A config edit therefore shows on the card once the view model
                // updates that model.
                ProductCard(0, state.uiModel, listener = EmptyProductListener(), pageViewId = null)
            }
            // The typed id survives recompositions but is lost when the screen leaves composition.
            // It is read only when selectProduct is tapped, as raw text, so an empty or untrimmed
            // entry reaches the view model unchanged.
            val productId = rememberTextFieldState()
            SaltTextField(productId, label = "productId")
            SaltButton(ButtonStyle.Secondary, { viewModel.selectProduct(productId.text.toString()) }, text = "selectProduct")
            SaltCheckboxBoolean(state.clearChanges, "clearChanges", viewModel::updateClearChanges)
            // The box has no state of its own: it is ticked while the previewed price has an info
            // label. A tap passes the new value to setPromotionVisible, so the box only changes
            // once the view model's state does.
            SaltCheckboxBoolean(state.uiModel.price.priceInfoLabel != null, "setPromotionVisible", viewModel::setPromotionVisible)
            SaltButton(ButtonStyle.Secondary, viewModel::clearAlcoholAgeVerification, text = "clearAlcoholAgeVerification")
            SaltButton(ButtonStyle.Secondary, viewModel::performAlcoholAgeVerification, text = "performAlcoholAgeVerification")
            // weight(1f) gives the list the height left in the Column after the other children are
            // measured.
            CollapsableList(configSections(state.productUIConfigs, viewModel::emitProductUiConfigs), Modifier.weight(1f))
        }
        // Drawn outside the Column but inside the theme, so notifications are not laid out with
        // the column's spacing.
        SaltNotifications(viewModel.notificationObservable)
    }
}

/**
 * Forwards the headers and modifier to CollapsableListKt.CollapsableList with the current
 * composer; the other arguments are passed as fixed values.
 */
@Composable
private fun CollapsableList(headers: List<ListHeader>, modifier: Modifier) {
    CollapsableListKt.CollapsableList(headers, androidx.compose.ui.r.of(modifier), null, false, r.of(currentComposer), 0, 12)
}

/** The config sections, titled by their editors' names; an edit of one section emits [configs] with that section replaced. */
private fun configSections(configs: Product, emit: (Product) -> Unit): List<ListHeader> = listOf(
    ListHeader("TitleConfigs") {
        // The list is rebuilt on each recomposition with the latest configs, and each lambda
        // copies that snapshot. For example, editing this section emits
        // configs.copy(categoryConfigs = new value) with every other field as it was. Where the
        // cast is to a nullable type, the field accepts null, so an editor can clear its section.
        TitleConfigs.TitleConfigs(configs.categoryConfigs, { c: Any? -> emit(configs.copy(categoryConfigs = c as ProductTitleConfigs?)) }, r.of(currentComposer), 0)
    },
    ListHeader("ProductCardContainerConfig") {
        ProductCardContainerConfigKt.ProductCardContainerConfig(configs.productCardContainer, { emit(configs.copy(productCardContainer = it)) }, r.of(currentComposer), 0)
    },
    ListHeader("ImageConfigs") {
        ImageConfigs(configs.productQuantity) { emit(configs.copy(productQuantity = it)) }
    },
    ListHeader("ControlsContainerConfigs") {
        ControlsContainerConfigsKt.ControlsContainerConfigs(configs.productSpecial, { c: Any? -> emit(configs.copy(productSpecial = c as ProductCardControlsContainer?)) }, r.of(currentComposer), 0)
    },
    ListHeader("ProductCardLeftContainerConfig") {
        ProductCardLeftContainerConfigKt.ProductCardLeftContainerConfig(configs.productChargesDetails, { emit(configs.copy(productChargesDetails = it)) }, r.of(currentComposer), 0)
    },
    ListHeader("ProductCardRightContainerConfig") {
        ProductCardRightContainerConfigKt.ProductCardRightContainerConfig(configs.itemPromotionLabel, { c: Any? -> emit(configs.copy(itemPromotionLabel = c as FooterConfigs?)) }, r.of(currentComposer), 0)
    },
    ListHeader("PromotionConfigs") {
        PromotionConfigsKt.PromotionConfigs(configs.packaging, { c: Any? -> emit(configs.copy(packaging = c as PromotionConfigs?)) }, r.of(currentComposer), 0)
    },
    ListHeader("PackSizeConfigs") {
        PackSizeConfigs.PackSizeConfigs(configs.label, { c: Any? -> emit(configs.copy(label = c as PackSizeUIConfigs?)) }, r.of(currentComposer), 0)
    },
    ListHeader("OriginalPriceConfigs") {
        OriginalPriceConfigs.OriginalPriceConfigs(configs.oldPriceConfigs, { c: Any? -> emit(configs.copy(oldPriceConfigs = c as ProductCardOriginalPriceConfigs?)) }, r.of(currentComposer), 0)
    },
    ListHeader("TopIconsVisibilityConfig") {
        // Unlike the sections above, flags is cast to a non-null type, and so is amount below.
        // Both editors must therefore pass a non-null value of the right type, or the cast throws.
        TopIconsVisibilityConfig.TopIconsVisibilityConfig(configs.flags, { c: Any? -> emit(configs.copy(flags = c as TopIconsVisibility)) }, r.of(currentComposer), 0)
    },
    ListHeader("BottomIconsVisibilityConfigs") {
        BottomIconsVisibilityConfigsKt.BottomIconsVisibilityConfigs(configs.amount, { c: Any? -> emit(configs.copy(amount = c as ProductAmount)) }, r.of(currentComposer), 0)
    },
)
