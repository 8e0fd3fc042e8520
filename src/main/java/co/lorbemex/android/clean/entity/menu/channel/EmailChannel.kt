/*
 * Email contact channel read from serialized menu data; it counts as enabled only when the base
 * flag is set and the address matches the platform email pattern, and it maps a raw deflection
 * string to an enum constant.
 */
package co.lorbemex.android.clean.entity.menu.channel

import android.util.Patterns
import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.data.constant.EmailDeflectionType

class EmailChannel : Channel() {

    @SerializedName("deflection_type")
    private var rawDeflectionType: String? = null

    // The email address
    @SerializedName("email")
    var email: String? = null
        private set

    // The instruction message for an email
    @SerializedName("instruction_message")
    var instructionMessage: String? = null
        private set

    @SerializedName("recaptcha_enabled")
    private val recaptchaEnabled: Boolean? = false

    override var isEnabled: Boolean
        get() {
            // Copied to a local so the mutable nullable property can be smart-cast to non-null for
            // the matcher.
            val email = email
            return super.isEnabled && !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
        set(enabled) {
            super.isEnabled = enabled
        }

    val deflectionType: EmailDeflectionType?
        get() {
            val rawType = rawDeflectionType
            // Linear scan that returns null when no constant's value equals the raw string.
            for (type in EmailDeflectionType.values()) {
                if (type.value == rawType) {
                    return type
                }
            }
            return null
        }
}
