/*
 * Carries optional chat styles under the serialized name "chat", and can be Java-serialized.
 */
package co.lorbemex.android.ui.domain.json

import co.lorbemex.android.commons.libs.uson.SerializedName
import co.lorbemex.android.modulemanager.common.ui.domain.ChatStyles
import java.io.Serializable

internal data class UjetStyles(
  @SerializedName("chat")
  val chat: ChatStyles? = null
) : Serializable
