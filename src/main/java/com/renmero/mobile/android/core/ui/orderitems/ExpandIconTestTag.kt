/*
 * A reusable semantics block that tags a composable with the order items expand/collapse button
 * test tag for UI tests.
 */
package com.renmero.mobile.android.core.ui.orderitems

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class ExpandIconTestTag : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "order-items-expand-collapse-button"
    }

    companion object {
        /**
         * One shared instance is enough, because the class holds no state.
         */
        val instance = ExpandIconTestTag()
    }
}
