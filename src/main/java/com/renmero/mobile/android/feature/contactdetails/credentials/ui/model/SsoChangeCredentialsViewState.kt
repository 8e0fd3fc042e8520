/*
 * Immutable screen state holding one loading flag, false by default; callers derive new states
 * with copy().
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.ui.model

data class SsoChangeCredentialsViewState(
    val isLoading: Boolean = false,
)
