/*
 * Renders a Compose picker for external payment options, where each option's group supplies a
 * title, icons, a promotion flag and an optional banner. ExternalPaymentSelector shows an optional
 * title and then takes one of two paths. With exactly one option it shows a fixed header followed
 * by that option's details. Otherwise it builds one radio item per option, and the selected index
 * comes from matching payment option keys. Both paths end in PaymentGroupDisclosure, which draws
 * the extra icons, the pay-now or instalment details and an info banner. The composables keep no
 * state and hand every callback straight through, so the caller owns the selection and must pass
 * the updated one back. The private values at the end build sample items and selections for
 * previews.
 */
package com.renmero.mobile.android.lib.paymentselector.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.util.fastForEach
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentOptionItem
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentOptionIcon
import com.renmero.mobile.android.lib.paymentselector.ui.dropdown.PaymentPreviewDataKt
import com.renmero.mobile.android.lib.paymentselector.ui.payment.PaymentIcons
import com.renmero.mobile.android.lib.paymentselector.ui.payment.PaymentMethodInstalments
import com.renmero.mobile.android.lib.paymentselector.ui.payment.PaymentMethodPreviews
import com.renmero.mobile.android.salt.components.alertbanner.AlertBanner
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.common.SaltComponentIconKt
import com.renmero.mobile.android.salt.components.common.SaltIcon
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroup
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Stateless entry point. onSelect is only wired on the radio-group path, so a one-option list
 * never reports a selection through it. Provider, plan, toggle and link events go down unchanged
 * to the details of whichever option is shown.
 */
@Composable
fun ExternalPaymentSelector(
    modifier: Modifier = Modifier,
    options: List<PaymentOptionItem>,
    selected: Boolean = false,
    selection: PaymentSelection?,
    saveEnabled: Boolean = false,
    savePaymentEnabled: Boolean = false,
    instalmentFormatter: InstalmentFormatter,
    title: String? = null,
    onSelect: (PaymentSelection) -> Unit = { },
    onProviderSelect: (String) -> Unit = { },
    onPlanSelect: (String) -> Unit = { },
    onToggle: (Boolean) -> Unit = { },
    onLinkClick: (String) -> Unit = { },
) {
    Column(modifier = modifier) {
        // The header text and its bottom padding appear only when a title is given; a null title
        // adds nothing.
        title?.let {
            Text(
                text = it,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = SaltTheme.spacing.large),
                style = SaltTheme.typography.body,
            )
        }

        // Only a size of exactly one skips the radio group. An empty list falls through to the
        // else branch, which builds zero radio items and gets a selected index of -1.
        if (options.size == 1) {
            SinglePaymentGroup(
                modifier = Modifier.testTag("external_single_payment_selector_layout"),
                paymentOption = options.first(),
                selection = selection,
                selected = selected,
                onLinkClick = onLinkClick,
                instalmentFormatter = instalmentFormatter,
                saveEnabled = saveEnabled,
                savePaymentEnabled = savePaymentEnabled,
                onProviderSelect = onProviderSelect,
                onPlanSelect = onPlanSelect,
                onToggle = onToggle,
            )
        } else {
            // Options are matched by equality of their paymentOptionKey with the current
            // selection's key. For example, with options keyed A, B and C and a selection keyed B,
            // the index is 1. It is -1 when no key matches.
            val selectedIndex = options.indexOfFirst { it.selection.paymentOptionKey == selection?.paymentOptionKey }

            val radioOptions =
                options.map { option ->
                    val group = option.group

                    // Only the first group icon goes into the radio item. When a group has two or
                    // more icons, the disclosure's flow row shows all of them again, so with three
                    // icons the header shows icons[0] and the row shows all three.
                    SaltRadioGroupItem(
                        label = stringResource(group.title),
                        icon = group.icons.firstOrNull()?.let { SaltIcon.DrawableResourceIcon(it) },
                        promotionText =
                            if (group.promotionAvailable) {
                                // The promotion line is a fixed string resource; the group only
                                // says whether it appears.
                                stringResource(R.string.payment_promotion_available)
                            } else {
                                null
                            },
                        progressiveDisclosure = {
                            PaymentGroupDisclosure(
                                paymentOption = option,
                                selection = selection,
                                selected = selected,
                                onProviderSelect = onProviderSelect,
                                onPlanSelect = onPlanSelect,
                                onToggle = onToggle,
                                onLinkClick = onLinkClick,
                                instalmentFormatter = instalmentFormatter,
                                saveEnabled = saveEnabled,
                                savePaymentEnabled = savePaymentEnabled,
                            )
                        },
                    )
                }

            // The arguments are positional: the selected index, the items, the click handler, a
            // title string and the modifier. The click handler maps an index back to
            // options[index].selection. This relies on radioOptions being built by map, so its
            // order matches options exactly.
            SaltRadioGroup(
                selectedIndex,
                radioOptions,
                { index ->
                    onSelect(
                        options[index].selection,
                    )
                },
                stringResource(R.string.payment_method_selector_title),
                Modifier
                    .fillMaxWidth()
                    .testTag("external_payment_selector_layout"),
            )
        }
    }
}

