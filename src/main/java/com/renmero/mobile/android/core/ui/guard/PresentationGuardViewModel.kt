package com.renmero.mobile.android.core.ui.guard

import androidx.lifecycle.ViewModel

internal class PresentationGuardViewModel(
    private val presentationGuard: ActionGuard,
) : ViewModel() {
    interface Factory {

        fun create(presentationGuard: ActionGuard): PresentationGuardViewModel
    }

    /**
     * shouldGuard() runs once at construction; release() on clear happens only when that call
     * returned true.
     */
    internal val guarded = presentationGuard.tryAcquire()

    override fun onCleared() {
        if (guarded) {
            presentationGuard.release()
        }
    }
}
