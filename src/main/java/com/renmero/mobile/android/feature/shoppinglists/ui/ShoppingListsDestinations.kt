/*
 * Sealed parent of the shopping-list routes, so every route must be Parcelable.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui

import android.os.Parcelable

sealed interface ShoppingListsDestinations : Parcelable
