/*
 * Immutable screen state in which the auth prompt starts hidden.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails.model

internal data class ContactDetailsViewState(val isAuthVisible: Boolean = false)
