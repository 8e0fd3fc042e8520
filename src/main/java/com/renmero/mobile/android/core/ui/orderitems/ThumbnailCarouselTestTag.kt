/*
 * A reusable semantics block that tags a composable with the thumbnail carousel test tag, so UI
 * tests can locate it.
 */
package com.renmero.mobile.android.core.ui.orderitems

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class ThumbnailCarouselTestTag : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "order-items-thumbnail-carousel"
    }

    companion object {
        /**
         * A shared stateless instance, reused wherever the tag is applied.
         */
        val instance = ThumbnailCarouselTestTag()
    }
}
