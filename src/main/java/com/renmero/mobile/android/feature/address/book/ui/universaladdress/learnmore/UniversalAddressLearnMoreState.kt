/*
 * Holds what the learn-more screen shows; the view model replaces it by copy on each change.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore

import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent

data class UniversalAddressLearnMoreState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val content: StaticContent = StaticContent(title = "", htmlContent = ""),
)
