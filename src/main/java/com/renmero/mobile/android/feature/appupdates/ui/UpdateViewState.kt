/*
 * Immutable snapshot of the update screen: message, dismissibility and an optional one-shot URL.
 */
package com.renmero.mobile.android.feature.appupdates.ui

import com.renmero.mobile.android.core.util.archcomponents.Event

internal data class UpdateViewState(
    val updateMessage: String,
    val canDismiss: Boolean,
    val updateUrl: Event<String>? = null
)
