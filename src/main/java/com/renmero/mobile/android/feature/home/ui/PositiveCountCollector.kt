/*
 * Predicate that is true only for counts above zero; zero and negative counts fail.
 */
package com.renmero.mobile.android.feature.home.ui

class PositiveCountCollector {
    suspend operator fun invoke(count: Int): Boolean = count > 0
}
