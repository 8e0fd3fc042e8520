package com.renmero.mobile.android.lib.browse.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator

/** Stateless destination: the key of its navigator in the navigator map. */
object BrowseContainerRoute : Navigator.Destination
