package com.renmero.mobile.android.lib.order.tracking.presentation

/** How strongly a tracking update is shown. */
enum class Emphasis {
    INFO,
    SUCCESS,
    WARNING,
    ERROR,
}
