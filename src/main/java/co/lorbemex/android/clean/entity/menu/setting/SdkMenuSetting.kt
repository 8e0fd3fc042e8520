package co.lorbemex.android.clean.entity.menu.setting

import co.lorbemex.android.clean.entity.psa.PreSessionSmartActionSetting
import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.Serializable

/**
 * Immutable data object for SDK Setting in Menu API
 */
data class SdkMenuSetting @JvmOverloads constructor(@SerializedName("skip_enabled") private val skipEnabled: Boolean? = null,
                                                    @SerializedName("pre_session_smart_action") val preSessionSmartActionSetting: PreSessionSmartActionSetting? = null) : Serializable
