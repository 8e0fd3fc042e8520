@file:JvmName("SaltRadioGroupKt")

package com.renmero.mobile.android.salt.components.radiogroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.platform.testTag
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.launch

/**
 * Radio group component.
 *
 * Represents button radio group with label and any of following supported callouts (icon, additional text, promotion)
 *
 * @param selectedIndex corresponds to index of [SaltRadioGroupItem] from [items] which is in "checked" state
 * @param items data class that describes all radio button labels, properties, etc. within this group
 * @param onSelect lambda that is called after click on one of radio button - result of this method is index of clicked element form [items]
 * @param label accessibility label for the group
 * @param modifier [Modifier]
 * @param title text displayed above radio group
 * @param footer text displayed below radio group
 * @param announceSelected if true, the group's accessibility label includes an extra announcement and the title is formatted with it
 */
@Composable
public fun SaltRadioGroup(
    selectedIndex: Int,
    items: List<SaltRadioGroupItem>,
    onSelect: (Int) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    footer: String? = null,
    announceSelected: Boolean = false
) {
    // Remembered so the footer's modifier and the focus handler share one requester across
    // recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    val selectedAccessibilityLabel = SaltTheme.config.announceSelectedLabel
    // Example: title "Size", no footer, announceSelected false gives "Size, ", which trim reduces
    // to "Size". Trim also strips commas or spaces at either end of the title itself.
    val groupAccessibilityLabel = buildString {
        append(title ?: label)
        append(", ")
        if (announceSelected) {
            append("$selectedAccessibilityLabel, ")
        }
        footer?.let { append(it) }
    }.trim(',', ' ')
    Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.titleSpacing),
        modifier = modifier
            .testTag("salt_radio_group_root")
            .width(IntrinsicSize.Max)
            .onFocusChanged {
                // Keeps the footer visible when the group gains focus
                if (it.isFocused && footer != null) {
                    // bringIntoView suspends, so it runs in the composition-scoped coroutine
                    // rather than in the focus callback.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
    ) {
        title?.run {
            Text(
                text = if (announceSelected) {
                    // The title is the only argument to the theme's format string.
                    String.format(SaltTheme.config.announceSelectedTitleFormat, this)
                } else {
                    this
                },
                modifier = Modifier.semantics { setLabelSemantics(groupAccessibilityLabel) },
                style = SaltTheme.typography.body1,
            )
        }
        // This inner column, not the outer one, carries the collection semantics, so the title and
        // footer are not counted as rows.
        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
            modifier = Modifier
                .fillMaxWidth()
                .semantics { setCollectionSemantics(items.size, title, groupAccessibilityLabel) }
        ) {
            // A selectedIndex outside 0 until items.size leaves no button selected.
            items.forEachIndexed { index, item ->
                SaltRadioButton(
                    selected = selectedIndex == index,
                    onClick = { onSelect(index) },
                    label = item.label,
                    modifier = item.modifier,
                    accessibilityLabel = item.accessibilityLabel,
                    groupLabel = label,
                    icon = item.icon,
                    additionalText = item.additionalText,
                    accessibilityAdditionalText = item.accessibilityAdditionalText,
                    promotionText = item.promotionText,
                    progressiveDisclosure = item.progressiveDisclosure,
                    semanticsProperties = { setItemSemantics(index) },
                    ignoreParentClearAndSetSemantics = footer != null,
                    disabled = item.disabled
                )
            }
        }
        // The footer is hidden from accessibility because its text is already part of
        // groupAccessibilityLabel, but it still serves as the scroll target.
        footer?.run {
            Text(
                modifier = Modifier
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .semantics { hideFromAccessibility() },
                text = this,
                color = SaltTheme.colors.footerText,
                style = SaltTheme.typography.caption
            )
        }
    }
}

private fun SemanticsPropertyReceiver.setCollectionSemantics(
    size: Int,
    title: String?,
    label: String
) {
    // A traversal group keeps the items read together, in the order given by their traversalIndex.
    isTraversalGroup = true
    collectionInfo = CollectionInfo(rowCount = size, columnCount = 1)
    // Without a title the group label is carried by the collection itself
    if (title == null) contentDescription = label
}

private fun SemanticsPropertyReceiver.setLabelSemantics(label: String) {
    // Marked as a heading and described by the combined group label rather than by the displayed,
    // possibly formatted, title.
    heading()
    contentDescription = label
}

private fun SemanticsPropertyReceiver.setItemSemantics(index: Int) {
    traversalIndex = index.toFloat()
    // The row index equals the list index, matching rowCount = items.size in
    // setCollectionSemantics.
    collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
}
