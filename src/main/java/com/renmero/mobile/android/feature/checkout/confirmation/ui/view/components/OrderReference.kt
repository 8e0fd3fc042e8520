/*
 * Renders an order reference as themed body text inside a SaltBox, and offers a preview that wraps
 * it in SaltTheme with a fixed sample reference.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.feature.checkout.R

@Composable
internal fun OrderReference(
    modifier: Modifier = Modifier,
    orderReference: String,
) {
    SaltBox(
        modifier = modifier,
    ) {
        // The reference goes to stringResource as a format argument, so the shown text is the
        // resource's template filled in with it.
        Text(
            text = stringResource(id = R.string.A, orderReference),
            style = SaltTheme.typography.body,
        )
    }
}

@Composable
fun OrderReferencePreview() {
    SaltTheme {
        OrderReference(orderReference = "123456789")
    }
}
