package com.renmero.mobile.android.core.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * A ViewModelProvider.Factory that hands out the view model its provider makes, whatever class is
 * asked for.
 */
class ViewModelFactory<VM : ViewModel>(private val provider: Provider<VM>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T

    companion object {
        fun <VM : ViewModel> from(create: () -> VM): ViewModelFactory<VM> = ViewModelFactory(Provider { create() })
    }
}
