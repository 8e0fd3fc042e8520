/*
 * Renders a modal bottom sheet for choosing one delivery proposition from a view state, along with
 * its error, loading, empty and single-choice variants. PropositionSelectorBottomSheet shows or
 * hides the sheet from the show flag, can report proposition visibility, and passes the view state
 * to PropositionSelectorBottomSheetContent. That function picks one state branch and, for a
 * non-empty list, delegates to PropositionSelectorContent. PropositionSelectorContent splits
 * propositions by availability into a radio group or a single row, plus an "other" section, with
 * row details drawn by SinglePropositionItem and PropositionAddress. Icons load from remote URLs
 * through Coil, fall back to a local resource, and are drawn by SaltIcon.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.fallback

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.bottomsheet.AppModalBottomSheet
import com.renmero.mobile.android.core.ui.salt.legacy.LegacySaltTopBar
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.LegacyEmptyState
import com.renmero.mobile.android.core.ui.utils.onItemsVisible
import com.renmero.mobile.android.core.util.extensions.semanticContentDescription
import com.renmero.mobile.android.core.util.toAccessibilityText
import com.renmero.mobile.android.feature.address.dds.propositions.ui.NoPropositionsContent
import com.renmero.mobile.android.lib.address.dds.bottomsheet.PropositionVisibilityItem
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionAddressUiModel
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.button.SaltButtonSize
import com.renmero.mobile.android.salt.components.button.SaltButtonType
import com.renmero.mobile.android.salt.components.common.SaltComponentIcon
import com.renmero.mobile.android.salt.components.common.SaltIconModel
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroup
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem
import com.renmero.mobile.android.salt.components.skeleton.SaltSkeleton
import com.renmero.mobile.android.salt.theme.SaltTheme

@OptIn(
    ExperimentalMaterial3Api::class,
)
@Composable
internal fun PropositionSelectorBottomSheet(
    show: Boolean,
    propositionSelectorModalViewState: PropositionSelectorModalViewState,
    onSecondaryClick: () -> Unit,
    onPropositionConfirmed: (String) -> Unit,
    onPropositionClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onSelectedClick: () -> Unit,
    onPrimaryClick: (List<PropositionVisibilityItem>) -> Unit,
) {
    // Skipping the partially expanded state means show() takes the sheet straight to full height
    // rather than stopping at an intermediate height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Keyed on both show and the propositions model, so the effect runs again when the model
    // changes as well as when the flag flips, calling show or hide again to match the current
    // flag.
    LaunchedEffect(
        show,
        propositionSelectorModalViewState.propositionsModel,
    ) {
        if (show) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
    // Dismissing the sheet and clicking the top bar's navigation both go to onSecondaryClick.
    AppModalBottomSheet(
        sheetState = sheetState,
        visible = show,
        testTag = "delivery_destination_selector_bottom_sheet",
        onDismissRequest = onSecondaryClick,
    ) {
        // A missing model gives an empty list here, so the visibility ids and items below are
        // empty too.
        val propositions = propositionSelectorModalViewState.propositionsModel
            ?.propositions ?: emptyList()
        val visibilityItems = propositions.map { proposition ->
            proposition.visibilityItem
        }
        val visibilityIds = visibilityItems.map { visibilityItem ->
            visibilityItem.id
        }
        // Visibility tracking is attached only when shouldTrackVisibility returns true for this
        // state; otherwise the column carries a plain Modifier.
        Column(
            modifier = if (shouldTrackVisibility(propositionSelectorModalViewState)) {
                // The ids of every proposition are watched, and the callback hands onPrimaryClick
                // the whole visibilityItems list, one entry per proposition in model order.
                Modifier.onItemsVisible(visibilityIds) {
                    onPrimaryClick(visibilityItems)
                }
            } else {
                Modifier
            },
        ) {
            LegacySaltTopBar(
                title = propositionSelectorModalViewState.title,
                onNavigationClick = onSecondaryClick,
                titleStyle = SaltTheme.typography.title,
                backgroundColor = Color.Transparent,
            )
            // The callbacks are passed on under different names: onPropositionConfirmed receives
            // the chosen proposition id, onPropositionClick runs from the row and address actions,
            // onDeleteClick backs the bottom confirm button, and onSelectedClick backs the error
            // state's action.
            PropositionSelectorBottomSheetContent(
                propositionSelectorModalViewState = propositionSelectorModalViewState,
                onPropositionClick = onPropositionConfirmed,
                propositionConfirmed = onPropositionClick,
                onSecondaryClick = onDeleteClick,
                onRetryClick = onSelectedClick,
            )
        }
    }
}

@Composable
internal fun ColumnScope.PropositionSelectorBottomSheetContent(
    propositionSelectorModalViewState: PropositionSelectorModalViewState,
    onPropositionClick: (String) -> Unit,
    propositionConfirmed: () -> Unit,
    onSecondaryClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // Branch order matters: an error state wins over loading. Only when neither flag is set is the
    // list, or its empty message, shown together with the confirm button.
    when {
        propositionSelectorModalViewState.isError -> LegacyEmptyState(
            modifier = Modifier
                .padding(
                    vertical = SaltTheme.spacing.medium,
                    horizontal = SaltTheme.spacing.large,
                ),
            imageRes = R.drawable.ic_proposition_selector_error,
            imageTint = SaltTheme.colors.illustrationTint,
            title = stringResource(
                id = R.string.proposition_selector_error_title,
            ),
            message = stringResource(
                id = R.string.proposition_selector_error_message,
            ),
            onActionClick = onRetryClick,
        )

        // Loading shows only a skeleton with top padding; no confirm button is drawn in this
        // state, nor in the error state.
        propositionSelectorModalViewState.isLoading -> LoadingContent(
            modifier = Modifier
                .padding(top = SaltTheme.spacing.large),
        )

        else -> {
            // A null model, a null list and an empty list all fall through to
            // NoPropositionsContent, which shows the model's message when one exists.
            if (!propositionSelectorModalViewState.propositionsModel?.propositions.isNullOrEmpty()) {
                PropositionSelectorContent(
                    propositionSelectorModalViewState = propositionSelectorModalViewState,
                    onPropositionClick = onPropositionClick,
                    propositionConfirmed = propositionConfirmed,
                )
            } else {
                NoPropositionsContent(
                    modifier = Modifier
                        .padding(
                            vertical = SaltTheme.spacing.medium,
                            horizontal = SaltTheme.spacing.horizontalContentPadding,
                        ),
                    message = propositionSelectorModalViewState.propositionsModel
                        ?.message ?: "",
                )
            }
            // The confirm button is drawn under both the list and the empty message. While
            // confirmButtonState is LOADING it gets no text and its loading flag is set; in every
            // other state its label comes from that state's textRes.
            SaltButton(
                type = SaltButtonType.Primary,
                onClick = onSecondaryClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SaltTheme.spacing.large)
                    .testTag(
                        tag = "delivery_destination_selector_confirm_button",
                    ),
                text = if (propositionSelectorModalViewState.confirmButtonState != ConfirmButtonState.LOADING) {
                    stringResource(
                        id = propositionSelectorModalViewState.confirmButtonState.textRes,
                    )
                } else {
                    null
                },
                isLoading = propositionSelectorModalViewState.confirmButtonState == ConfirmButtonState.LOADING,
            )
        }
    }
}

@Composable
internal fun ColumnScope.PropositionSelectorContent(
    propositionSelectorModalViewState: PropositionSelectorModalViewState,
    onPropositionClick: (String) -> Unit,
    propositionConfirmed: () -> Unit,
) {
    // When this flag is true, unavailable propositions are pulled out of the radio group into a
    // separate "other" section; when false, they stay in the group as disabled items.
    val onlyPropositionAddressAvailable = propositionSelectorModalViewState.showOnlyAvailable
    // Without a model or list, nothing is drawn here at all, not even the footnote at the end.
    val propositionList = propositionSelectorModalViewState.propositionsModel
        ?.propositions ?: return
    // Example: for A (available), B (unavailable) and C (available) with the flag set, this list
    // is A, C, otherPropositionList is B and selectedProposition is A, C. With the flag cleared,
    // this list is A, B, C with B disabled, and the "other" section stays hidden.
    val availablePropositionsList = propositionList.filter { proposition ->
        !onlyPropositionAddressAvailable ||
            proposition.isAvailable
    }
    val otherPropositionList = propositionList.filter { proposition ->
        !proposition.isAvailable
    }
    // This holds every available proposition, whether or not it is selected. Because available
    // propositions are never filtered out of the list above, this being non-empty guarantees
    // propositionsItem has at least one entry.
    val selectedProposition = propositionList.filter { proposition ->
        proposition.isAvailable
    }
    // Each item's icon loads from iconUrl, with iconResource used when the URL is null or the load
    // fails, as in loadIconPainter. Items keep the order of availablePropositionsList, so a radio
    // index maps straight back to that list.
    val propositionsItem: List<SaltRadioGroupItem> = availablePropositionsList.map { proposition ->
        val propositionIcon = SaltIconModel.PainterIcon(
            rememberAsyncImagePainter(
                model = ImageRequest.Builder(
                    context = LocalContext.current,
                )
                    .data(
                        data = proposition.iconUrl,
                    )
                    .fallback(proposition.iconResource)
                    .error(proposition.iconResource)
                    .build(),
            ),
        )
        // Nothing trails a proposition that has neither an address name nor an address state.
        // Otherwise the trailing details are drawn with enabled false, which stops
        // SinglePropositionItem from repeating the additional text already used as the support
        // label.
        SaltRadioGroupItem(
            label = proposition.name,
            icon = propositionIcon,
            supportLabel = proposition.additionalText?.toString(),
            contentDescription = proposition.additionalText?.toAccessibilityText()?.toString(),
            trailingContent = {
                if (proposition.addressName == null &&
                    proposition.addressState == PropositionAddressUiModel.Empty
                ) {
                    Unit
                } else {
                    SinglePropositionItem(
                        item = proposition,
                        selected = onlyPropositionAddressAvailable,
                        enabled = false,
                        onClick = {
                            propositionConfirmed()
                        },
                    )
                }
            },
            isDisabled = !proposition.isAvailable,
        )
    }
    if (selectedProposition.isNotEmpty()) {
        // A weight with fill false lets the box take at most the height left in the column, so the
        // radio group scrolls inside it instead of pushing the sections below out of view.
        SaltBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SaltTheme.spacing.large)
                .weight(1f, fill = false),
        ) {
            // Two or more items get a radio group. Exactly one item is drawn as a plain row with
            // its details, and the guard above rules out zero.
            if (propositionsItem.size != 1) {
                // If no proposition is flagged selected, this gives -1, which is passed on as the
                // selected index.
                val selectedIndex = availablePropositionsList.indexOfFirst { proposition ->
                    proposition.selected
                }
                // Picking an index reports the propositionId at the same index of
                // availablePropositionsList, which lines up because propositionsItem was mapped
                // from that list in order.
                SaltRadioGroup(
                    selectedIndex = selectedIndex,
                    items = propositionsItem,
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    contentDescription = stringResource(
                        id = R.string.proposition_selector_list_description,
                    ),
                    onSelectedIndexChange = { index ->
                        onPropositionClick(
                            availablePropositionsList[index].propositionId,
                        )
                    },
                )
            } else {
                val singleItem = propositionsItem[0]
                val singleItemIcon = singleItem.icon
                // The single-item row draws the icon only when the item has one, then the label,
                // then the full details with selected and enabled both true, so the additional
                // text appears here.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
                ) {
                    singleItemIcon?.let { icon ->
                        SaltIcon(
                            icon = icon,
                        )
                    }
                    Column {
                        Text(
                            text = singleItem.label,
                            color = SaltTheme.colors.textPrimary,
                            style = SaltTheme.typography.label,
                        )
                        // The lone entry is available, because selectedProposition is non-empty,
                        // so this filter always yields one element.
                        SinglePropositionItem(
                            item = availablePropositionsList.filter { proposition ->
                                proposition.isAvailable
                            }[0],
                            selected = true,
                            enabled = true,
                            onClick = {
                                propositionConfirmed()
                            },
                        )
                    }
                }
                // The only proposition on offer is selected straight away.
                val singlePropositionId = availablePropositionsList.first { proposition ->
                    proposition.name ==
                        propositionsItem[0].label
                }.propositionId
                // The id is found by matching the item's label back to a proposition name, and
                // that label was the proposition's own name. Keyed on the id, the effect runs
                // onPropositionClick once when the row enters composition and again only if the id
                // changes, not on every recomposition.
                LaunchedEffect(singlePropositionId) {
                    onPropositionClick(singlePropositionId)
                }
            }
        }
    }
    // The "other" section appears only when showOnlyAvailable split off unavailable propositions.
    // With the flag cleared, they are already disabled items in the group.
    if (propositionSelectorModalViewState.showOnlyAvailable &&
        otherPropositionList.isNotEmpty()
    ) {
        Text(
            text = stringResource(
                id = R.string.proposition_selector_other_propositions,
            ),
            modifier = Modifier
                .padding(
                    start = SaltTheme.spacing.large,
                    end = SaltTheme.spacing.large,
                ),
            style = SaltTheme.typography.heading,
        )
        SaltBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SaltTheme.spacing.large),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.large),
            ) {
                // Each unavailable proposition gets a row with its icon, name and details. The
                // flag passed as selected is true in this branch, so SinglePropositionItem hides
                // their address names.
                otherPropositionList.forEach { proposition ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
                    ) {
                        SaltIcon(
                            icon = loadIconPainter(
                                proposition,
                            ),
                        )
                        Column {
                            Text(
                                text = proposition.name,
                                color = SaltTheme.colors.textPrimary,
                                style = SaltTheme.typography.label,
                            )
                            SinglePropositionItem(
                                item = proposition,
                                selected = propositionSelectorModalViewState.showOnlyAvailable,
                                enabled = true,
                                onClick = {
                                    propositionConfirmed()
                                },
                            )
                        }
                    }
                }
                // The model message and an add-address button appear only when no proposition is
                // available at all. A start padding of medium spacing plus one icon size lines the
                // block up with the text beside the icons above.
                propositionSelectorModalViewState.propositionsModel?.message?.let { errorMessage ->
                    if (selectedProposition.isEmpty()) {
                        Column(
                            modifier = Modifier
                                .padding(
                                    start = SaltTheme.spacing.medium +
                                        SaltComponentIcon.getIconSize(),
                                ),
                        ) {
                            Text(
                                text = errorMessage,
                                modifier = Modifier
                                    .padding(
                                        bottom = SaltTheme.spacing.small,
                                    ),
                                color = SaltTheme.colors.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = SaltTheme.typography.body,
                            )
                            // The add-address button runs the same propositionConfirmed callback
                            // as the row actions.
                            SaltButton(
                                text = stringResource(
                                    id = R.string.proposition_selector_add_address,
                                ),
                                type = SaltButtonType.Secondary,
                                size = SaltButtonSize.S,
                                onClick = {
                                    propositionConfirmed()
                                },
                            )
                        }
                    }
                }
            }
        }
    }
    // The footnote, when present, is drawn after every other section, in the heading style.
    propositionSelectorModalViewState.footnote?.let { attributeForLocation ->
        Text(
            text = attributeForLocation,
            modifier = Modifier
                .padding(
                    start = SaltTheme.spacing.large,
                    end = SaltTheme.spacing.large,
                ),
            style = SaltTheme.typography.heading,
        )
    }
}

@Composable
internal fun LoadingContent(
    modifier: Modifier = Modifier,
) {
    // The skeleton gets an empty content block, so only the modifier passed in shapes it; in this
    // file that is a top padding.
    SaltSkeleton(
        modifier = modifier,
        color = SaltTheme.colors.skeletonBackground,
    ) {
    }
}

@Composable
internal fun PropositionAddress(
    address: PropositionAddressUiModel,
    onChangeAddressClick: () -> Unit,
) {
    // Selected draws the address on one ellipsized line, above a small secondary button labelled
    // with the model's buttonText that runs onChangeAddressClick. Text draws its text alone, and
    // Empty draws nothing.
    when (address) {
        is PropositionAddressUiModel.Selected -> {
            Column(
                verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
            ) {
                Text(
                    text = address.address,
                    color = SaltTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = SaltTheme.typography.body,
                )
                SaltButton(
                    type = SaltButtonType.Secondary,
                    onClick = onChangeAddressClick,
                    text = address.buttonText,
                    size = SaltButtonSize.S,
                )
            }
        }

        is PropositionAddressUiModel.Text -> Text(
            text = address.text,
            color = SaltTheme.colors.textPrimary,
            style = SaltTheme.typography.body,
        )

        PropositionAddressUiModel.Empty -> Unit
    }
}

/**
 * Builds a Coil painter for the proposition's iconUrl and wraps it as a painter icon. iconResource
 * stands in when the URL is null (fallback) or the request fails (error). The painter is
 * remembered, so this must be called from composition.
 */
