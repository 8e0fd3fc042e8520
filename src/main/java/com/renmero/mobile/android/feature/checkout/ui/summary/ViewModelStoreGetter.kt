/*
 * Returns the activity's ViewModelStore, read at call time on each invoke.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreGetter(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
