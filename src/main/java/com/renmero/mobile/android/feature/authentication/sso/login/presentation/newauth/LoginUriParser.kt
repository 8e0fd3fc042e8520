/*
 * Pulls the login parameters out of a deep-link URI into Params. code and state are required, and
 * a missing one throws IllegalStateException through error(). isRegistration and
 * retailerCustomerId are optional, so retailerCustomerId may be null.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth

import javax.inject.Inject

import android.net.Uri

class LoginUriParser @Inject constructor() {
    fun parseLoginParams(uri: Uri): Params {
        val code = uri.getQueryParameter("code")
            ?: error("$uri: required code query parameter not found.")

        val state = uri.getQueryParameter("state")
            ?: error("$uri: required state query parameter not found.")

        // Android treats an absent key as the default false, and the values "false" or "0" in any
        // case as false; for example, isRegistration=1 gives true.
        val isRegistration = uri.getBooleanQueryParameter("isRegistration", false)
        val retailerCustomerId = uri.getQueryParameter("retailerCustomerId")

        return Params(
            code = code,
            state = state,
            isReg = isRegistration,
            retailerCustomerId = retailerCustomerId
        )
    }

    data class Params(
        val code: String,
        val state: String,
        val isReg: Boolean,
        val retailerCustomerId: String?
    )
}
