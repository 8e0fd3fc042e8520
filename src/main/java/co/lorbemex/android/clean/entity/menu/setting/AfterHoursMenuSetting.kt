/*
 * Two nested Serializable data classes hold the after-hours message; every field has a default, so
 * @JvmOverloads also gives Java callers constructors that leave trailing fields out.
 */
package co.lorbemex.android.clean.entity.menu.setting

import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.Serializable

/**
 * A menu's after-hours setting: the message shown when its channels are after hours.
 */
data class AfterHoursMenuSetting @JvmOverloads constructor(@SerializedName("message") val message: AfterHoursMessage? = null) : Serializable {

    /**
     * Both flags default to false and both texts to null, so a message sent without them reads as
     * disabled and silent.
     */
    data class AfterHoursMessage @JvmOverloads constructor(@SerializedName("enabled") val isEnabled: Boolean = false,
                                                           @SerializedName("audible_enabled") val isAudibleEnabled: Boolean = false,
                                                           @SerializedName("title") val title: String? = null,
                                                           @SerializedName("body") val body: String? = null) : Serializable
}
