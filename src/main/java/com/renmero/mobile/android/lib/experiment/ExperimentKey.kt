package com.renmero.mobile.android.lib.experiment

/**
 * The key under which the experiment service knows an experiment.
 */
data class ExperimentKey(val key: String)
