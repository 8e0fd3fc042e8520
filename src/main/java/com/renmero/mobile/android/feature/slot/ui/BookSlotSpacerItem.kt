/*
 * Adds a full-width spacer as a lazy list item, with its height taken from the theme's small
 * spacing, to separate neighbouring rows.
 */
package com.renmero.mobile.android.feature.slot.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.Spacing

@Composable
private fun LazyItemScope.renderSpacer() {
    // The width fills the item; only the height depends on the theme.
    Spacer(
        Modifier.fillMaxWidth()
            .height(SaltTheme.dimensions.spacing(Spacing.Small)),
    )
}
