package com.renmero.mobile.android.feature.storeselector.ui

import android.net.Uri

/**
 * A link the store selector web page asked to open: a store link, or any other link.
 */
internal sealed interface StoreSelectionState {
    data class InAppLinkEvent(val storeId: String) : StoreSelectionState

    data class ExternalLinkEvent(val uri: Uri) : StoreSelectionState
}
