/*
 * Navigation route to the pharmacy form that carries the launching activity and always targets the
 * shared PharmacyFormTarget instance.
 */
package com.renmero.mobile.android.lib.pharmacyform.navigation

import android.app.Activity

import com.renmero.mobile.android.core.common.navigation.Navigator

class PharmacyFormParams(
    val fromActivity: Activity
) : Navigator.Route {

    override val destination: Navigator.Destination = PharmacyFormTarget.INSTANCE
}
