/*
 * Kind of network connection: none, Wi-Fi, or another kind.
 */
package com.renmero.mobile.android.core.service.analytics

enum class NetworkType {
    NONE,
    WIFI,
    OTHER,
}
