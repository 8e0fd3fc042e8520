/*
 * Checks InstalmentsBopRepositoryImpl over an InstalmentsPlansApi that records its request and
 * answers with a fixed Result. The real InstalmentsBopMapper turns a success into FinancingPlans.
 */
package com.renmero.mobile.android.feature.instalmentsbop.data

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CalculatedFinancingPlansResponseDto
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.instalmentsbop.data.InstalmentsPlansApi
import com.renmero.mobile.android.lib.instalmentsbop.data.dto.FinancingPlansRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The instalment plans of product details: the request sent, a mapped success, a failure passed back unchanged. */
class InstalmentsBopRepositoryImplTest {

    /**
     * Keeps the last request it received in request and answers with response on every call, so a
     * test can check what the repository sent.
     */
    private class FakeApi(val response: Result<CalculatedFinancingPlansResponseDto, Throwable>) : InstalmentsPlansApi {
        var request: FinancingPlansRequestDto? = null
        override suspend fun calculatePlans(requestDto: FinancingPlansRequestDto): Result<CalculatedFinancingPlansResponseDto, Throwable> {
            request = requestDto
            return response
        }
    }

    @Test
    fun successIsMappedAndTheRequestCarriesIdsAndAmount() = runBlocking {
        // A response with null and an empty plan list, which the mapper is expected to turn into
        // FinancingPlans with two empty lists.
        val api = FakeApi(Result.Success(CalculatedFinancingPlansResponseDto(null, emptyList())))

        val result = InstalmentsBopRepositoryImpl(api, InstalmentsBopMapper()).fetchInstalments(listOf("plan-1"), "12.50")

        // The plan ids and the amount string reach the request unchanged, in that order.
        assertEquals(FinancingPlansRequestDto(listOf("plan-1"), "12.50"), api.request)
        assertEquals(Result.Success(FinancingPlans(emptyList(), emptyList())), result)
    }

    @Test
    fun failureIsPassedBackUnchanged() = runBlocking {
        val failure = Result.Failure(IllegalStateException("down"))

        val result = InstalmentsBopRepositoryImpl(FakeApi(failure), InstalmentsBopMapper()).fetchInstalments(emptyList(), "0")

        // assertSame rather than assertEquals: the repository must return the very Failure object
        // the API gave, not a new one that wraps the same exception.
        assertSame(failure, result)
    }
}
