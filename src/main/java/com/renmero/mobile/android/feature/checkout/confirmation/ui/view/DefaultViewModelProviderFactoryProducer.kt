/*
 * Returns the assigned activity's default ViewModelProvider.Factory when invoked. The activity
 * must be set first, or invoke throws UninitializedPropertyAccessException.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProducer : Function0<ViewModelProvider.Factory> {

    lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
