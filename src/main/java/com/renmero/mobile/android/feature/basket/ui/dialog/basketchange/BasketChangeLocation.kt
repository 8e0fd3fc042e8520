/*
 * Describes both sides of a basket change as a sealed pair sharing a proposition id, region id,
 * address name and delivery destination id. Only the destination must carry a cart proposition,
 * and only it may carry an icon URL.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange

internal sealed class BasketChangeLocation(
    open val propositionId: String?,
    open val regionId: String,
    open val addressName: String,
    open val deliveryDestinationId: String,
) {

    /**
     * cartProposition may be null here, so callers must handle an origin without cart contents.
     */
    internal data class Origin(
        override val propositionId: String?,
        override val regionId: String,
        override val addressName: String,
        override val deliveryDestinationId: String,
        val cartProposition: CartPropositionViewState?,
    ) : BasketChangeLocation(propositionId, regionId, addressName, deliveryDestinationId)

    internal data class Destination(
        override val propositionId: String?,
        override val regionId: String,
        override val addressName: String,
        override val deliveryDestinationId: String,
        val cartProposition: CartPropositionViewState,
        val iconUrl: String?,
    ) : BasketChangeLocation(propositionId, regionId, addressName, deliveryDestinationId)
}
