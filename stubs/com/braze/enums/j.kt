// Stand-in for a Braze SDK enum that this tree names j (a newer Braze than the served 41.1.1, which has no
// com.braze.enums.j): the device-ID storage keys.
// Not the project's own code.
package com.braze.enums

enum class j {
    DEVICE_ID,
    LEGACY_DEVICE_ID,
    PERSISTENT_DEVICE_ID,
}
