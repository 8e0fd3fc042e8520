/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it on each call rather than
 * capturing it at construction.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
