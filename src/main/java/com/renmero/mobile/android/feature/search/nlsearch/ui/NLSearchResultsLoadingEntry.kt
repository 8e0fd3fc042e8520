/*
 * Gives Kotlin callers a parameterless NLSearchResultsLoading composable that forwards to
 * NLSearchResultsLoadingKt with r.of(currentComposer) and zero.
 */
@file:JvmName("NLSearchResultsLoadingEntry")

package com.renmero.mobile.android.feature.search.nlsearch.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r

/** The Kotlin entry of NLSearchResultsLoadingKt.NLSearchResultsLoading (compiled form). */
@Composable
internal fun NLSearchResultsLoading() {
    NLSearchResultsLoadingKt.NLSearchResultsLoading(r.of(currentComposer), 0)
}