@Composable
internal fun loadIconPainter(
    propositionMVI: PropositionViewState,
): SaltIconModel {
    val icon = propositionMVI.iconUrl
    return SaltIconModel.PainterIcon(
        rememberAsyncImagePainter(
            model = ImageRequest.Builder(
                context = LocalContext.current,
            )
                .data(
                    data = icon,
                )
                .fallback(propositionMVI.iconResource)
                .error(propositionMVI.iconResource)
                .build(),
        ),
    )
}

@Composable
internal fun SaltIcon(
    icon: SaltIconModel,
) {
    // Both icon kinds are drawn at the shared Salt icon size with no content description, leaving
    // the adjacent text to carry the meaning. Resource icons are tinted with the primary text
    // colour; painter icons keep their own colours and are fitted into a square. Any other icon
    // kind draws nothing.
    when (icon) {
        is SaltIconModel.ResourceIcon -> Icon(
            painter = painterResource(
                id = icon.resId,
            ),
            contentDescription = null,
            modifier = Modifier
                .size(
                    size = SaltComponentIcon.getIconSize(),
                ),
            tint = SaltTheme.colors.textPrimary,
        )

        is SaltIconModel.PainterIcon -> Image(
            painter = icon.painter,
            contentDescription = null,
            modifier = Modifier
                .size(
                    size = SaltComponentIcon.getIconSize(),
                )
                .aspectRatio(1f),
            contentScale = ContentScale.Fit,
        )

        else -> Unit
    }
}

