/*
 * Carries a device id and a provider type, both set at construction and written under device_id
 * and provider_type.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class ChatCreateTokenRequest(
        @SerializedName("device_id")
        private var deviceId: Int,
        @SerializedName("provider_type")
        private val providerType: String)
