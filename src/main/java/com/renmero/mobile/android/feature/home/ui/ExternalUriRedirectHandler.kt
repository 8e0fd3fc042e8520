/*
 * Hands each external URI string unchanged to the view's onRedirectToExternalUri.
 */
package com.renmero.mobile.android.feature.home.ui

class ExternalUriRedirectHandler(
    private val view: HomeView,
) : (String) -> Unit {
    override fun invoke(uri: String) = view.onRedirectToExternalUri(uri)
}
