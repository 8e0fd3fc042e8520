/*
 * The data source answers every call with the name of the method called, so the returned string
 * shows that invoke used fetchHomeSections.
 */
package com.renmero.mobile.android.feature.home.domain.usecase

import com.renmero.mobile.android.lib.home.data.HomeDataSource
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The home sections use case fetches the sections. */
class RefreshHomeUseCaseTest {

    @Test
    fun invokingFetchesTheHomeSections() = runBlocking {
        assertEquals("fetchHomeSections", RefreshHomeUseCase(stub<HomeDataSource> { name -> name }).invoke())
    }
}
