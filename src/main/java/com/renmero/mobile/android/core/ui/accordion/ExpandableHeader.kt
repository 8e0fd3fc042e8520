package com.renmero.mobile.android.core.ui.accordion

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.ui.model.HeaderModel
import com.renmero.mobile.android.core.ui.RemoteImage
import com.renmero.mobile.android.core.util.extensions.mergeDescendantsIf
import com.renmero.mobile.android.salt.theme.SaltTheme

private val headerIconSize = 24.dp

@Suppress("LongMethod", "LongParameterList")
@Composable
internal fun ExpandableHeader(
    modifier: Modifier = Modifier,
    title: String,
    expanded: Boolean,
    showExpansionIcon: Boolean = true,
    iconTintRes: Int = R.dimen.core_ui_expansion_icon_size,
    titleTextStyle: TextStyle = SaltTheme.typography.strongBodySmall,
    @DrawableRes expansionIconRes: Int = R.drawable.core_ui_ic_expansion_arrow,
    headerRemoteImageModel: HeaderModel? = null,
    contentDescriptionExpanded: String? = null,
    contentDescriptionCollapsed: String? = null,
    expandButtonTestTag: String = "ExpandableHeaderExpansionButton",
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        headerRemoteImageModel?.let {
            // Size is set before padding, so the end padding sits inside the 24dp box and shrinks
            // the image. The same placeholder is shown while loading and on failure.
            RemoteImage(
                modifier = Modifier
                    .size(headerIconSize)
                    .padding(end = SaltTheme.spacing.medium),
                url = it.url,
                contentDescription = it.contentDescription,
                placeholder = painterResource(R.drawable.core_ui_ic_large_placeholder),
                error = painterResource(R.drawable.core_ui_ic_large_placeholder),
                alignment = Alignment.CenterStart
            )
        }
        Text(
            text = title,
            modifier = Modifier
                .weight(weight = 1f)
                .mergeDescendantsIf(enabled = titleTextStyle == SaltTheme.typography.strongBodySmall),
            style = titleTextStyle
        )
        if (showExpansionIcon) {
            val arrowRotation by animateFloatAsState(
                targetValue = if (expanded) -180f else 0f
            )
            @Suppress("ContentDescription")
            Icon(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onClick
                    )
                    .padding(all = SaltTheme.spacing.small)
                    .size(size = dimensionResource(id = iconTintRes))
                    .rotate(degrees = arrowRotation)
                    .testTag(tag = expandButtonTestTag),
                imageVector = ImageVector.vectorResource(id = expansionIconRes),
                contentDescription = if (expanded) {
                    contentDescriptionExpanded ?: stringResource(id = R.string.core_ui_collapse_section, title)
                } else {
                    contentDescriptionCollapsed ?: stringResource(id = R.string.core_ui_expand_section)
                }
            )
        }
    }
}
