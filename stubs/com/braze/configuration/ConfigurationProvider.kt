// Stand-in for the Braze SDK's ConfigurationProvider (not in the served 41.1.1): the configured location providers,
// none unless set.
// Not the project's own code.
package com.braze.configuration

import com.braze.enums.LocationProviderType
import java.util.EnumSet

open class ConfigurationProvider {
    open var customLocationProviderNames: EnumSet<LocationProviderType> = EnumSet.noneOf(LocationProviderType::class.java)
}
