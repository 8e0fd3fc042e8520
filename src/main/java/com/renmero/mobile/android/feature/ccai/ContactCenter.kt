/*
 * Gates the UJET contact-center SDK behind the GOOGLE_CCAI_SUPPORT_CHAT flag and exposes it as a
 * CcaiController. isSupported initialises the SDK with the init config and reports whether that
 * worked, while start and the disconnect-based stop act only while the flag is on. The flag is
 * read afresh on every call, so a flag change between calls alters which branch runs. Failures in
 * start and stop are logged and swallowed, except cancellation.
 */
package com.renmero.mobile.android.feature.ccai

import android.app.Application
import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.ccai.ujet.UjetManager
import com.renmero.mobile.android.lib.ccai.CcaiController
import com.renmero.mobile.android.lib.config.model.ConfigModel
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject

class ContactCenter @Inject constructor(
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val resources: Resources,
    private val config: ConfigModel,
    private val ujet: UjetManager,
) : CcaiController {

    /**
     * Returns false without touching the SDK when the flag is off; otherwise the result is exactly
     * the Boolean returned by ujet.init.
     */
    override fun isSupported(application: Application): Boolean = if (isFeatureEnabled(FeatureFlag.GOOGLE_CCAI_SUPPORT_CHAT)) {
        Timber.i("CCAI initialization: starting...")
        Timber.d("ujet_subdomain: ${resources.getString(ResourceIds.ujet_subdomain)}")
        Timber.d("ujet_company_key: ${resources.getString(ResourceIds.ujet_company_key)}")
        Timber.d("ujet_company_name: ${resources.getString(ResourceIds.ujet_company_name)}")
        Timber.d("ujet_company_url: ${resources.getString(ResourceIds.ujet_company_url)}")
        ujet.init(
            application,
            config.ujetInitConfig(),
        ).also { status ->
            val initStatus = if (status) {
                "success"
            } else {
                "failed"
            }
            // The also block only logs, so the status passes through unchanged as the return
            // value.
            Timber.i("CCAI initialization: $initStatus!")
        }
    } else {
        Timber.d("CCAI Feature is disabled!")
        false
    }

    override fun stop() {
        if (isFeatureEnabled(FeatureFlag.GOOGLE_CCAI_SUPPORT_CHAT)) {
            runCatching { ujet.disconnect() }
                .onFailure {
                    // Cancellation is rethrown rather than logged
                    if (it is CancellationException) throw it
                    Timber.e(it, "Failed to clearUserDetails in ContactCenter")
                }
        } else {
            Timber.d("CCAI Feature is disabled!")
        }
    }

    override fun start() {
        if (isFeatureEnabled(FeatureFlag.GOOGLE_CCAI_SUPPORT_CHAT)) {
            // Apart from cancellation, nothing thrown by start escapes, so callers cannot tell a
            // failed start from a successful one.
            runCatching { ujet.start(config.ujetStartConfig()) }
                .onFailure {
                    // Cancellation is rethrown rather than logged
                    if (it is CancellationException) throw it
                    Timber.e(it, "Failed to start ContactCenter")
                }
        } else {
            Timber.d("CCAI Feature is disabled!")
        }
    }
}
