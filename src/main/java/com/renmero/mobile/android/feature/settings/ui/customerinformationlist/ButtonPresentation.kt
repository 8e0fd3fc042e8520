/*
 * Holds string resource ids and click callbacks for a primary button and an optional secondary
 * button, whose action defaults to a no-op.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import androidx.annotation.StringRes

data class ButtonPresentation(
    @get:StringRes val primaryText: Int,
    val primaryAction: () -> Unit,
    @get:StringRes val secondaryText: Int? = null,
    val secondaryAction: () -> Unit = ::doNothing,
) {
    companion object {
        fun doNothing() {} // No-op default for the secondary action
    }
}
