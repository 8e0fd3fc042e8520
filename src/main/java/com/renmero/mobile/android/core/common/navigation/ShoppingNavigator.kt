package com.renmero.mobile.android.core.common.navigation

import javax.inject.Inject

/**
 * The app's navigator: hands each route to the navigator registered for its destination's class,
 * as [NavigatorRegistry] does.
 */
class ShoppingNavigator @Inject constructor(
    navigators: Map<Class<out Navigator.Destination>, @JvmSuppressWildcards Navigator>,
) : Navigator by NavigatorRegistry(navigators)
