/*
 * Routes that open the address search destination from an Activity, either by name and candidate
 * id or by an address flow type.
 */
package com.renmero.mobile.android.lib.address.navigation

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.address.domain.AddressFlow

sealed class ActivityNavigation(
    open val activity: Activity
) : Navigator.Route {

    override val destination = AddressSearchDestination.INSTANCE

    companion object

    /**
     * Only this variant lets the result launcher be left out, since it defaults to null;
     * WithFlowType requires one.
     */
    data class Regular(
        override val activity: Activity,
        val name: String,
        val candidateId: String,
        val resultLauncher: ActivityResultLauncher<*>? = null
    ) : ActivityNavigation(activity)

    data class WithFlowType(
        override val activity: Activity,
        val flowType: AddressFlow,
        val resultLauncher: ActivityResultLauncher<*>
    ) : ActivityNavigation(activity)
}
