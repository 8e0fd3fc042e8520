package com.renmero.mobile.android.feature.startup.splash

import android.net.Uri
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction

/**
 * What the splash screen shows: loading, a failed sync step, ready, an update prompt, or the
 * hand-over with an optional deep link.
 */
sealed interface SplashState {
    data object LoadingState : SplashState

    data object ReadyState : SplashState

    data class SyncErrorState(val step: SyncStep) : SplashState {
        enum class SyncStep { TOKEN_SYNC, FF_SYNC, CONFIG_SYNC }
    }

    data class UpdateRequiredState(val action: AppUpdateAction.UpdateAction) : SplashState

    data class DeeplinkState(val uri: Uri?) : SplashState
}
