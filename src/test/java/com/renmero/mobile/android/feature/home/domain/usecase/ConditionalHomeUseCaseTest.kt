package com.renmero.mobile.android.feature.home.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.lib.home.data.HomeDataSource
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The home page fetch follows the login state at each call: sections when logged in, banners otherwise. */
class ConditionalHomeUseCaseTest {

    @Test
    fun loggedInFetchesSectionsAndLoggedOutBanners() = runBlocking {
        var loggedIn = true
        val useCase = ConditionalHomeUseCase(stub<HomeDataSource> { name -> name }, stub<AuthPreferences> { name -> if (name == "isLoggedIn") loggedIn else null })

        assertEquals("fetchHomeSections", useCase.invoke())
        loggedIn = false
        assertEquals("fetchHomeBanners", useCase.invoke())
    }
}
