/*
 * Builds the body for changing a call's status, nesting status, fail reason and fail details
 * inside a call object. The three-argument constructors store the wireName strings of CallStatus
 * and CallFailReason rather than the objects themselves.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.data.constant.CallFailReason
import co.lorbemex.android.data.constant.CallStatus

class CallUpdateRequest {

    @SerializedName("call")
    private var call: Call? = null

    class Call {

        @SerializedName("status")
        private var status: String? = null

        @SerializedName("fail_reason")
        private var failReason: String? = null

        @SerializedName("fail_details")
        private var failDetails: String? = null

        constructor()

        constructor(status: CallStatus, failReason: CallFailReason?, failDetails: String?) {
            this.status = status.wireName
            // A null failReason leaves fail_reason null.
            this.failReason = failReason?.wireName
            this.failDetails = failDetails
        }
    }

    /**
     * Leaves call null.
     */
    constructor()

    constructor(status: CallStatus, failReason: CallFailReason?, failDetails: String?) {
        call = Call(status, failReason, failDetails)
    }
}
