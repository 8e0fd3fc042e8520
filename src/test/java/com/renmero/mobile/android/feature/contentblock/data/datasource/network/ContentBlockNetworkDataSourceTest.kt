/*
 * Checks that ContentBlockNetworkDataSource passes API results through its mapper without changing
 * their outcome.
 */
package com.renmero.mobile.android.feature.contentblock.data.datasource.network

import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.mapper.ContentBlockMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ContentBlockNetworkDataSourceTest {

    /**
     * Each call builds a data source whose API returns the given result.
     */
    private fun dataSource(response: Result<ContentBlockDto?, Throwable>) = ContentBlockNetworkDataSource(
        object : ContentBlockApi {
            override suspend fun getCommunicationsBlock(): Result<ContentBlockDto?, out Throwable> = response
        },
        ContentBlockMapper(StringToUriMapper()),
    )

    @Test
    fun successWithNoBodyStaysSuccessHoldingNull_failureIsPassedOnUnchanged() = runBlocking {
        // A success holding null is not turned into a failure; it stays a success holding null.
        assertEquals(Result.Success(null), dataSource(Result.Success(null)).fetchContentBlock())

        val failure = Result.Failure(IllegalStateException("offline"))
        // assertSame shows that the failure object itself is returned, not wrapped again.
        assertSame(failure, dataSource(failure).fetchContentBlock())
    }
}
