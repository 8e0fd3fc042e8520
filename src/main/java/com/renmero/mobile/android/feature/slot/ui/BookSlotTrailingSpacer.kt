/*
 * Adds a gap of the theme's small spacing as a lazy list item; unlike renderSpacer, it sets only
 * the height and does not apply fillMaxWidth.
 */
package com.renmero.mobile.android.feature.slot.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.Spacing

@Composable
private fun LazyItemScope.renderTrailingSpacer() =
    Spacer(Modifier.height(SaltTheme.dimensions.spacing(Spacing.Small)))
