/*
 * Runs as a ServiceLoader step that reloads the communications block through
 * LoadCommunicationsBlockUseCase, unless the preference store reports that refresh is disabled, in
 * which case load returns without doing anything.
 */
package com.renmero.mobile.android.feature.communicationsblock.serviceloader

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.util.serviceloader.ServiceLoader
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.LoadCommunicationsBlockUseCase

internal class RefreshCommunicationsBlockServiceLoader(
    private val prefs: PreferenceStore,
    private val loadCommunicationsBlock: LoadCommunicationsBlockUseCase,
) : ServiceLoader {
    override suspend fun load() {
        if (!prefs.isCommunicationsBlockRefreshDisabled()) {
            loadCommunicationsBlock()
        }
    }
}
