/*
 * Draws a horizontally inset divider with the pharmacy badge below it, in one column that takes
 * the caller's modifier.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.components.PharmacyBadge
import com.renmero.mobile.android.salt.components.divider.RenderSaltDivider
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * As a data object it holds no state, so every use shares one instance.
 */
data object PharmacyBadgeItem : ProductDetailsItem {
    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        Column(
            modifier = modifier,
        ) {
            RenderSaltDivider(Modifier.padding(horizontal = SaltTheme.spacing.dividerInset))
            // A tap anywhere on the badge calls callbacks.pharmacyBadgeActionClick.
            PharmacyBadge(
                modifier = Modifier.clickable(onClick = callbacks::pharmacyBadgeActionClick),
            )
        }
    }
}
