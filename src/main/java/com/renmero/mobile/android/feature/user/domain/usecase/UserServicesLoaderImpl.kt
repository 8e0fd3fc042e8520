package com.renmero.mobile.android.feature.user.domain.usecase

import com.renmero.mobile.android.core.UserServicesLoader
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase
import com.renmero.mobile.android.lib.config.data.ConfigRepo
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * Loads what the signed-in user's session rests on after a login: the features are synced with
 * the server, the config is updated, and the basket is reloaded (when [load] is forced, or when
 * none is held yet). Nothing is loaded when no user is logged in.
 */
class UserServicesLoaderImpl @Inject constructor(
    private val preferenceStore: PreferenceStore,
    private val configRepo: ConfigRepo,
    private val basketManager: BasketManager,
    private val syncFeaturesWithServer: SyncFeaturesWithServerUseCase,
) : UserServicesLoader {

    override suspend fun load(forceRefresh: Boolean) {
        if (!preferenceStore.isLoggedIn()) return
        syncFeaturesWithServer.invoke().first { it is FeatureFlagsStatus.Success || it is FeatureFlagsStatus.Error }
        configRepo.updateFromServer()
        if (forceRefresh || basketManager.getCurrentBasket() == null) {
            basketManager.refreshBasket(false)
        }
    }
}