@Composable
private fun SinglePaymentGroup(
    modifier: Modifier,
    paymentOption: PaymentOptionItem,
    selection: PaymentSelection?,
    selected: Boolean,
    onLinkClick: (String) -> Unit,
    instalmentFormatter: InstalmentFormatter,
    saveEnabled: Boolean,
    savePaymentEnabled: Boolean,
    onProviderSelect: (String) -> Unit,
    onPlanSelect: (String) -> Unit,
    onToggle: (Boolean) -> Unit,
) {
    // The group provides the header content, and paymentOption itself decides which details block
    // follows.
    val group = paymentOption.group

    val promotionLabel =
        if (group.promotionAvailable) {
            stringResource(R.string.payment_promotion_available)
        } else {
            null
        }

    // The header is drawn even when nothing is selected. The disclosure below it is always visible
    // in this path, not gated by the selection.
    Column(modifier = modifier) {
        // Icon, title and promotion label are read out as one element
        Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The header takes only the first icon, scaled to fit a height of the shared icon
                // size in dp. The image has no content description because the merged title text
                // already names it.
                group.icons.firstOrNull()?.let { icon ->
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.height(SaltComponentIconKt.getIconSize().dp),
                        contentScale = ContentScale.Fit,
                    )
                }

                Text(
                    text = stringResource(group.title),
                    color = SaltTheme.colors.textPrimary,
                    style = SaltTheme.typography.title,
                )
            }

            // The promotion text sits under the icon row but inside the merged column, so it is
            // read together with the title.
            promotionLabel?.let {
                Text(
                    text = it,
                    color = SaltTheme.colors.textSecondary,
                    style = SaltTheme.typography.body,
                )
            }
        }

        PaymentGroupDisclosure(
            paymentOption = paymentOption,
            selection = selection,
            selected = selected,
            onProviderSelect = onProviderSelect,
            onPlanSelect = onPlanSelect,
            onToggle = onToggle,
            onLinkClick = onLinkClick,
            instalmentFormatter = instalmentFormatter,
            saveEnabled = saveEnabled,
            savePaymentEnabled = savePaymentEnabled,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PaymentGroupDisclosure(
    paymentOption: PaymentOptionItem,
    selection: PaymentSelection?,
    selected: Boolean,
    onProviderSelect: (String) -> Unit,
    onPlanSelect: (String) -> Unit,
    onToggle: (Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
    instalmentFormatter: InstalmentFormatter,
    saveEnabled: Boolean,
    savePaymentEnabled: Boolean,
) {
    val group = paymentOption.group

    // The icon row appears only for two or more icons, because a single icon is already shown in
    // the header or radio item. FlowRow wraps the icons onto new lines when they don't fit the
    // width.
    if (group.icons.size > 1) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
        ) {
            group.icons.fastForEach {
                PaymentIcons.PaymentIconSimple(PaymentOptionIcon(it), r.of(currentComposer), 0)
            }
        }
    }

    // The details block is chosen by the item's subtype. The pay-now block takes its save flag and
    // policy URL from the item itself, and its toggle reports through onToggle.
    when (paymentOption) {
        is PaymentOptionItem.PayNowItem -> {
            PaymentMethodPreviews.PayNowDetails(
                paymentOption.group,
                selected,
                paymentOption.isSavePaymentEnabled,
                paymentOption.paymentPolicyUrl,
                onToggle,
                onLinkClick,
                r.of(currentComposer),
                0,
                0,
            )
        }

        is PaymentOptionItem.InstallmentsItem -> {
            // The as? cast gives null when the selection is null or a different subtype. In that
            // case the instalment view gets no preselected provider or plan.
            val instalmentSelection = selection as? PaymentSelection.InstallmentsSelection
            PaymentMethodInstalments.PaymentMethodInstalments(
                androidx.compose.ui.r.of(Modifier),
                paymentOption.instalmentViewState,
                instalmentSelection?.selectedProvider,
                instalmentSelection?.selectedPlanOption,
                onProviderSelect,
                onPlanSelect,
                paymentOption.paymentFinancingOptionDescriptionUrl,
                instalmentFormatter,
                onLinkClick,
                paymentOption.instalmentViewState.showProvider,
                paymentOption.instalmentViewState.requestFocus,
                r.of(currentComposer),
                0,
                0,
                0,
            )
        }

        else -> Unit
    }

    // The spacer comes before the banner and is added only when bannerLabel is non-null, so groups
    // without a banner get no extra gap.
    group.bannerLabel?.let {
        Spacer(modifier = Modifier.height(SaltTheme.spacing.medium))

        AlertBanner(it, Modifier, AlertBannerType.Info, AlertBannerState.Visible())
    }
}

