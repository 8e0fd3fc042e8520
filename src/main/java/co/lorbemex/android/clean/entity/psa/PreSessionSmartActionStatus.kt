/*
 * Serialized title, description and nullable enabled flag of one pre-session smart action;
 * isEligible treats a null enabled as off.
 */
package co.lorbemex.android.clean.entity.psa

import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.Serializable

data class PreSessionSmartActionStatus(@SerializedName("title") val title: String? = null,
                                       @SerializedName("description") val description: String? = null,
                                       @SerializedName("enabled") val enabled: Boolean? = null) : Serializable
