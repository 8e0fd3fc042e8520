/*
 * Builds DeveloperRepositoryImpl from AuthTokenPreferences over two named preference stores, a
 * ServerSelector and unconfined dispatchers. Every other dependency is a proxy that answers false
 * for boolean methods and null for all others. GetAuthOptionsUseCase and ExpireAuthTokenUseCase
 * run against the repository under runBlocking. The last test builds a second repository over the
 * provided AppPreferences, so it and a RequiredUpdateChecker share one preferences object.
 */
package com.renmero.mobile.android.feature.developer.data

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.domain.model.login.OAuthLoginResult
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.feature.appupdates.checker.RequiredUpdateChecker
import com.renmero.mobile.android.feature.developer.domain.model.RestartType
import com.renmero.mobile.android.feature.developer.domain.model.TokenType
import com.renmero.mobile.android.feature.developer.domain.usecase.ExpireAuthTokenUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.GetAuthOptionsUseCase
import com.renmero.mobile.android.feature.preferences.AppPreferencesProvider
import com.renmero.mobile.android.feature.preferences.AuthTokenPreferences
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The developer options' token rules (no tokens while logged out; an expired token reads back its marker) and update flags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeveloperRepositoryImplTest {

    /**
     * reified lets T::class.java be read at each call site. Primitive boolean results get false
     * because null cannot be unboxed into them; all other methods answer null.
     */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    /**
     * Robolectric's application context, which both preference stores and the app preferences
     * below are built on.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This same instance is handed to the repository, so a login written through it is what the
     * use cases read.
     */
    private val auth = AuthTokenPreferences(PreferenceStore(context, "dev-auth"), PreferenceStore(context, "dev-session"))
    /**
     * A fresh repository for each test, because JUnit builds a new instance of the class per test
     * method.
     */
    private val repository = DeveloperRepositoryImpl(
        fake(), auth, fake(), ServerSelector(fake(), listOf(fake())),
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), fake(),
    )
    private val getAuthOptions = GetAuthOptionsUseCase(repository)

    @Test
    fun `no token options while logged out`() = runBlocking {
        // No login has been set in this test, so the use case gives null instead of options.
        assertNull(getAuthOptions())
    }

    @Test
    fun `expiring a device token writes the user-token marker`() = runBlocking {
        // Sets the access value "access" and the id value "id"; the assertions below show "id"
        // read back as the customer token.
        auth.setLoginMethod(OAuthLoginResult("access", "id"))
        // Expiring the device token puts the marker on deviceToken only; deviceCustomerToken keeps
        // "id".
        val options = ExpireAuthTokenUseCase(repository, getAuthOptions)(TokenType.DEVICE_TOKEN)
        assertEquals("INVALID_USER_TOKEN", options.deviceToken)
        assertEquals("id", options.deviceCustomerToken)
        // A second expiry, this time of the customer token, puts the same marker on
        // deviceCustomerToken.
        assertEquals("INVALID_USER_TOKEN", ExpireAuthTokenUseCase(repository, getAuthOptions)(TokenType.DEVICE_CUSTOMER_TOKEN).deviceCustomerToken)
    }

    @Test
    fun `a mandatory update switched on in developer options is the one the update checker asks for`() = runBlocking {
        // The app's own preferences, so the update checker can read back what setFeatureEnabled
        // writes.
        val prefs = AppPreferencesProvider.provide(context, SystemTimeProvider(context))
        val developer = DeveloperRepositoryImpl(
            prefs, auth, fake(), ServerSelector(fake(), listOf(fake())),
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), fake(),
        )
        developer.setFeatureEnabled(RestartType.MANDATORY, true)
        // loadUserInfo must report true once the flag has been set.
        assertTrue(developer.loadUserInfo())
        // Built on the same prefs object, so it sees the mandatory flag set above; its second
        // dependency is a proxy.
        assertTrue(RequiredUpdateChecker(prefs, fake()).appUpdate is AppUpdateAction.UpdateAction.TextAction)
    }
}
