/*
 * Adapts the config use case to the core ServiceInitializer interface, whose initialize() suspends
 * until execute(false) finishes.
 */
package com.renmero.mobile.android.feature.storeselector.domain.serviceloader

import com.renmero.mobile.android.core.util.serviceloader.ServiceInitializer
import com.renmero.mobile.android.lib.config.domain.usecase.SuspendConfigUseCase

class ConfigInitializer @javax.inject.Inject constructor(
    private val config: SuspendConfigUseCase
) : ServiceInitializer {

    override suspend fun initialize() {
        config.execute(false)
    }
}
