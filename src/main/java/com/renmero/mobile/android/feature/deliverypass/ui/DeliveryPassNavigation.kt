/*
 * Builds the delivery pass navigation graph: a NavHost on the theme background starts at the main
 * destination, and a private helper registers that destination's composable on the host's builder.
 */
package com.renmero.mobile.android.feature.deliverypass.ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun DeliveryPassNavigation() {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = DeliveryPassMainDestination,
        modifier = Modifier.background(SaltTheme.colors.background),
    ) {
        addDeliveryPassDestination(this)
    }
}

private fun addDeliveryPassDestination(navGraphBuilder: NavGraphBuilder) {
    // The serializable destination object is itself the route, so this entry matches the host's
    // startDestination and shows the main screen.
    navGraphBuilder.composable<DeliveryPassMainDestination> {
        DeliveryPassMainScreen()
    }
}
