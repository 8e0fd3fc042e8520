/*
 * Picks the location provider types to use. The default is passive plus network. A non-empty
 * custom set from the configuration replaces the default, and the choice is logged only in that
 * case.
 */
package app.core

import com.braze.enums.LocationProviderType
import com.braze.support.SdkLogger.Priority.V
import com.braze.support.SdkLogger.brazelog
import java.util.EnumSet

/**
 * Resolves the set of location providers to use based on the configuration.
 */
private class LocationProviderResolver {
  fun resolveLocationProviders(configuration: com.braze.configuration.ConfigurationProvider): EnumSet<LocationProviderType> {
    var locationProviders: EnumSet<LocationProviderType> =
      EnumSet.of(LocationProviderType.PASSIVE, LocationProviderType.NETWORK)
    // An empty custom set means the default is used, not that no providers are used.
    if (configuration.customLocationProviderNames.isNotEmpty()) {
      locationProviders = configuration.customLocationProviderNames
      brazelog(V) { "Using location providers: $locationProviders" }
    }
    return locationProviders
  }
}
