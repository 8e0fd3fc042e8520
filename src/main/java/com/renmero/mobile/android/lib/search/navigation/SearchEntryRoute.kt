/*
 * Internal destination marker that SearchEntryParams routes to.
 */
package com.renmero.mobile.android.lib.search.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator

internal object SearchEntryRoute : Navigator.Destination
