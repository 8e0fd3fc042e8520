/*
 * Holds the pre-session data sent under smart_action: type, notification and end times, whether it
 * is mandatory, the photo count and the status.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class PreSessionStatusRequest {
    @SerializedName("smart_action")
    private var preSessionData: Data? = null

    /**
     * As an inner class, a Data can only be created through an existing PreSessionStatusRequest
     * instance.
     */
    inner class Data(
        @SerializedName("type")
        private var type: String,
        @SerializedName("notified_at")
        private var notifiedAt: String,
        @SerializedName("ended_at")
        private var endedAt: String?,
        @SerializedName("mandatory")
        private var mandatory: Boolean,
        @SerializedName("number_of_photos")
        private var photosCount: Int,
        @SerializedName("status")
        private var status: String
    )

    fun setPreSessionData(preSessionData: Data?) {
        this.preSessionData = preSessionData
    }
}
