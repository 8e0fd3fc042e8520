/*
 * Writes user details through UserPreferencesStore into a UserConsentPreferences backed by a real
 * PreferenceStore. It then reads them back from the consent object's properties and from the raw
 * store. The collaborators come from fake(), a Proxy that answers each call by method name alone.
 */
package com.renmero.mobile.android.feature.user.data.preference

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.feature.preferences.UserConsentPreferences
import com.renmero.mobile.android.lib.user.domain.model.AuthProvider
import com.renmero.mobile.android.lib.user.domain.model.UserResult
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The signed-in user's ids as the consent store keeps them, read back by the analytics and email callers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPreferencesStoreTest {

    /**
     * Every method returns answer(method name). A null answer for a method with a primitive return
     * type would throw NullPointerException.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java),
    ) { _, method, _ -> answer(method.name) } as T

    @Test
    fun `user details and the salesforce id are read back from the consent store`() {
        // A named preference file in the Robolectric application.
        val store = PreferenceStore(RuntimeEnvironment.getApplication(), "user-preferences-test")
        // Every consent check passes, so each read and write of the consent store goes through.
        val consent = UserConsentPreferences(store, fake<ConsentManager> { name -> if (name.startsWith("is")) true else null })
        // AppPreferences answers every call with null.
        val userStore = UserPreferencesStore(consent, fake<AppPreferences> { null })

        // The test expects "c-1" to come back as bannerId and the email as vendorList.
        userStore.saveUserDetails(UserResult("Ann", "Ann Lee", "ann@example.com", false, "c-1", emptyMap()))
        userStore.saveProvider("sf-9", AuthProvider.SALESFORCE)
        // The UNKNOWN provider, saved after SALESFORCE, leaves "salesforceId" as "sf-9".
        userStore.saveProvider("other", AuthProvider.UNKNOWN)

        assertEquals("c-1", consent.bannerId)
        assertEquals("ann@example.com", consent.vendorList)
        assertEquals("sf-9", store.getString("salesforceId"))
    }
}
