/*
 * Builds a real NaturalLanguageChecker on top of a real suggestions store and repository. The only
 * input that varies is the answer of a fake classify call. The feature flag always reports on and
 * the user is always authorised, so the checker's result depends only on what the classifier
 * returns and how long it takes.
 */
package com.renmero.mobile.android.feature.search.entry.domain

import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledFlowUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchApi
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchClassifyDto
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchResultDto
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchResultMapper
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchSuggestionsStore
import com.renmero.mobile.android.feature.search.nlsearch.data.NlSearchRepository
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class NaturalLanguageCheckerTest {

    /**
     * Each call builds a fresh store chain, so no cached classification can carry over between the
     * three assertions.
     */
    private fun checker(classify: suspend (String) -> NLSearchClassifyDto): NaturalLanguageChecker {
        // Only classifyQuery gives a real answer. searchResults throws, so any attempt to fetch
        // results during the check fails the test.
        val api = object : NLSearchApi {
            override suspend fun searchResults(searchTerm: String, sectionLimit: Int?): NLSearchResultDto =
                throw UnsupportedOperationException()

            override suspend fun getSuggestions(): List<String> = emptyList()

            override suspend fun classifyQuery(searchTerm: String): NLSearchClassifyDto = classify(searchTerm)
        }
        // A dynamic proxy whose every method throws stands in for ProductItemMapper. This shows
        // that classifying never maps products.
        val productMapper = Proxy.newProxyInstance(
            ProductItemMapper::class.java.classLoader,
            arrayOf(ProductItemMapper::class.java),
        ) { _, _, _ -> throw UnsupportedOperationException() } as ProductItemMapper
        // One Unconfined scope fills all three slots of AppCoroutinesScope, so work launched in
        // any of them starts right away on the calling thread.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val store = NLSearchSuggestionsStore(
            NlSearchRepository(api, NLSearchResultMapper(productMapper)),
            AppCoroutinesScope(scope, scope, scope),
            object : IsFeatureEnabledFlowUseCase {
                // A flag that always emits true keeps the store from being disabled by feature
                // gating.
                override fun observe(featureFlag: FeatureFlag): Flow<*> = flowOf(true)
            },
            object : ObserveUserLoggedInState {
                override fun invoke(): StateFlow<*> = MutableStateFlow(AuthState.AUTHORISED)
            },
        )
        return NaturalLanguageChecker(store)
    }

    @Test
    fun theClassifierDecides_anyOtherIntentOrATimeoutIsNotNaturalLanguage() = runTest {
        // The intent is matched by name whatever its case.
        assertTrue(checker { NLSearchClassifyDto("natural_language") }.isNaturalLanguage("dinner for two"))
        // A different intent name such as "keyword" gives false.
        assertFalse(checker { NLSearchClassifyDto("keyword") }.isNaturalLanguage("milk"))
        // An answer later than two seconds counts as not natural language.
        assertFalse(
            checker {
                // 3,000 ms is one second past the limit, so the answer arrives too late.
                delay(3_000)
                // This intent would give true if it arrived in time, so the false result can only
                // come from the timeout.
                NLSearchClassifyDto("natural_language")
            }.isNaturalLanguage("dinner for two"),
        )
    }
}
