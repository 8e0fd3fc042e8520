// Stand-in for the Braze SDK's LocationProviderType (not in the served 41.1.1): the providers the project's classes name.
// Not the project's own code.
package com.braze.enums

enum class LocationProviderType {
    PASSIVE,
    NETWORK,
}
