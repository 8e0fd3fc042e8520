/*
 * Supplies the global store-selector action as argument-free ActionOnlyNavDirections, and the
 * holder class cannot be instantiated.
 */
package com.renmero.mobile.android

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ocadoretail.mobile.android.R

class SettingsGraphDirections private constructor() {
    /** Global navigation action */
    companion object {
        fun actionGlobalStoreSelector(): NavDirections = ActionOnlyNavDirections(R.id.action_global_storeSelector)
    }
}
