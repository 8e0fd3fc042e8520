/*
 * Models the developer screen as either Initial or Loaded, where Loaded holds the option groups
 * and the optional restart and corrupt-token dialog data.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.model

import com.renmero.mobile.android.feature.developer.domain.model.AuthOptions
import com.renmero.mobile.android.feature.developer.domain.model.DebugOptions
import com.renmero.mobile.android.feature.developer.domain.model.WebServicesOptions

sealed interface DeveloperState {

    data object Initial : DeveloperState

    /**
     * Only the web service and debug options are required; the other three fields default to null.
     */
    data class Loaded(
        val webServices: WebServicesOptions,
        val debugOptions: DebugOptions,
        val authOptions: AuthOptions? = null,
        val restartDialog: RestartMessage? = null,
        val corruptTokenDialog: CorruptTokenDialog? = null
    ) : DeveloperState
}
