package com.renmero.mobile.android.salt.components.card

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Exposes the card icon's drawable id through semantics, so tests can check which icon is shown.
 */
object CardIconRes {

    /**
     * Key that stores the drawable id.
     */
    val iconResKey = SemanticsPropertyKey<Int>("SaltCardIconRes")

    // Drawable resource id of the icon shown on the card
    internal var SemanticsPropertyReceiver.iconRes: Int by iconResKey

}
