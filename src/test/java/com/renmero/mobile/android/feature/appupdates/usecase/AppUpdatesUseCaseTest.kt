/*
 * Gives AppUpdatesUseCase lists of lambda AppUpdateCheckers and reads appUpdate. Each checker
 * records its name, so the order of calls can be checked alongside which result wins.
 */
package com.renmero.mobile.android.feature.appupdates.usecase

import com.renmero.mobile.android.lib.appupdates.AppUpdateAction
import com.renmero.mobile.android.lib.appupdates.checker.AppUpdateChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class AppUpdatesUseCaseTest {

    @Test
    fun `the first checker asking for an update wins, after every checker has run`() {
        val calls = mutableListOf<String>()
        val required = AppUpdateAction.UpdateAction.UrlAction("required")
        val soon = AppUpdateAction.UpdateAction.TextAction("soon")
        // The checkers return NoAction, then required, then soon, so the first non-NoAction result
        // is required.
        val useCase = AppUpdatesUseCase(
            listOf(
                AppUpdateChecker { calls += "none"; AppUpdateAction.NoAction },
                AppUpdateChecker { calls += "required"; required },
                AppUpdateChecker { calls += "soon"; soon },
            ),
        )

        // assertSame checks that the winner is the same object the checker returned, not an equal
        // copy.
        assertSame(required, useCase.appUpdate)
        // All three ran in list order, including soon, which comes after the winner.
        assertEquals(listOf("none", "required", "soon"), calls)
    }

    @Test
    fun `no update is asked for when no checker asks, or when there is none`() {
        assertSame(AppUpdateAction.NoAction, AppUpdatesUseCase(listOf(AppUpdateChecker { AppUpdateAction.NoAction })).appUpdate)
        // An empty list also yields NoAction.
        assertSame(AppUpdateAction.NoAction, AppUpdatesUseCase(emptyList<AppUpdateChecker>()).appUpdate)
    }
}
