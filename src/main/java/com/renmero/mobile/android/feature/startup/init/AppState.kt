package com.renmero.mobile.android.feature.startup.init

/**
 * The start-up sync state that AppStartupInitializer reduces and the splash screen reads: one
 * status per sync step, each LOADING until its step reports.
 */
data class AppState(
    val isFromAuth: Boolean,
    val authStatus: AppStateStatus = AppStateStatus.LOADING,
    val featureFlagsStatus: AppStateStatus = AppStateStatus.LOADING,
    val configStatus: AppStateStatus = AppStateStatus.LOADING,
    val productStatus: AppStateStatus = AppStateStatus.LOADING,
) {
    enum class AppStateStatus { LOADING, SUCCESS, FAILED }

    /** The token (auth) step, the first failure the splash screen reports. */
    fun tokenStatus(): AppStateStatus = authStatus

    fun featureFlagsStatus(): AppStateStatus = featureFlagsStatus

    fun configsStatus(): AppStateStatus = configStatus

    /** The three steps the splash screen checks (token, feature flags, configs) have succeeded. */
    fun isSynced(): Boolean =
        authStatus == AppStateStatus.SUCCESS &&
            featureFlagsStatus == AppStateStatus.SUCCESS &&
            configStatus == AppStateStatus.SUCCESS

    /** Every step has succeeded, products included (they load after the feature flags). */
    fun isSyncCompleted(): Boolean = isSynced() && productStatus == AppStateStatus.SUCCESS
}
