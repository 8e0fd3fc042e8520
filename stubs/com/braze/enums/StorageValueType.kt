// Stand-in for the Braze SDK's StorageValueType (not in the served 41.1.1): the value types that StorageKey names.
// Not the project's own code.
package com.braze.enums

enum class StorageValueType {
    STRING,
    MAP,
}
