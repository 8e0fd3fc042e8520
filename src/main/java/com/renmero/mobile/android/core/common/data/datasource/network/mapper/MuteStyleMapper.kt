/*
 * Converts an optional style string to an item kind.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.ItemKind

internal object MuteStyleMapper {

    /**
     * Only the exact "MUTE_STYLE" matches; null or any other value falls back to DEFAULT.
     */
    fun map(value: String?): ItemKind = when (value) {
        "MUTE_STYLE" -> ItemKind.MUTE_STYLE
        else -> ItemKind.DEFAULT
    }
}
