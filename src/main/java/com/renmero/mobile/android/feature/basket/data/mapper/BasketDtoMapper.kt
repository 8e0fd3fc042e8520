/*
 * Turns network cart DTOs into domain models: a light cart becomes a Basket and a full cart
 * becomes a Cart. mapBasketSimple builds the Basket, and mapBasket and mapBasketWithTotals start
 * from its result. mapFeature walks each checkout group through mapProductGroups, which hands
 * prices, sections, loyalty, taxes, slots, small-order charges and free-delivery progress to the
 * injected mappers and the private helpers. The class keeps no mutable state, so each call builds
 * new models from its arguments alone, and calls can come in any order.
 */
package com.renmero.mobile.android.feature.basket.data.mapper

import app.core.si
import app.core.tk
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.QuantityRestrictionGroupDto
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.common.domain.toTaxMode
import com.renmero.mobile.android.core.common.domain.model.DeliveryOption
import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup
import com.renmero.mobile.android.feature.basket.domain.usecase.toExternalAddresses
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryFactory
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryMapper
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderItemMapper
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartCheckoutGroupDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartItemDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartSlotDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateOperationResultDtoWrapper
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateResponseDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.FreeDeliveryProgressDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.LightCartCheckoutGroupDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.LightCartDto
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.Cart
import com.renmero.mobile.core.basket.domain.model.FreeDeliveryProgress

/**
 * Compared with FreeDeliveryProgressDto.freeDeliveryState in mapBasketMessage; a match yields
 * FreeDeliveryProgress.Reached.
 */
private const val SHOW_FREE_DELIVERY_SUCCESS = "SHOW_FREE_DELIVERY_SUCCESS"
/**
 * The state that yields InProgress, but only when the DTO also carries a threshold; any state
 * matching neither constant yields no progress.
 */
private const val SHOW_THRESHOLD_PROGRESS = "SHOW_THRESHOLD_PROGRESS"

/**
 * Implements the imported lib BasketDtoMapper interface, which has the same simple name. Each
 * constructor collaborator maps one sub-part of a cart, and the private helpers below put the
 * parts together.
 */
