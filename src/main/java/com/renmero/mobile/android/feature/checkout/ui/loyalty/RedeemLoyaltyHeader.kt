/*
 * Draws a 60 dp star image centred horizontally in a full-width box, with no accessibility
 * description.
 */
package com.renmero.mobile.android.feature.checkout.ui.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.DrawableIds

/** The star shown centred at the top of the redeem-loyalty sheet. */
@Composable
fun RedeemLoyaltyHeader() {
    // The box takes the full width so that Alignment.Center places the star in the middle of the
    // sheet rather than at the start.
    Box(modifier = Modifier.fillMaxWidth()) {
        // A null contentDescription leaves the image out of accessibility announcements. UI tests
        // find it through the "star_image" test tag.
        Image(
            painter = painterResource(DrawableIds.star),
            contentDescription = null,
            modifier = Modifier.size(60.dp).align(Alignment.Center).testTag("star_image"),
        )
    }
}
