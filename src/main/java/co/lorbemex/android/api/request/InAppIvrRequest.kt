/*
 * Holds the phone number, menu, language, and signed and unsigned custom data for an in-app IVR
 * request.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class InAppIvrRequest(
    @SerializedName("phone_number")
    private var phoneNumber: String,
    @SerializedName("menu_id")
    private var menuId: Int,
    @SerializedName("lang")
    private var language: String?,
    @SerializedName("custom_data_signed")
    private var signedCustomData: String?,
    @SerializedName("custom_data_unsigned")
    private var unsignedCustomData: Map<String, Map<String, Any>>?
) {
    /**
     * Sets an empty phone number, menu id 1 and null for the other fields.
     */
    constructor() : this("", 1, null, null, null)
}
