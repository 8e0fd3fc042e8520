/*
 * Object route that is the default start destination of the shopping-lists graph, usable both for
 * navigation and inside a Bundle.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
object ShoppingListsRoute : ShoppingListsDestinations
