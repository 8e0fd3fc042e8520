package com.renmero.mobile.android.core.util

/** How severe a message sent to the remote loggers is. */
enum class LogPriority {
    INFO,
    WARNING,
    ERROR,
}
