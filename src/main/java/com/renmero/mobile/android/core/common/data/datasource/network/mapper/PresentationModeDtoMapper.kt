/*
 * Maps a presentation mode string to the domain enum: only an exact, case-sensitive "MUTE_STYLE"
 * selects MUTE_STYLE, and any other string gives DEFAULT.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.PresentationMode

object PresentationModeDtoMapper {
    fun toPresentationMode(presentationModeDtoString: String): PresentationMode {
        return when (presentationModeDtoString) {
            "MUTE_STYLE" -> PresentationMode.MUTE_STYLE
            else -> PresentationMode.DEFAULT
        }
    }
}
