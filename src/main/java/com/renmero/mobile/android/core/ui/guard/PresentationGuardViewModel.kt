/*
 * Acquires the guard once when the view model is created and releases it when the view model is
 * cleared, but only if that acquisition succeeded.
 */
package com.renmero.mobile.android.core.ui.guard

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = PresentationGuardViewModel.Factory::class)
internal class PresentationGuardViewModel @AssistedInject constructor(
    @Assisted private val presentationGuard: ActionGuard,
) : ViewModel() {
    @AssistedFactory
    interface Factory {

        fun create(presentationGuard: ActionGuard): PresentationGuardViewModel
    }

    /**
     * Computed once at construction, so callers read whether this instance holds the guard.
     */
    internal val guarded = presentationGuard.tryAcquire()

    override fun onCleared() {
        // Releases only a guard this instance acquired.
        if (guarded) {
            presentationGuard.release()
        }
    }
}
