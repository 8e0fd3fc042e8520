/*
 * Turns Adobe push payload fields into tracking parameter maps. Bundles are first reduced by
 * extractTrackingBundle to the string values under _dId, _mId and _acsDeliveryTracking. The map
 * overloads read those same keys and delegate to the string overloads. Delivery maps keep the _dId
 * and _mId keys, while action maps rename them to deliveryId and broadlogId and add the action.
 * Every builder returns null when isValidTracking rejects the input.
 */
package com.renmero.mobile.android.feature.notification.adobe

import android.os.Bundle
import javax.inject.Inject
import timber.log.Timber

class AdobeTrackingParams @Inject constructor() {

    fun buildDeliveryParams(
        deliveryId: String?,
        messageId: String?,
        trackingEnabled: String?,
    ): Map<String, String>? {
        if (isValidTracking(deliveryId, messageId, trackingEnabled)) {
            Timber.d("Adobe tracking: deliveryId=$deliveryId, messageId=$messageId")
            // The !! assertions hold because isValidTracking returns false when deliveryId or
            // messageId is null.
            return mapOf(
                "_dId" to deliveryId!!,
                "_mId" to messageId!!,
            )
        } else {
            return null
        }
    }

    fun buildActionParams(
        deliveryId: String?,
        messageId: String?,
        trackingEnabled: String?,
        action: String,
    ): Map<String, String>? {
        if (isValidTracking(deliveryId, messageId, trackingEnabled)) {
            Timber.d("Adobe tracking: deliveryId=$deliveryId, messageId=$messageId, action=$action")
            return mapOf(
                "deliveryId" to deliveryId!!,
                "broadlogId" to messageId!!,
                "action" to action,
            )
        } else {
            return null
        }
    }

    fun buildDeliveryParams(bundle: Bundle): Map<String, String>? {
        val tracking = extractTrackingBundle(bundle)
        return buildDeliveryParams(tracking)
    }

    fun buildDeliveryParams(tracking: Map<String, Any?>): Map<String, String>? = tracking.let {
        // The as String? casts throw ClassCastException if a key holds a value that is not a
        // string.
        val deliveryId = it["_dId"] as String?
        val messageId = it["_mId"] as String?
        val trackingEnabled = it["_acsDeliveryTracking"] as String?
        buildDeliveryParams(deliveryId, messageId, trackingEnabled)
    }

    fun buildActionParams(bundle: Bundle, action: String): Map<String, String>? {
        val tracking = extractTrackingBundle(bundle)
        return buildActionParams(tracking, action)
    }

    fun buildActionParams(tracking: Map<String, Any?>, action: String): Map<String, String>? = tracking.let {
        val deliveryId = it["_dId"] as String?
        val messageId = it["_mId"] as String?
        val trackingEnabled = it["_acsDeliveryTracking"] as String?
        buildActionParams(deliveryId, messageId, trackingEnabled, action)
    }

    fun extractTrackingBundle(bundle: Bundle): Map<String, Any?> {
        // Keys whose getString result is null are left out, so the map has between zero and three
        // entries, and a missing key reads as null in the overloads above.
        return listOfNotNull(
            bundle.getString("_dId")
                ?.let { "_dId" to it },
            bundle.getString("_mId")
                ?.let { "_mId" to it },
            bundle.getString("_acsDeliveryTracking")
                ?.let { "_acsDeliveryTracking" to it },
        ).toMap()
    }

    private fun isValidTracking(
        deliveryId: String?,
        messageId: String?,
        trackingEnabled: String?
    ): Boolean {
        // Checks run in order, so only the first failing check is logged.
        return if (deliveryId == null) {
            Timber.d("Adobe tracking: deliveryId is null")
            false
        } else if ((messageId == null)) {
            Timber.d("Adobe tracking: messageId is null")
            false
        } else if ((trackingEnabled ?: "on") != "on") {
            // Only track if value == "on"
            Timber.d("Adobe tracking: trackingEnabled is not on")
            false
        } else {
            true
        }
    }


}
