package com.renmero.mobile.android.lib.experiment.domain.model

/**
 * Values in variables may be null and must be cast by readers.
 */
data class Experiment(
    val key: String,
    val enabled: Boolean,
    val variation: String?,
    val variables: Map<String, Any?>,
)
