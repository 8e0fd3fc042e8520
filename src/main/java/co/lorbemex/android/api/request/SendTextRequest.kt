/*
 * Carries the message text and an optional smart action id, which may be null.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class SendTextRequest(@SerializedName("text") private var text: String, @SerializedName("smart_action_id") private var smartActionId: Int?)
