/*
 * Holds an optional rating and feedback text; the no-argument constructor leaves both null.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class RatingRequest(
    @SerializedName("rating")
    private var rating: Int?,
    @SerializedName("feedback")
    private var feedback: String?
) {
    constructor() : this(null, null)
}
