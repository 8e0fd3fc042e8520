package com.renmero.mobile.android.lib.auth.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator

/** Stateless destination: the key of its navigator in the navigator map. */
object AuthenticationRoute : Navigator.Destination
