/*
 * Models three outcomes of checking a URL: a store id was found, only a plain URL remains, or
 * nothing was produced.
 */
package com.renmero.mobile.android.feature.storeselector.domain.urlvalidator

internal sealed class UrlValidationResult {
    data class OspResult(val storeId: String) : UrlValidationResult() {
        override fun toString(): String = "OSP(storeId=$storeId)"
    }

    data class NoOspResult(val url: String) : UrlValidationResult() {
        override fun toString(): String = "NoOSP(url=$url)"
    }

    object EmptyResult : UrlValidationResult()
}
