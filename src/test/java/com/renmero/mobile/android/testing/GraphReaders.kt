package com.renmero.mobile.android.testing

import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/** Reads a graph's fragment destinations with their fragment class names; opens nothing itself. */
@Navigator.Name("fragment")
class GraphScreens : Navigator<FragmentNavigator.Destination>() {
    override fun createDestination() = FragmentNavigator.Destination(this)
}

/** Reads a graph's dialog destinations; opens nothing itself. */
@Navigator.Name("dialog")
class GraphDialogs : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
}
