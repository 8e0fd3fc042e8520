package com.renmero.mobile.android.core.util

/** Measures the time from its construction; each read gives the time passed so far, as text for a log line. */
class Stopwatch {
    private val timer = ElapsedTimer()

    fun getTimePassed(): String = timer.format(timer.elapsedMillis())
}
