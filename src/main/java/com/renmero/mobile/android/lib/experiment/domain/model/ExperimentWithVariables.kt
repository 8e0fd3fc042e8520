package com.renmero.mobile.android.lib.experiment.domain.model

/**
 * An experiment's variant (the enum value its Experiment parses) with the server's variables for it; values in
 * variables may be null and must be cast by readers.
 */
data class ExperimentWithVariables(
    val variant: Enum<*>,
    val variables: Map<String, Any?>,
)
