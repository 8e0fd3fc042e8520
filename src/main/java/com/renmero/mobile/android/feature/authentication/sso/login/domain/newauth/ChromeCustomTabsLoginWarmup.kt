package com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth

import com.renmero.mobile.android.lib.common.customtab.CustomTabLauncher

class ChromeCustomTabsLoginWarmup @javax.inject.Inject constructor(
    private val authFlowRunner: AuthFlowRunner,
    private val customTabLauncher: CustomTabLauncher,
) {

    suspend fun warmUp() {
        // Uses default flags; only a Success outcome opens a tab, and other outcomes do nothing.
        val outcome = authFlowRunner.login()
        if (outcome is LoginOutcome.Success) customTabLauncher.openUrl(outcome.code)
    }
}
