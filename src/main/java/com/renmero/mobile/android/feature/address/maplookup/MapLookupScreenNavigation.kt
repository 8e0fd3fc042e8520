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
import com.renmero.mobile.android.core.ui.CocosTheme
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapActivity
import com.renmero.mobile.android.feature.address.maplookup.ui.AddressMapScreen
import com.renmero.mobile.android.feature.address.maplookup.ui.ConfirmAddressRoute
import com.renmero.mobile.android.feature.address.maplookup.ui.ConfirmAddressScreen
import com.renmero.mobile.android.feature.address.maplookup.ui.MapRoute
import com.renmero.mobile.android.feature.address.maplookup.ui.SearchAddressRoute
import com.renmero.mobile.android.feature.address.maplookup.ui.SearchAddressScreen
import com.renmero.mobile.android.feature.address.maplookup.ui.model.SelectedAddress
import com.renmero.mobile.android.lib.address.util.activitycontracts.MapAddressContract
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun MapLookupScreenNavigation(
  onOpenSettings: () -> Unit,
  onClose: () -> Unit,
  onAddressResult: (DeliveryAddress) -> Unit,
) {
  val navController = rememberNavController()
  // Registered here during composition, because activity-result launchers cannot be created at the
  // moment they are used.
  val launchAddAddressManually = rememberAddAddressManuallyLauncher(onAddressResult)

  CocosTheme {
    NavHost(
      navController = navController,
      startDestination = MapRoute,
      modifier =
        Modifier.background(color = SaltTheme.colors.background),
    ) {
      // The map entry's saved state holds the address picked in search under "selectedAddress"; an
      // empty SelectedAddress means none was picked.
      composable<MapRoute> { backStackEntry ->
        val selectedAddress by
          backStackEntry.savedStateHandle
            .getStateFlow(
              "selectedAddress",
              SelectedAddress(),
            ).collectAsStateWithLifecycle()
        AddressMapScreen(
          selectedAddress = selectedAddress,
          onOpenSettings = onOpenSettings,
          onSearchAddress = {
            navController.navigate(SearchAddressRoute)
          },
          onMapLocationSelected = { latitude, longitude, fullAddress ->
            // Reset any address picked via search before confirming a map location
            navController.currentBackStackEntry
              ?.savedStateHandle
              ?.set("selectedAddress", SelectedAddress())
            navController.navigate(
              ConfirmAddressRoute(latitude, longitude, fullAddress),
            )
          },
          onAddAddressManually = launchAddAddressManually,
          onClose = onClose,
        )
      }
      composable<SearchAddressRoute> {
        // Search is only opened from the map, so the previous entry is the map entry; the address
        // is stored there before popping back to it, keeping the map on the stack.
        SearchAddressScreen(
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
        // Going back to the map removes the confirm entry itself (inclusive); a confirmed address
        // goes straight out as the final result.
        ConfirmAddressScreen(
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
  // A null result means the manual flow ended without an address; nothing is reported and the map
  // stays open.
  val launcher =
    rememberLauncherForActivityResult(contract = MapAddressContract()) { deliveryAddress ->
      deliveryAddress?.let { onAddressResult(it) }
    }
  // Each call builds a fresh intent from the context captured during composition.
  return { launcher.launch(AddAddressMapActivity.createIntent(context, fromGlobalLocation = true)) }
}