@Composable
internal fun SinglePropositionItem(
    item: PropositionViewState,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
    ) {
        // The additional text is shown only when enabled is true. The radio items' trailing
        // content therefore leaves it out, while the single-item and "other" rows show it.
        val setAdditionTextAddressAllowed = item.additionalText?.takeIf { enabled }
        if (setAdditionTextAddressAllowed == null) {
            Unit
        } else {
            Text(
                text = setAdditionTextAddressAllowed.toString(),
                modifier = Modifier.semanticContentDescription(setAdditionTextAddressAllowed),
                color = SaltTheme.colors.textPrimary,
                style = SaltTheme.typography.body,
            )
        }
        // A null or empty address name draws nothing. Otherwise, available propositions use the
        // primary text colour and unavailable ones the secondary colour.
        item.addressName?.let { addressName ->
            if (addressName.isNotEmpty()) {
                // With only available propositions requested, an unavailable one shows no address name.
                if (selected && !item.isAvailable) {
                    Unit
                } else {
                    Text(
                        text = addressName,
                        color = if (item.isAvailable) {
                            SaltTheme.colors.textPrimary
                        } else {
                            SaltTheme.colors.textSecondary
                        },
                        style = SaltTheme.typography.body,
                    )
                }
            }
        }
        // The address block always follows, and its change-address button is wired to this item's
        // onClick.
        PropositionAddress(
            address = item.addressState,
            onChangeAddressClick = onClick,
        )
    }
}
