/*
 * Returns the activity's default ViewModelProvider.Factory, read anew each time it is invoked.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelProviderFactoryGetter(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
