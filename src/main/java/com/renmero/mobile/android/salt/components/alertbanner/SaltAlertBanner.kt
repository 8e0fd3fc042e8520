/*
 * Draws an alert banner as a row on a rounded background coloured by type, holding an optional
 * icon and then a column with the title and an optional tertiary button. The type picks the icon,
 * the colours and the accessibility description. The state picks the text size and padding, and
 * only the M state can show the icon and the button. The row's semantics carry a test tag and the
 * banner type so the node can be found by either.
 */
package com.renmero.mobile.android.salt.components.alertbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.salt.SaltDrawableIds
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerTypeKey.alertBannerType
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltTextButton
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun AlertBanner(
    title: String,
    modifier: Modifier = Modifier,
    type: AlertBannerType = AlertBannerType.Error,
    state: AlertBannerState = AlertBannerState.M()
) {
    // S gets the small body style; M and every other state, such as Visible and Hidden, get the
    // medium one.
    val titleStyle = when (state) {
        is AlertBannerState.M -> SaltTheme.typography.bodyMedium
        AlertBannerState.S -> SaltTheme.typography.bodySmall
        else -> SaltTheme.typography.bodyMedium
    }

    // Pairs are horizontal to vertical padding: S uses s12 by s8, and every other state uses s12
    // by s12.
    val (horizontalPadding, verticalPadding) = when (state) {
        is AlertBannerState.M -> SaltTheme.spacing.s12 to SaltTheme.spacing.s12
        AlertBannerState.S -> SaltTheme.spacing.s12 to SaltTheme.spacing.s8
        else -> SaltTheme.spacing.s12 to SaltTheme.spacing.s12
    }

    Row(
        modifier = modifier
            .semantics {
                testTag = "salt-alert-banner"
                // Sets the key from AlertBannerTypeKey so the node's type can be read from the
                // semantics tree.
                alertBannerType = type
            }
            .background(color = type.backgroundColor, shape = SaltTheme.shapes.roundedS)
            .padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.s8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only M with showIcon draws the icon; Visible and Hidden match no branch here and show no
        // icon.
        if (state is AlertBannerState.M && state.showIcon) {
            // The icon has no content description; the type is announced through the text's
            // description instead.
            Icon(
                painter = type.icon,
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .testTag("salt-alert-banner-icon"),
                tint = type.iconColor
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.s12)
        ) {
            // Computed here because it is a composable call, and the semantics block below cannot
            // make one.
            val description = type.textContentDescription(title)
            Text(
                text = title,
                modifier = Modifier
                    .testTag("salt-alert-banner-text")
                    .semantics {
                        contentDescription = description
                    },
                color = SaltTheme.colors.contrastHigh,
                style = titleStyle
            )

            // state is a parameter and button is a val, so button is smart-cast to non-null inside
            // this branch.
            if (state is AlertBannerState.M && state.button != null) {
                SaltTextButton(
                    style = ButtonStyle.TertiaryContrast,
                    value = state.button.text,
                    modifier = Modifier.testTag("salt-alert-banner-button"),
                    onClick = state.button.onClick,
                    size = ButtonSize.S
                )
            }
        }
    }
}

/**
 * Error and Success have their own icons; Info, Action and Warning all fall through to the info
 * icon.
 */
private val AlertBannerType.icon
    @Composable
    get() = when (this) {
        AlertBannerType.Error -> painterResource(id = SaltDrawableIds.icError)
        AlertBannerType.Success -> painterResource(id = SaltDrawableIds.icSuccess)
        else -> painterResource(id = SaltDrawableIds.icInfo)
    }

/**
 * This when has no else, so it must cover every AlertBannerType; adding a type breaks the build
 * until a branch is added here.
 */
private val AlertBannerType.iconColor
    @Composable
    get() = when (this) {
        AlertBannerType.Error -> SaltTheme.colors.iconError
        AlertBannerType.Info -> SaltTheme.colors.iconInfo
        AlertBannerType.Success -> SaltTheme.colors.iconSuccess
        AlertBannerType.Action -> SaltTheme.colors.iconAction
        AlertBannerType.Warning -> SaltTheme.colors.iconWarning
    }

/**
 * Also exhaustive without an else; this colour fills the rounded background behind the padding.
 */
private val AlertBannerType.backgroundColor
    @Composable
    get() = when (this) {
        AlertBannerType.Error -> SaltTheme.colors.backgroundError
        AlertBannerType.Info -> SaltTheme.colors.backgroundInfo
        AlertBannerType.Success -> SaltTheme.colors.backgroundSuccess
        AlertBannerType.Action -> SaltTheme.colors.backgroundAction
        AlertBannerType.Warning -> SaltTheme.colors.backgroundWarning
    }

// Inserts the text into the type's description format; the plain text is used when the format is empty.
@Composable
private fun AlertBannerType.textContentDescription(text: String): String {
    val format = when (this) {
        AlertBannerType.Error -> SaltTheme.strings.alertBannerTypeError
        AlertBannerType.Info -> SaltTheme.strings.alertBannerTypeInfo
        AlertBannerType.Success -> SaltTheme.strings.alertBannerTypeSuccess
        AlertBannerType.Action -> SaltTheme.strings.alertBannerTypeAction
        AlertBannerType.Warning -> SaltTheme.strings.alertBannerTypeWarning
    }
    // Example: format "Error: %s" with title "Card declined" gives "Error: Card declined".
    return if (format.isNotEmpty()) String.format(format, text) else text
}
