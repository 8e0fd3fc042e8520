package com.renmero.mobile.android.core.common.domain.model

/** How a promotion is shown: muted, or the default style. */
enum class PresentationMode {
    DEFAULT,
    MUTE_STYLE,
}
