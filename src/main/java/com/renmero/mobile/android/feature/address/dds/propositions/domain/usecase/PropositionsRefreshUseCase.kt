/*
 * Rebuilds the proposition selector data from the current basket, or returns a success holding
 * null when the DDS_PLUS flag is off. It handles the first basket emission by starting three
 * repository calls at once on the default dispatcher. It returns the first failure in a fixed
 * order: postcode, delivery places, then collection places. Otherwise it builds the active
 * proposition, chooses a preferred one from the repository's current state and passes everything
 * to transformProposition.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toResult
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.address.dds.propositions.domain.PropositionsRepository
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase.PropositionScope
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class PropositionsRefreshUseCase @javax.inject.Inject constructor(
    private val dispatchers: AppCoroutinesDispatchers,
    private val basketFlowProvider: ObserveItemsUseCase,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val propositionsRepository: PropositionsRepository,
    private val propositionsMapper: PropositionsBuilder,
    private val config: ConfigModel,
) : PropositionsUseCase {

    override suspend fun refreshPropositions(
        refreshScope: PropositionScope,
        latLong: LatLong?,
        restorePendingPreferredProposition: Boolean,
    ): Result<PropositionSelectorData?, Throwable> {
        if (!featureFlags.isEnabled(FeatureFlag.DDS_PLUS)) return Result.Success(null)

        // first() collects only one basket emission, and the map lambda's value becomes the
        // method's result.
        return basketFlowProvider().map { basket: Basket ->
            withContext(dispatchers.default) {
                // All three async calls start before any await, so they run concurrently;
                // withContext still waits for every child to finish, even when a failure returns
                // early.
                val postcodeResult = async {
                    // The third argument is true only for Full or PropositionsOnly; the second
                    // follows the DDS_SLOT flag.
                    propositionsRepository.applyPostcode(
                        basket.deliveryDestinationId,
                        featureFlags.isEnabled(FeatureFlag.DDS_SLOT),
                        refreshScope in setOf(PropositionScope.Full, PropositionScope.PropositionsOnly),
                    ) as Result<List<SupportedProposition>?, Throwable>
                }

                val deliveryPlacesResult = async {
                    // The flag is true only for Full or DeliveryAddressesOnly.
                    propositionsRepository.updateEnabled(refreshScope in setOf(PropositionScope.Full, PropositionScope.DeliveryAddressesOnly)) as Result<List<DeliveryLocation>?, Throwable>
                }

                // Without given coordinates the configured default location is used
                val coordinates = latLong ?: config.defaultMapLocation.latLong
                val collectionPlacesResult = async {
                    // The flag is true only for Full or CollectionAddressesOnly; if the config
                    // location is also null, null latitude and longitude are passed.
                    propositionsRepository.applyCoordinates(
                        refreshScope in setOf(PropositionScope.Full, PropositionScope.CollectionAddressesOnly),
                        coordinates?.latitude,
                        coordinates?.longitude,
                    ) as Result<List<DeliveryLocation>?, Throwable>
                }

                // Results are checked in a fixed order, so a postcode failure wins over the other
                // two; a successful null list becomes empty.
                val supportedPropositionsList = when (val result = postcodeResult.await()) {
                    is Result.Success -> result.data.orEmpty()
                    is Result.Failure -> return@withContext result
                }

                val deliveryPlacesList = when (val result = deliveryPlacesResult.await()) {
                    is Result.Success -> result.data.orEmpty()
                    is Result.Failure -> return@withContext result
                }

                val collectionPlacesList = when (val result = collectionPlacesResult.await()) {
                    is Result.Success -> result.data.orEmpty()
                    is Result.Failure -> return@withContext result
                }

                val region = basket.region.regionId

                // The built value serves as the active proposition, and as the preferred one when
                // no earlier preference is kept.
                val propositionsBuilderResult = propositionsMapper.buildPropositions(
                    destinationRegionId = region,
                    addressPostcode = basket.deliveryDestinationId,
                    availableDeliveryAddresses = deliveryPlacesList,
                    availableCollectionAddresses = collectionPlacesList,
                    supportedPropositions = supportedPropositionsList,
                )

                // The current proposition is read after the three calls finish, so it reflects any
                // changes they made.
                val currentProposition = propositionsRepository.currentProposition()
                // A stored preference is kept only if a current proposition exists, the scope
                // allows it and its id differs from the active id. For example, Full scope with
                // restorePendingPreferredProposition false gives null, which falls back to the
                // built proposition.
                val preferredProposition = when {
                    currentProposition == null -> null
                    refreshScope in setOf(PropositionScope.Full, PropositionScope.PropositionsOnly) && !restorePendingPreferredProposition -> null
                    // A preference whose id matches the active proposition's id adds nothing, so
                    // it is dropped; two null ids also count as a match.
                    currentProposition.preferredProposition.proposition?.propositionId == currentProposition.activeProposition.proposition?.propositionId -> null
                    else -> currentProposition.preferredProposition
                }

                val propositionSelectorData = PropositionSelectorData(
                    deliveryAddresses = deliveryPlacesList,
                    collectionAddresses = collectionPlacesList,
                    supportedPropositions = supportedPropositionsList,
                    activeProposition = propositionsBuilderResult,
                    preferredProposition = preferredProposition ?: propositionsBuilderResult,
                )
                // The repository's transformed data is converted with toResult, and that becomes
                // the value returned through first().
                propositionsRepository.transformProposition(propositionSelectorData).toResult()
            }
        }.first()
    }
}
