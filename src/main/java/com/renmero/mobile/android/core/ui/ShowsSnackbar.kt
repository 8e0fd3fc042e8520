/*
 * Shows a one-off snackbar: run() builds and shows message over anchorView, and cancel() dismisses
 * it.
 */
package com.renmero.mobile.android.core.ui

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.renmero.mobile.android.core.RunCancel
import com.renmero.mobile.android.core.common.activity.SnackbarBuilder
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** Shows [message] in a snackbar over [anchorView] on run(); cancel() dismisses the one shown. */
class ShowsSnackbar @AssistedInject constructor(
    @Assisted private val anchorView: View,
    private val snackbarBuilderFactory: SnackbarBuilder.Factory,
    @Assisted private val message: CharSequence,
) : RunCancel {

    private var snackbar: Snackbar? = null

    override fun run() {
        // A second run() overwrites the reference, so cancel() then dismisses only the latest
        // snackbar.
        snackbar = snackbarBuilderFactory.create(anchorView).message(message).show()
    }

    override fun cancel() {
        snackbar?.dismiss()
        // Clearing the reference makes a repeated cancel() a no-op.
        snackbar = null
    }

    @AssistedFactory
    interface Factory {
        fun create(anchorView: View, message: CharSequence): ShowsSnackbar
    }
}
