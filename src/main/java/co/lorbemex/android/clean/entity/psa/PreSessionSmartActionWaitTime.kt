/*
 * Serialized enabled flag and threshold of a pre-session smart action wait time; both are private
 * and nullable, defaulting to null.
 */
package co.lorbemex.android.clean.entity.psa

import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.Serializable

data class PreSessionSmartActionWaitTime constructor(@SerializedName("enabled") private val enabled: Boolean? = null,
                                                     @SerializedName("threshold") private val threshold: Int? = null) : Serializable
