/*
 * Holds three nullable token strings, and only this module can construct or copy it.
 */
package com.renmero.mobile.android.feature.developer.domain.model

@ConsistentCopyVisibility
data class AuthOptions internal constructor(val deviceToken: String?, val deviceCustomerToken: String?, val refreshToken: String?)
