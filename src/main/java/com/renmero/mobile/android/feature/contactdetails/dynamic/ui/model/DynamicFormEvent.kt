/*
 * A closed set of one-shot form outcomes, so the listener's when statement must cover any new
 * subtype.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model

import android.net.Uri

sealed interface DynamicFormEvent {
    data class LaunchDeeplink(val uri: Uri, val extraParams: Map<*, *>) : DynamicFormEvent
    data object LoginCanceled : DynamicFormEvent
    class ScrollToFirstError(val index: Int) : DynamicFormEvent
    data object Submitted : DynamicFormEvent
}
