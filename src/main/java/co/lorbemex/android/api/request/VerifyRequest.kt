package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * Body of a verification request: the smart action it answers, or null.
 */
class VerifyRequest(
    @SerializedName("smart_action_id")
    private var smartActionId: Int?
) {
    constructor() : this(null)
}
