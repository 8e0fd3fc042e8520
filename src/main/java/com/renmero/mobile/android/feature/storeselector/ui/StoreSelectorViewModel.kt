package com.renmero.mobile.android.feature.storeselector.ui

import javax.inject.Inject
import android.content.res.Resources
import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.UrlParser

/**
 * Builds the store selector page's WebViewClient; StoreSelectorModule provides it and
 * StoreSelectorActivity hands createStoreSelectorWebView to the screen.
 */
internal class StoreSelectorViewModel @Inject constructor(
    private val resources: Resources,
    private val urlParser: UrlParser,
) {
    fun createStoreSelectorWebView(onEvent: (StoreSelectionState) -> Unit): StoreSelectorWebViewClient =
        StoreSelectorWebViewClient(onEvent, resources, urlParser)
}
