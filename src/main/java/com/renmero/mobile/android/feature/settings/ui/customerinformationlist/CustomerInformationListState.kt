package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent

/**
 * The customer information list starts loading; a load sets the content and data or the error,
 * and the content block arrives on its own.
 */
data class CustomerInformationListState(
    val isLoading: Boolean = true,
    val staticContent: List<StaticContent>? = null,
    val data: CustomerInformationData? = null,
    val error: Error? = null,
    val contentBlockUiModel: ContentBlockUiModel? = null,
) {
    /** showContactOptions: call and email are offered in place of retry. */
    data class Error(val type: Type, val showContactOptions: Boolean) {
        enum class Type { GenericError, NoInternetConnectionError }
    }
}
