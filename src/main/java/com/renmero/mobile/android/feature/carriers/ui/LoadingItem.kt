package com.renmero.mobile.android.feature.carriers.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The list item shown while the booking layout loads: a spinner centred across the list's width.
 */
@Composable
internal fun LoadingItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SaltTheme.spacing.large),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
