/*
 * Supplies ViewModel creation extras by calling the given provider when one exists, and falling
 * back to the activity's default extras when the provider is null.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProvider?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
