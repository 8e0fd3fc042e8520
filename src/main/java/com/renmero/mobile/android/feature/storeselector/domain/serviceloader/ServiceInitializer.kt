/*
 * Runs every injected core ServiceInitializer one after another, in set iteration order; a thrown
 * exception stops the remaining ones.
 */
package com.renmero.mobile.android.feature.storeselector.domain.serviceloader

class ServiceInitializer @javax.inject.Inject constructor(
    private val initializers: @JvmSuppressWildcards Set<com.renmero.mobile.android.core.util.serviceloader.ServiceInitializer>
) {

    suspend fun initializeAll() {
        initializers.forEach { it.initialize() }
    }
}
