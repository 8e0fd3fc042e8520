/*
 * A sealed set of feature flag loading states, where Error carries an optional message.
 */
package com.renmero.mobile.android.core.featureflags.model

sealed class FeatureFlagsStatus {
    object Idle : FeatureFlagsStatus()
    object Loading : FeatureFlagsStatus()
    object Success : FeatureFlagsStatus()
    object Cached : FeatureFlagsStatus()
    data class Error(val message: String?) : FeatureFlagsStatus()
    /**
     * Objects print as their simple class name, for example Loading.
     */
    override fun toString() = this::class.java.simpleName
}
