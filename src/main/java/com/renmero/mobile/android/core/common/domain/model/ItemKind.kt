package com.renmero.mobile.android.core.common.domain.model

/** How an item is drawn: normally, or in the muted style. */
enum class ItemKind {
    DEFAULT,
    MUTE_STYLE,
}
