@file:JvmName("SearchResultsErrorEntry")

package com.renmero.mobile.android.feature.search.results.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r

/**
 * The Kotlin entry of SearchResultsErrorKt.SearchResultsError (compiled form): the error screen
 * for [error], whose action calls [onModelRetry].
 */
@Composable
internal fun SearchResultsError(error: Throwable?, onModelRetry: () -> Unit) {
    SearchResultsErrorKt.SearchResultsError(error, onModelRetry, r.of(currentComposer), 0)
}
