/*
 * Validates a map-lookup query against remote config, then searches for matching addresses and
 * returns either a list or a LookupError. lookupAddress runs validateInput first and reaches a
 * repository only when validation succeeds. searchAddressWithFallback picks the repository by
 * flag, converts the items and normalises errors in three stages. Construction itself reads both
 * feature flags and may report config metrics, so those flags are read once at injection time as
 * well as on every lookup.
 */
package com.renmero.mobile.android.feature.address.maplookup.domain

import javax.inject.Inject
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ofA
import com.renmero.mobile.android.core.util.archcomponents.result.ofB
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.feature.address.maplookup.domain.model.Address
import com.renmero.mobile.android.feature.address.maplookup.domain.model.LookupError
import com.renmero.mobile.android.feature.address.search.data.AddressBookSearchRepository
import com.renmero.mobile.android.feature.address.search.data.AddressSearchRepository
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.RegexValidator
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.util.concurrent.CancellationException
import java.util.regex.PatternSyntaxException

class MapAddressLookup @Inject constructor(
    private val featureFlags: IsFeatureEnabledUseCase,
    private val searchRepository: AddressSearchRepository,
    private val searchTermRepository: AddressBookSearchRepository,
    private val appConfig: ConfigModel,
) {
    /**
     * These run on every construction, so each injected instance can report again; both calls only
     * read flags and config.
     */
    init {
        trackMapLookupConfig()
        reportReverseGeocodingDisabled()
    }

    suspend fun lookupAddress(query: String) = when (val validationResult = validateInput(query)) {
        is Result.Success -> searchAddressWithFallback(validationResult.value)
        is Result.Failure -> validationResult
    }

    private suspend fun searchAddressWithFallback(query: String): Result<List<Address>, Throwable> {
        // First stage: everything except cancellation is caught into a failure, so the later
        // stages work only on Result values.
        val searchResult: Result<List<Address>, Throwable> = try {
            val addresses = when (isSearchByTermEnabled()) {
                true -> searchTermRepository.searchAddresses(query)
                false -> searchRepository.searchAddresses(query)
            }
            ofB(addresses.map { it.toMapAddress() })
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Throwable) {
            ofA(e)
        }

        // Response failures are reported as an unknown lookup error
        val recoveredResult: Result<List<Address>, Throwable> = when (searchResult) {
            is Result.Success -> searchResult
            is Result.Failure -> {
                val error = searchResult.error
                // A ResponseFailureException is replaced by LookupError.Unknown. Any other error
                // passes through unchanged, including one that is already a LookupError.
                if (error is ResponseFailureException) {
                    ofA(LookupError.Unknown)
                } else {
                    ofA(error)
                }
            }
        }

        // An empty successful list also becomes LookupError.Unknown, so callers never get a
        // success with zero addresses.
        return when (recoveredResult) {
            is Result.Success -> if (recoveredResult.value.isNotEmpty()) ofB(recoveredResult.value) else ofA(LookupError.Unknown)
            is Result.Failure -> recoveredResult
        }
    }

    /**
     * The checks run in order, and the first one that fails decides the error. For example, with a
     * minimum of 3, the query " a " trims to "a" (length 1) and fails with NotFound before any
     * regex is tried. Only the length check uses the trimmed text; the patterns and the returned
     * value use the original query.
     */
    private fun validateInput(query: String) = with(appConfig) {
        val cleanQuery = query.trim()
        when {
            cleanQuery.length < minimumCharacters() -> ofA(LookupError.NotFound)
            !query.matchesPattern(postcodeRegex) -> ofA(LookupError.Empty)
            // mapLookupPattern is enforced only while reverse geocoding is disabled. Otherwise,
            // any query that passes the postcode pattern is accepted.
            isReverseGeocodingDisabled() && !query.matchesPattern(mapLookupPattern) -> ofA(LookupError.Invalid)
            else -> ofB(query)
        }
    }

    private fun isSearchByTermEnabled() =
        featureFlags(FeatureFlag.ADDRESS_LOOKUP_BY_SEARCH_TERM)

    private fun isReverseGeocodingDisabled() =
        featureFlags(FeatureFlag.MAP_LOOKUP_REVERSE_GEOCODING_DISABLED)

    private fun String.matchesPattern(pattern: String) = try {
        // Spaces are removed and the whole string must match, so "12 34" is tested as "1234". The
        // pattern is compiled again on every call.
        replace(" ", "").matches(Regex(pattern))
    } catch (pse: PatternSyntaxException) {
        // A malformed configured pattern is reported and counted as no match, so validation fails
        // instead of throwing.
        AddressMetrics.reportInvalidPattern()
        false
    }

    private fun reportReverseGeocodingDisabled() {
        if (isReverseGeocodingDisabled() && !isSearchByTermEnabled()) {
            AddressMetrics.reportReverseGeocodingDisabled()
        }
    }

    private fun trackMapLookupConfig() {
        if (isReverseGeocodingDisabled()) {
            // The configured map lookup pattern is checked only when the flag makes validateInput
            // use it.
            RegexValidator.reportPatternError(
                appConfig.mapLookupPattern,
                AddressFlow.MAP_LOOKUP,
            )
        }
    }

    /**
     * Result items supply only label and identifier, so latitude and longitude keep the defaults
     * of Address.
     */
    private fun AutoCompleteResult.toMapAddress() = Address(
        name = label,
        id = identifier,
    )
}
