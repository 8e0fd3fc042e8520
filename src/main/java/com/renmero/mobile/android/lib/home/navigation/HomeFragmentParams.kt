/*
 * Navigation arguments for the home screen, carrying an optional booked slot.
 */
package com.renmero.mobile.android.lib.home.navigation

import com.renmero.mobile.android.core.util.BookedSlot

data class HomeFragmentParams(
    val bookedSlot: BookedSlot?,
)
