package com.renmero.mobile.android.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The two looks of the counter's increase button: INCREASE adds one; REMOVE_ONLY (a restricted
 * state: max quantity, out of stock, time or age restricted) shows the restriction instead.
 */
internal enum class CounterButtonVariant {
    INCREASE,
    REMOVE_ONLY,
    ;

    companion object {
        fun fromState(state: CounterState): CounterButtonVariant =
            when (state) {
                CounterState.MaxQuantityReached,
                CounterState.OutOfStock,
                CounterState.TimeRestricted,
                CounterState.AgeRestricted,
                -> REMOVE_ONLY

                else -> INCREASE
            }
    }
}

/**
 * One counter button: an optional icon before an optional text, in the colours that colors gives
 * for the enabled state. A null contentDescription leaves the button to its text.
 */
@Composable
internal fun CounterBaseButton(
    contentDescription: String?,
    colors: @Composable (Boolean) -> ButtonColors,
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    val buttonColors = colors(enabled)
    Row(
        modifier = modifier
            .background(buttonColors.containerColor)
            .clickable(enabled = enabled, onClick = onClick)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.iconGap, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(painter = painterResource(icon), contentDescription = null, tint = buttonColors.contentColor)
        }
        if (text != null) {
            Text(text = text, color = buttonColors.contentColor, style = SaltTheme.typography.button, maxLines = 1)
        }
    }
}
