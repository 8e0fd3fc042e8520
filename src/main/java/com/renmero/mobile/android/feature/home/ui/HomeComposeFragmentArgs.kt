/*
 * Holds the home fragment's one navigation argument and rebuilds it from a Bundle or a
 * SavedStateHandle. Both factories fall back to false when the key is missing, and only the
 * SavedStateHandle path rejects a stored null.
 */
package com.renmero.mobile.android.feature.home.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class HomeComposeFragmentArgs(
  public val shouldShowDeliveryDestinationSelector: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HomeComposeFragmentArgs {
      // Sets the loader before any read so that parcelled values in the bundle resolve against
      // this class's loader.
      bundle.setClassLoader(HomeComposeFragmentArgs::class.java.classLoader)
      val __shouldShowDeliveryDestinationSelector : Boolean
      if (bundle.containsKey("shouldShowDeliveryDestinationSelector")) {
        __shouldShowDeliveryDestinationSelector = bundle.getBoolean("shouldShowDeliveryDestinationSelector")
      } else {
        __shouldShowDeliveryDestinationSelector = false
      }
      return HomeComposeFragmentArgs(__shouldShowDeliveryDestinationSelector)
    }

    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HomeComposeFragmentArgs {
      val __shouldShowDeliveryDestinationSelector : Boolean?
      if (savedStateHandle.contains("shouldShowDeliveryDestinationSelector")) {
        __shouldShowDeliveryDestinationSelector = savedStateHandle["shouldShowDeliveryDestinationSelector"]
        // A key that is present but holds null fails here, unlike an absent key, which defaults to
        // false.
        if (__shouldShowDeliveryDestinationSelector == null) {
          throw IllegalArgumentException("Argument \"shouldShowDeliveryDestinationSelector\" of type boolean does not support null values")
        }
      } else {
        __shouldShowDeliveryDestinationSelector = false
      }
      return HomeComposeFragmentArgs(__shouldShowDeliveryDestinationSelector)
    }
  }
}
