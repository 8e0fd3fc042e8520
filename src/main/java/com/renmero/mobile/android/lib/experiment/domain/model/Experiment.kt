package com.renmero.mobile.android.lib.experiment.domain.model

/**
 * Values in variables may be null and must be cast by readers.
 */
data class Experiment(
    val key: String,
    val enabled: Boolean,
    val variation: String?,
    val variables: Map<String, Any?>,
) {
    /**
     * An attribute of the customer that the experiment service decides on (the region id ...).
     */
    data class Attribute(val key: String, val value: String)
}
