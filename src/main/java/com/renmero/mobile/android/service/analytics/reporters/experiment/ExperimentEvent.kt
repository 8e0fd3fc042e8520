package com.renmero.mobile.android.service.analytics.reporters.experiment

/**
 * An event for the experiment service. A null [audience] means the event is never tracked.
 */
data class ExperimentEvent(
    val experimentName: String,
    val attributes: Map<String, String?> = emptyMap(),
    val audience: Audience? = null,
) {
    companion object {
        enum class Audience {
            ALL,
            LOGGED_IN,
            LOGGED_OUT,
        }
    }
}
