/*
 * Checks MinimumVersionChecker and SoonUnsupportedChecker at and around their version boundaries.
 * Both ConfigModel and AppBuildInfo come from the reflective fake helper. It also checks the
 * checker list the app-updates module provides, including its order.
 */
package com.renmero.mobile.android.feature.appupdates.checker

import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.feature.appupdates.di.AppUpdatesModule
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The update rules: below the minimum version the update is forced (text), below the soon-unsupported one it is offered (link). */
class AppUpdateCheckersTest {

    /**
     * Builds a proxy that answers each method by name from the given pairs and returns null for
     * any name not listed. fake() with no pairs therefore returns null from every method.
     */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> mapOf(*answers)[m.name] } as T

    /**
     * The minimum version is 42 and the soon-unsupported version is 50, both given as strings.
     */
    private val config = fake<ConfigModel>(
        "getMinimumVersion" to "42", "getMinimumVersionMessage" to "Update now",
        "getSoonUnsupportedVersion" to "50", "getSoonUnsupportedMessage" to "Update soon",
    )

    private fun build(code: Int) = fake<AppBuildInfo>("getVersionCode" to code, "isReleaseBuild" to false)

    /**
     * Renders an UpdateAction as its class's simple name and its value. NoAction is not an
     * UpdateAction, so it renders as null.
     */
    private fun AppUpdateAction.shown() = (this as? AppUpdateAction.UpdateAction)?.let { "${it.javaClass.simpleName} ${it.value}" }

    @Test
    fun `only a build below the minimum version is forced to update`() {
        // 41 is below 42, so the update is forced with the minimum message. 42 is not below 42, so
        // it gets NoAction.
        assertEquals("TextAction Update now", MinimumVersionChecker(config, build(41)).appUpdate.shown())
        assertSame(AppUpdateAction.NoAction, MinimumVersionChecker(config, build(42)).appUpdate)
        // A config that returns null for every method gives NoAction even for build 1.
        assertSame(AppUpdateAction.NoAction, MinimumVersionChecker(fake(), build(1)).appUpdate)
    }

    @Test
    fun `a build below the soon-unsupported version is offered the update`() {
        // 49 is below 50, so the update is offered with the soon message. 50 is not below 50, so
        // it gets NoAction.
        assertEquals("UrlAction Update soon", SoonUnsupportedChecker(config, build(49)).appUpdate.shown())
        assertSame(AppUpdateAction.NoAction, SoonUnsupportedChecker(config, build(50)).appUpdate)
    }

    @Test
    fun `the forced check runs before the soon-unsupported one`() {
        val minimum = MinimumVersionChecker(config, build(1))
        val soon = SoonUnsupportedChecker(config, build(1))
        // The provider receives both checkers, a RequiredUpdateChecker and a non-release build.
        val checkers = AppUpdatesModule.providers.providers(minimum, soon, RequiredUpdateChecker(fake<AppPreferences>(), config), build(1))

        // The list equals exactly [minimum, soon] in that order; the RequiredUpdateChecker passed
        // in is not part of it.
        assertEquals(listOf(minimum, soon), checkers)
    }
}
