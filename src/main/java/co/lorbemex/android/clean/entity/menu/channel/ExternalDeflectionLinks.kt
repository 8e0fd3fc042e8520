package co.lorbemex.android.clean.entity.menu.channel

import co.lorbemex.android.commons.domain.ExternalDeflectionLink
import co.lorbemex.android.commons.libs.uson.SerializedName
import java.io.Serializable

/**
 * Defines the external deflection links
 */
data class ExternalDeflectionLinks(@SerializedName("links") val externalLinks: List<ExternalDeflectionLink>? = null) : Channel(), Serializable
