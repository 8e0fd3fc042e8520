package com.renmero.mobile.android.core

/** An action that can be run and, while it shows, cancelled. */
interface RunCancel {
    fun run()

    fun cancel()
}
