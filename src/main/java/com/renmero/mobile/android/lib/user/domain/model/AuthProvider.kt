package com.renmero.mobile.android.lib.user.domain.model

/**
 * The provider that authorizes the user.
 */
enum class AuthProvider {
    SALESFORCE,
    UNKNOWN,
}