@Suppress("LongParameterList", "TooManyFunctions")
internal class BasketDtoMapper(
    private val networkMapper: PriceListMapper,
    private val itemMapper: BasketSummaryMapper,
    private val slotWindowMapper: TimeRangeMapper,
    private val onDemandPropertiesMapper: ResultMapper,
    private val slotMapper: SlotInfoMapper,
    private val basketInfoMapper: BasketItemMapper,
    private val categoryMapper: BasketSectionMapper,
    private val discountMapper: BasketSummaryFactory,
    private val detailsMapper: OrderItemMapper,
    private val timeSlotMapper: BasketCollectionMapper,
) : BasketDtoMapper {
    /**
     * Builds the same basket as mapBasketSimple, then replaces its limited and applied promotion
     * ids with those collected from the update-operation wrapper.
     */
    override fun mapBasket(
        dto: LightCartDto,
        w: CartUpdateOperationResultDtoWrapper
    ): Basket = mapBasketSimple(dto).copy(
        limitedPromotionIds = timeSlotMapper.collectMessages(w) as List<String>,
        appliedPromotionIds = timeSlotMapper.collectTags(w) as Map<String, Set<String>>
    )

    /**
     * Always marks the basket as synchronized. Items come from the light cart only, so every item
     * lands in a single unnamed group.
     */
    override fun mapBasketSimple(dto: LightCartDto): Basket {
        // A missing checkoutCorrelationId becomes the literal "-1". The active-group fields stay
        // null when activeCheckoutGroup or activeCheckoutGroupTotals is null, while the default
        // group always supplies checkout, orderId and shippingGroupType.
        val basket = Basket(
            synchronized = true,
            itemsPerGroups = mapPromotions(dto.items),
            totals = basketInfoMapper.mapBasketItem(dto.totals),
            checkout = mapItemSummary(dto.defaultCheckoutGroup),
            checkoutCorrelationId = dto.checkoutCorrelationId ?: "-1",
            orderId = dto.defaultCheckoutGroup.orderId,
            isCheckedOut = dto.isCheckedOut,
            isOrderEdit = dto.isOrderEdit,
            orderEditChangesBy = dto.orderEditChangesBy,
            orderEditExpired = dto.orderEditExpired,
            region = Region.fromDto(dto.region),
            deliveryDestinationId = dto.deliveryDestinationId,
            shippingGroupType = dto.defaultCheckoutGroup.shippingGroupType,
            activeCheckoutGroupId = dto.activeCheckoutGroup?.orderId,
            activeCheckoutGroupTotals = dto.activeCheckoutGroupTotals?.let(basketInfoMapper::mapBasketItem),
            activeShippingGroupType = dto.activeCheckoutGroup?.shippingGroupType,
            activeCheckout = dto.activeCheckoutGroup?.let(::mapItemSummary),
            cartId = dto.cartId
        )
        return basket
    }

    /**
     * Every checkout group is mapped against the same missedPromotions list, together with the
     * cart-level small-order-charge learn-more URL.
     */
    override fun mapFeature(dto: CartDto): Cart = Cart(
        deliveryDestinationId = dto.deliveryDestinationId,
        isOrderEdit = dto.isOrderEdit,
        checkoutGroups = mapProductGroups(dto.checkoutGroups, dto.socLearnMoreFaqUrl, dto.missedPromotions),
        unassignedProducts = mapProductsWithDetails(dto.unassignedProducts, dto.missedPromotions),
        taxesNotIncludedMessage = dto.taxesNotIncludedMessage,
    )

    /**
     * The update information carries no promotion ids, so the basket is the one mapBasketSimple
     * builds; callers read its items and errors themselves.
     */
    override fun mapBasketWithTotals(
        dto: LightCartDto,
        updateInformation: CartUpdateResponseDto
    ): Basket = mapBasketSimple(dto)

    /**
     * Builds the Basket-side checkout. It keeps checkoutRestrictions as received and copies
     * isEditEligible, unlike mapItemDetails. toTaxMode is called once for each money value.
     */
    private fun mapItemSummary(dto: LightCartCheckoutGroupDto): Basket.Checkout = Basket.Checkout(
        checkoutRestrictions = dto.checkoutRestrictions,
        minimumCheckoutThreshold = TaxationMoney(dto.minimumCheckoutThreshold, dto.taxation.toTaxMode()),
        remainingAmountToThreshold = TaxationMoney(dto.remainingAmountToThreshold, dto.taxation.toTaxMode()),
        fulfillment = itemMapper.mapBasketSummary(
            dto.fulfillment,
        ),
        isEditEligible = dto.isEditEligible
    )

    /**
     * Builds the Cart-side checkout from the same DTO type. Restrictions pass through
     * toExternalAddresses, and isEditEligible is not carried over.
     */
    private fun mapItemDetails(dto: LightCartCheckoutGroupDto): Cart.Checkout {
        // Computed once so that both money values share the same tax mode.
        val taxMode = dto.taxation.toTaxMode()
        return Cart.Checkout(
            checkoutRestrictions = dto.checkoutRestrictions.toExternalAddresses(),
            minimumCheckoutThreshold = TaxationMoney(dto.minimumCheckoutThreshold, taxMode),
            remainingAmountToThreshold = TaxationMoney(dto.remainingAmountToThreshold, taxMode),
            fulfillment = itemMapper.mapBasketSummary(
                dto.fulfillment,
            )
        )
    }

    /**
     * Builds one Cart.CheckoutGroup for each input group. Every group's items are mapped against
     * the same cart-wide productDetails list and receive the same learnMoreUrl.
     */
    private fun mapProductGroups(
        dto: List<CartCheckoutGroupDto>,
        learnMoreUrl: String?,
        productDetails: List<PromotionDto>
    ): List<Cart.CheckoutGroup> {
        // Appended in input order, so the output groups keep the order of dto.
        val returnList: MutableList<Cart.CheckoutGroup> = mutableListOf()
        // costGroups is built first because it feeds itemsPerGroup, the section summaries and
        // splitByGroupsEnabled.
        dto.forEach { group ->
            val costGroups = group.itemGroups.map { productGroup ->
                ProductItemsPerGroup(
                    groupName = productGroup.groupName,
                    items = mapProductsWithDetails(productGroup.items, productDetails),
                )
            }
            // splitByGroupsEnabled is true when at least one item group has a non-blank name:
            // names [null, "Frozen"] give true, and [null, " "] give false. A null
            // shippingGroupTypeDisplayName becomes an empty string, and a null nextAvailableSlot
            // gives a null delivery option.
            returnList.add(
                Cart.CheckoutGroup(
                    itemsPerGroup = costGroups,
                    summariesPerGroup = categoryMapper.buildBasketSections(costGroups, group.totalsWithSummaryGroups),
                    totals = basketInfoMapper.mapBasketPrice(group.totals),
                    checkout = mapItemDetails(group.checkout),
                    loyalty = itemMapper.mapLoyaltyPoints(group.loyalty),
                    orderId = group.checkout.orderId,
                    summary = networkMapper.mapList(group.summary.lines) as List<Any>,
                    paymentSplit = networkMapper.mapList(group.summary.split) as List<Any>,
                    isCheckedOut = group.isCheckedOut,
                    orderEditChangesBy = group.orderEditChangesBy,
                    nextAvailableSlot = mapSlot(group.nextAvailableSlot),
                    shippingGroupType = group.checkout.shippingGroupType,
                    shippingGroupTypeDisplayName = group.checkout.shippingGroupTypeDisplayName.orEmpty(),
                    taxes = itemMapper.mapBasketList(group.totals.taxesTotals) as List<Any>,
                    splitByGroupsEnabled = costGroups.any { !it.groupName.isNullOrBlank() },
                    smallOrderCharge = group.smallOrderChargeThresholds?.let {
                        // Only built when the group has small-order-charge thresholds; otherwise
                        // the charge is null. It receives the cart-level learn-more URL.
                        discountMapper.createSummary(
                            it,
                            learnMoreUrl,
                            group.summary.lines
                        )
                    },
                    freeDeliveryProgress = mapBasketMessage(group.freeDeliveryProgress)
                )
            )
        }
        return returnList
    }

    /**
     * Light-cart items carry no group names, so the result has at most one group.
     */
    private fun mapPromotions(dto: List<CartItemDto>): List<Basket.ItemsPerGroup> {
        // An empty cart gives an empty list, not a single group with no items.
        if (dto.isEmpty()) return emptyList()
        // ageRestriction is fixed at 0 and medicalQuestionnaireRequired at false, because the
        // light-cart item values are not read here. A null quantityRestrictionGroup stays null.
        val list = dto.map { item ->
            Basket.Item(
                productId = item.productId,
                retailerProductId = item.retailerProductId,
                quantity = item.quantity,
                ageRestriction = 0,
                medicalQuestionnaireRequired = false,
                quantityRestrictionGroup = item.quantityRestrictionGroup.mapMoney(),
            )
        }
        // Wraps every item in one group whose groupName is null.
        return listOf(
            Basket.ItemsPerGroup(
                groupName = null,
                items = list
            )
        )
    }

    /**
     * Picks the option subtype from slotDetails.slotType. Both known types set
     * deliveryPriceChanged to false.
     */
    private fun mapSlot(dto: CartSlotDto?): DeliveryOption? {
        // No slot DTO means no delivery option.
        if (dto == null) return null
        // Mapped before the branch so that both option types share the same carrier info, which is
        // null when carrierDetails is absent.
        val carrier = dto.carrierDetails?.let(slotMapper::toSlotInfo)
        // Only STANDARD and ON_DEMAND produce an option; any other slot type returns null after
        // calling si.a().
        return when (dto.slotDetails.slotType) {
            // A STANDARD slot needs a slotWindow, which is turned into the option's timeWindow.
            SlotType.STANDARD -> dto.slotDetails.slotWindow?.let {
                DeliveryOption.StandardOption(
                    deliveryMethod = dto.deliveryMethod,
                    carrierInfo = carrier,
                    deliveryPriceChanged = false,
                    timeWindow = slotWindowMapper.toTimeRange(it),
                )
            } ?: run {
                // Reached when a STANDARD slot has no slotWindow; the slot then maps to null
                // rather than to a partial option.
                tk.a("SlotWindow cannot be null for Standard slots!")
                null
            }
            // An ON_DEMAND slot needs onDemandProperties, which ResultMapper turns into the
            // option's properties.
            SlotType.ON_DEMAND -> dto.slotDetails.onDemandProperties?.let {
                DeliveryOption.OnDemandOption(
                    deliveryPriceChanged = false,
                    onDemandProperties = onDemandPropertiesMapper.toResult(it),
                    carrierInfo = carrier,
                )
            } ?: run {
                // Reached when an ON_DEMAND slot has no onDemandProperties; the result is null.
                tk.a("OnDemandProperties cannot be null for OnDemand slots!")
                null
            }
            else -> {
                si.a()
                null
            }
        }
    }

    private fun mapProductsWithDetails(
        items: List<OrderProductDto>,
        productDetails: List<PromotionDto>
    ) = detailsMapper.mapItems(items, null, productDetails)

    /**
     * A null receiver maps to null. Otherwise the id and contribution are copied one for one into
     * the domain model.
     */
    private fun QuantityRestrictionGroupDto?.mapMoney(): QuantityRestrictionGroup? {
        if (this == null) return null
        return QuantityRestrictionGroup(
            quantityRestrictionGroupId = quantityRestrictionGroupId,
            contribution = contribution
        )
    }

    /**
     * Returns null for an unknown state and also for SHOW_THRESHOLD_PROGRESS without a threshold,
     * so the group then has no progress.
     */
    private fun mapBasketMessage(dto: FreeDeliveryProgressDto): FreeDeliveryProgress? {
        return when (dto.freeDeliveryState) {
            SHOW_FREE_DELIVERY_SUCCESS -> FreeDeliveryProgress.Reached

            // progress is read as a percentage and scaled into 0..1: 45 gives 0.45, 130 is clamped
            // to 1.0 and -5 to 0.0. leftToSpend and thresholdValue pass through unchanged.
            SHOW_THRESHOLD_PROGRESS -> dto.threshold?.let { threshold ->
                val normalized = (threshold.progress / 100.0).toFloat()
                FreeDeliveryProgress.InProgress(
                    leftToSpend = threshold.leftToSpend,
                    thresholdValue = threshold.thresholdValue,
                    progress = normalized.coerceIn(0f, 1f)
                )
            }

            else -> null
        }
    }

    /**
     * Declares no members; the constants this mapper compares against are private top-level values
     * in this file.
     */
    companion object
}