// Sample payment options
private val previewPayNowSelection by lazy {
    // The sample selection's key is built from the same model's groupName and groupType name as
    // its item. That makes the equality lookup in ExternalPaymentSelector find that item.
    PaymentSelection.OtherSelection(
        paymentOptionKey =
            PaymentMethodDetails(
                type = PaymentMethodPreviews.getPreferredPaymentModel().groupName,
                typeName = PaymentMethodPreviews.getPreferredPaymentModel().groupType.name,
            ),
    )
}

/**
 * Built on first access. Reading it from previewPaymentMethods triggers that access as soon as
 * that top-level list is initialised.
 */
private val previewPayNowItem by lazy {
    PaymentOptionItem.PayNowItem(
        group = PaymentMethodPreviews.getPreferredPaymentModel(),
        selection = previewPayNowSelection,
        isSavePaymentEnabled = true,
        paymentPolicyUrl = null,
    )
}

/**
 * The key comes from the cards-only model, matching previewOtherItem's group.
 */
private val previewOtherSelection by lazy {
    PaymentSelection.OtherSelection(
        paymentOptionKey =
            PaymentMethodDetails(
                type = PaymentMethodPreviews.getCardsOnlyModel().groupName,
                typeName = PaymentMethodPreviews.getCardsOnlyModel().groupType.name,
            ),
    )
}

private val previewOtherItem by lazy {
    PaymentOptionItem.OtherItem(
        group = PaymentMethodPreviews.getCardsOnlyModel(),
        selection = previewOtherSelection,
    )
}

/**
 * Besides the key, this selection preselects a provider, so the instalment details show it as
 * chosen.
 */
private val previewInstalmentsSelection by lazy {
    PaymentSelection.InstallmentsSelection(
        paymentOptionKey =
            PaymentMethodDetails(
                type = PaymentMethodPreviews.getInstalmentsModel().groupName,
                typeName = PaymentMethodPreviews.getInstalmentsModel().groupType.name,
            ),
        selectedProvider = PaymentPreviewDataKt.previewState(),
    )
}

/**
 * The item's selection is the same lazily built instance as previewInstalmentsSelection, so both
 * report the same key.
 */
private val previewInstalmentsItem by lazy {
    PaymentOptionItem.InstallmentsItem(
        group = PaymentMethodPreviews.getInstalmentsModel(),
        selection = previewInstalmentsSelection,
        paymentFinancingOptionDescriptionUrl = "url",
        instalmentViewState = PaymentPreviewDataKt.`createPreviewState$default`(null, false, false, 7, null),
    )
}

/**
 * The order is pay-now, instalments, other, which gives indices 0, 1 and 2. If the three models'
 * keys differ, passing previewInstalmentsSelection yields a selected index of 1.
 */
val previewPaymentMethods: List<PaymentOptionItem> =
    listOf(
        previewPayNowItem,
        previewInstalmentsItem,
        previewOtherItem,
    )

/**
 * An extra OtherItem whose group and inline selection key both come from getLPayModel, so its key
 * matches its own group.
 */
private val previewAdditionalOtherItem by lazy {
    PaymentOptionItem.OtherItem(
        group = PaymentMethodPreviews.getLPayModel(),
        selection =
            PaymentSelection.OtherSelection(
                paymentOptionKey =
                    PaymentMethodDetails(
                        type = PaymentMethodPreviews.getLPayModel().groupName,
                        typeName = PaymentMethodPreviews.getLPayModel().groupType.name,
                    ),
            ),
    )
}
