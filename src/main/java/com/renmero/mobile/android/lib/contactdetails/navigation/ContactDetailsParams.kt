/*
 * Navigation route that carries the host fragment and a read-only flag, and always resolves to the
 * ContactDetailsScreen singleton destination.
 */
package com.renmero.mobile.android.lib.contactdetails.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

data class ContactDetailsParams(val fragment: Fragment, val isReadOnly: Boolean) : Navigator.Route {
    override val destination: Navigator.Destination
        get() = ContactDetailsScreen.INSTANCE
}
