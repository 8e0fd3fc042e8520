/*
 * Supplies the activity's ViewModelStore, reading the property at call time rather than at
 * construction.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
