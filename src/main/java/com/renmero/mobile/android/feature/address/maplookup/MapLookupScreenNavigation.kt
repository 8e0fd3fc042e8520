/*
 * Hosts a three-route graph: map, address search and map confirmation. Addresses picked in search
 * travel back to the map through the map entry's saved state under the key "selectedAddress". The
 * map screen observes that key as a flow. Addresses confirmed on the map, or returned by the
 * manual-entry activity through the launcher, go straight to onAddressResult.
 */
package com.renmero.mobile.android.feature.address.maplookup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapActivity
import com.renmero.mobile.android.feature.address.maplookup.ui.AutocompleteLookupDestination as SearchAddressRoute
import com.renmero.mobile.android.feature.address.maplookup.ui.AutocompleteLookupScreen
import com.renmero.mobile.android.feature.address.maplookup.ui.MapConfirmationDestination as ConfirmAddressRoute
import com.renmero.mobile.android.feature.address.maplookup.ui.MapConfirmationScreen
import com.renmero.mobile.android.feature.address.maplookup.ui.MapLookupDestination as MapRoute
import com.renmero.mobile.android.feature.address.maplookup.ui.MapLookupScreen
import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressUIState as SelectedAddress
import com.renmero.mobile.android.lib.address.util.activitycontracts.DeliveryAddressContract as MapAddressContract
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun MapLookupScreenNavigation(
  onOpenSettings: () -> Unit,
  onClose: () -> Unit,
  onAddressResult: (DeliveryAddress) -> Unit,
) {
  val navController = rememberNavController()
  // Registered once at the top of composition, outside NavHost, so the same launcher serves every
  // visit to the map route.
  val launchAddAddressManually = rememberAddAddressManuallyLauncher(onAddressResult)

  OspThemeContent {
    NavHost(
      navController = navController,
      startDestination = MapRoute,
      modifier =
        Modifier.background(color = SaltTheme.colors.background),
    ) {
      // The map entry's savedStateHandle is where search writes its pick. An empty SelectedAddress
      // is the default until something is chosen.
      composable<MapRoute> { backStackEntry ->
        val selectedAddress by
          backStackEntry.savedStateHandle
            .getStateFlow(
              "selectedAddress",
              SelectedAddress(),
            ).collectAsStateWithLifecycle()
        MapLookupScreen(
          selectedAddress = selectedAddress,
          onOpenSettings = onOpenSettings,
          onSearchAddress = {
            navController.navigate(SearchAddressRoute)
          },
          onMapLocationSelected = { latitude, longitude, lookupId ->
            // Reset any address picked via search before confirming a map location
            navController.currentBackStackEntry
              ?.savedStateHandle
              ?.set("selectedAddress", SelectedAddress())
            navController.navigate(
              ConfirmAddressRoute(latitude, longitude, lookupId),
            )
          },
          onAddAddressManually = launchAddAddressManually,
          onClose = onClose,
        )
      }
      composable<SearchAddressRoute> {
        AutocompleteLookupScreen(
          onAddressConfirmed = { address ->
            navController.previousBackStackEntry
              ?.savedStateHandle
              ?.set("selectedAddress", address)
            navController.popBackStack<MapRoute>(inclusive = false)
          },
          onBack = {
            navController.popBackStack()
          },
          onClose = onClose,
        )
      }
      composable<ConfirmAddressRoute> {
        MapConfirmationScreen(
          onAddAddressAutomatically = onAddressResult,
          onBackToMap = {
            navController.popBackStack<ConfirmAddressRoute>(inclusive = true)
          },
          onClose = onClose,
        )
      }
    }
  }
}

@Composable
fun rememberAddAddressManuallyLauncher(onAddressResult: (DeliveryAddress) -> Unit): () -> Unit {
  val context = LocalContext.current
  // The contract's result goes through a safe cast. A null or non-DeliveryAddress result is
  // dropped without calling onAddressResult.
  val launcher =
    rememberLauncherForActivityResult(contract = MapAddressContract()) { deliveryAddress ->
      (deliveryAddress as? DeliveryAddress)?.let { onAddressResult(it) }
    }
  // Each call of the returned lambda launches the manual-entry map activity using the context
  // captured during composition.
  return { launcher.launch(AddAddressMapActivity.createIntent(context, true)) }
}
