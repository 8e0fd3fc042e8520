// Stand-in for the Braze SDK's StorageKey (not in the served 41.1.1): the keys the project's classes use, each with
// the type of value it holds.
// Not the project's own code.
package com.braze.enums

enum class StorageKey(val valueType: StorageValueType) {
    ENDPOINT_ATTEMPT_COUNT_MAP(StorageValueType.MAP),
    PERMISSION_REQUEST_COUNTS(StorageValueType.MAP),
    SDK_AUTH(StorageValueType.STRING),
}
