/*
 * Applies a region pushed by callers through either interface, writing its id to the locale
 * preference, reporting it to analytics and refreshing content blocks. After that it either shows
 * the confirmation activity or, when confirmation is skipped, may launch a server feature sync on
 * the io scope. A region with no id, or with the id already stored, is ignored, so repeated calls
 * for one region act only once.
 */
package com.renmero.mobile.android.feature.common.regionchange

import android.content.Context
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter
import com.renmero.mobile.android.core.common.RegionChangeHandler
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerCoroutineUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import com.renmero.mobile.android.lib.contentblock.domain.usecase.ContentBlockTriggerUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

class RegionChangeNotifier @Inject constructor(
    private val regionPreferences: AppPreferences,
    @ApplicationContext private val context: Context,
    private val analyticsReporter: FirebaseAnalyticsReporter,
    private val updateContentUseCase: ContentBlockTriggerUseCase,
    private val syncFeaturesUseCase: SyncFeaturesWithServerCoroutineUseCase,
    private val dispatchers: AppCoroutinesScope
) : RegionChangeListener, RegionChangeHandler {

    // The older callers' form (config sync, slot booking): a forced change skips the confirmation,
    // as the same calls in the newer versions pass it.
    override fun handleRegionChange(region: Region?, isForced: Boolean) = applyRegionChange(region, isForced, false)

    override fun applyRegionChange(region: Region?, skipUserConfirmation: Boolean, shouldRefreshFeatures: Boolean) {
        when {
            // A null region or a null id both end here, and the smart cast lets the next branch
            // read region without a null check; an id equal to the stored locale also returns, so
            // nothing is written, reported or shown.
            region?.regionId == null -> return
            region.regionId == regionPreferences.locale -> return
            else -> {
                // The preference is written before the dialog opens or the sync starts, so both
                // already see the new locale.
                applyRegion(region)
                if (!skipUserConfirmation) {
                    RegionChangeMessageActivity.start(context)
                } else {
                    if (shouldRefreshFeatures) return
                    // The sync runs on the io scope without waiting, so this method returns before
                    // the sync finishes.
                    dispatchers.io.launch { syncFeaturesUseCase.invoke() }
                }
            }
        }
    }

    private fun applyRegion(region: Region) {
        regionPreferences.locale = region.regionId
        analyticsReporter.setRegion(region)
        updateContentUseCase()
    }
}
