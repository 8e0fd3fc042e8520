/*
 * Answers requests for home-delivery addresses, collection points and supported propositions, and
 * keeps the current selector data in one shared StateFlow. The three fetch methods return lists
 * from the stored PropositionSelectorData when a value exists and refresh is false; otherwise they
 * ask the data source. transformProposition replaces the whole stored value, while markApplied
 * only changes preferredProposition on a value that is already there, so a value must be stored
 * before a preference can be kept. A separate loading flag is set by callers and observed on its
 * own.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.data.repository

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toFailure
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryDestinationRepository
import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData.PropositionData
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

// One cache of the selection for the app: the refresh stores it, the selectors observe it.
@Singleton
class DeliveryPropositionsRepository @Inject constructor(
    private val dataSource: DeliveryDestinationRepository,
) : PropositionsRepository {
    /**
     * Null until transformProposition stores a value; while it is null, every fetch goes to the
     * data source whatever refresh says.
     */
    private val propositionsState = MutableStateFlow<PropositionSelectorData?>(null)
    /**
     * Changed only through setLoading and exposed read-only by observeState.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * With stored data and refresh false, data.deliveryAddresses is returned with no network call;
     * refresh true or no stored data asks the data source for HOME_DELIVERY locations.
     */
    override suspend fun updateEnabled(refresh: Boolean): Result<List<DeliveryLocation>?, Throwable> {
        val data = propositionsState.value
        if (data != null && !refresh) return data.deliveryAddresses.toSuccess()
        return try {
            dataSource.getDeliveryLocations(DeliveryMethod.HOME_DELIVERY).toSuccess()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.toFailure()
        }
    }

    /**
     * The coordinates are only used on a fetch, so a cached answer ignores them.
     */
    override suspend fun applyCoordinates(
        refresh: Boolean,
        latitude: Double?,
        longitude: Double?,
    ): Result<List<DeliveryLocation>?, Throwable> {
        val data = propositionsState.value
        if (data != null && !refresh) return data.collectionAddresses.toSuccess()
        return try {
            dataSource.getDeliveryLocations(DeliveryMethod.CUSTOMER_COLLECTION, latitude, longitude).toSuccess()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.toFailure()
        }
    }

    /**
     * The cache check ignores postcode and metadata; without a postcode all supported propositions
     * are requested, and the data source's Result is passed on with no try block around it.
     */
    override suspend fun applyPostcode(postcode: String?, metadata: Boolean, refresh: Boolean): Result<List<SupportedProposition>?, Throwable> {
        val data = propositionsState.value
        if (data != null && !refresh) return data.supportedPropositions.toSuccess()
        return (
            if (postcode != null) {
                dataSource.getSupportedPropositionsForDestination(postcode, metadata)
            } else {
                dataSource.getAllSupportedPropositions()
            }
            ) as Result<List<SupportedProposition>?, Throwable>
    }

    /**
     * When nothing is stored, update keeps null and the preference is dropped, but the metric is
     * still recorded.
     */
    override fun markApplied(propositionData: PropositionData) {
        propositionsState.update { it?.copy(preferredProposition = propositionData) }
        AddressMetrics.trackPropositionApplied()
    }

    /**
     * Replaces the whole stored value and hands back the same instance to the caller.
     */
    override fun transformProposition(propositions: PropositionSelectorData): PropositionSelectorData {
        propositionsState.update { propositions }
        AddressMetrics.trackPropositionTransformed()
        return propositions
    }

    override fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    override fun currentProposition(): PropositionSelectorData? = propositionsState.value

    override fun observeState(): StateFlow<Boolean> = loadingState

    override fun observePropositions(): StateFlow<PropositionSelectorData?> = propositionsState
}
