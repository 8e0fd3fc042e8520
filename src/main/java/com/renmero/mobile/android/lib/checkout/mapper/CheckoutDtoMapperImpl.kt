/*
 * The mapper holds nothing but its injected mappers, apart from one GiftCardMapper created for
 * each gift card mapping. The two cart summary versions both go through the private summary
 * builder, with the same DTO properties in the same order. Each version then sets its own
 * payment-check field with copy, and the second also adds gift cards. mapCheckoutModel flattens
 * the order's products into one list and reuses it for both the delta and the split by group.
 * Because of that, a product dropped there is missing everywhere in the result.
 */
package com.renmero.mobile.android.lib.checkout.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ChargeDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.RegionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.PaymentMethodDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDto
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.GiftCardMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.domain.OrderTotals
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutDeliveryInfo
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutFees
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutGiftCards
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.common.domain.model.checkout.GiftCardCoverage
import com.renmero.mobile.android.core.common.domain.model.checkout.Vouchers
import com.renmero.mobile.android.core.common.domain.model.payments.ChargeTime
import com.renmero.mobile.android.core.common.domain.model.product.InfoSource
import com.renmero.mobile.android.core.common.domain.toTaxMode
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.feature.checkout.model.CheckoutMapper as PaymentChecksMapper
import com.renmero.mobile.android.feature.voucher.data.model.VoucherDtoMapper
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper as BillingAddressMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryFactory
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryMapper
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryDto
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryV2Dto
import com.renmero.mobile.android.lib.checkout.data.CheckoutBraintreeDto
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto
import com.renmero.mobile.android.lib.checkout.data.CheckoutGroupDto
import com.renmero.mobile.android.lib.checkout.data.GiftCardsDto
import com.renmero.mobile.android.lib.checkout.data.PaymentCheckoutSummaryDto
import com.renmero.mobile.android.lib.checkout.data.PaymentMethodUpdateDto
import com.renmero.mobile.android.lib.checkout.data.PaymentSummaryDto
import com.renmero.mobile.android.lib.checkout.data.PspWeb3DSChallengeRequestedDto
import com.renmero.mobile.android.lib.checkout.data.RequestPaymentCheckDto
import com.renmero.mobile.android.lib.checkout.data.SelectedPaymentMethodGroupDto
import com.renmero.mobile.android.lib.checkout.data.ShippingGroupTypeDto
import com.renmero.mobile.android.lib.checkout.data.SummaryCartItemDto
import com.renmero.mobile.android.lib.checkout.data.TermsAndConditionsDto
import com.renmero.mobile.android.lib.checkout.data.TotalMayChangeDto
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutRestrictions
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.domain.model.Consent
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup
import com.renmero.mobile.android.lib.checkout.model.payment.CheckoutDto
import com.renmero.mobile.android.lib.checkout.ui.CheckoutModelMapper
import com.renmero.mobile.android.lib.paymentprovider.data.PaymentMapper
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import com.renmero.mobile.android.lib.slot.mapper.UnavailableItemDtoMapper
import com.renmero.mobile.core.basket.data.datasource.network.dto.BufferReservationMessageDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartCheckoutRestrictionsDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.DeliveryDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.ElectronicProductsInfoDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.MedicalQuestionnaireDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.SummaryCartItemGroupDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.VouchersDto
import java.time.ZonedDateTime
import org.joda.money.Money

/**
 * Maps the checkout requests and answers of the checkout API. Pieces that other mappers already map (summary lines,
 * totals, fulfilment, loyalty, payment checks, delivery, billing address, products) are handed to them.
 */
@Suppress("LongParameterList", "TooManyFunctions")
internal class CheckoutDtoMapperImpl(
    private val summaryLineMapper: PriceListMapper,
    private val taxDetailsMapper: OrderPriceMapper,
    private val summaryGroupsMapper: CheckoutItemsMapper,
    private val basketSummaryMapper: BasketSummaryMapper,
    private val totalsMapper: BasketItemMapper,
    private val smallOrderChargeMapper: BasketSummaryFactory,
    private val paymentChecksMapper: PaymentChecksMapper,
    private val collectionPointMapper: OrderStatusMapper,
    private val carrierMapper: SlotInfoMapper,
    private val deliveryMapper: CheckoutModelMapper,
    private val billingAddressMapper: BillingAddressMapper,
    private val pspSessionMapper: PaymentMapper,
    private val productMapper: ProductItemMapper,
    private val unavailableItemMapper: UnavailableItemDtoMapper,
    private val voucherMapper: VoucherDtoMapper,
) : CheckoutDtoMapper {

    /**
     * The place-order request: the payment check ids, the billing address (last argument) and, unless nothing of the
     * payment method is given (cash), the payment method's group, type, saved flag and financing provider. The
     * card's nonce and device data have no field in the request.
     */
    override fun checkoutRequest(
        paymentToken: String?,
        paymentMethods: List<*>?,
        verifyMode: Boolean,
        shippingAddressId: String?,
        billingAddressId: String?,
        deliveryToken: String?,
        parameterToken: String?,
        orderId: String?,
    ): CheckoutDto {
        // The payment method is left out only when verifyMode is true and paymentToken,
        // shippingAddressId and billingAddressId are all null. With verifyMode false and those
        // three null, a PaymentMethodDto is still sent, with toSave false and every other field
        // null.
        val noPaymentMethod = verifyMode && paymentToken == null && shippingAddressId == null && billingAddressId == null
        // Field sources: paymentToken becomes the group, shippingAddressId the type, and
        // verifyMode the saved flag. Instalment options exist only when billingAddressId is
        // non-null, and they carry it as the second argument. Each payment method is sent as its
        // toString(), and a null list stays null rather than becoming empty. The DTO's
        // billingAddressId is filled from orderId.
        return CheckoutDto(
            quickAddDto = null,
            paymentMethodDto = if (noPaymentMethod) null else PaymentMethodDto(
                toSave = verifyMode,
                type = shippingAddressId,
                group = paymentToken,
                instalmentsOptions = billingAddressId?.let { PaymentMethodDto.InstallmentsOptionsDto(null, it) },
            ),
            paymentCheckIds = paymentMethods?.map { it.toString() },
            billingAddressId = orderId,
        )
    }

    /** The quick-add request: the slot and cart to check out, with the billing address. */
    override fun mapPaymentMethod(shippingAddressId: String, paymentToken: String, parameterToken: String?): CheckoutDto =
        CheckoutDto(CheckoutDto.QuickAddDto(slotId = shippingAddressId, cartId = paymentToken), null, null, parameterToken)

    /**
     * The shipping group type string is wrapped unchanged.
     */
    override fun mapPaymentRequest(type: String): ShippingGroupTypeDto = ShippingGroupTypeDto(type)

    /**
     * The parameter token is copied as is, and only the PSP session goes through PaymentMapper.
     */
    override fun mapCheckoutResult(dto: CheckoutBraintreeDto): CheckoutResult.BraintreeInfo =
        CheckoutResult.BraintreeInfo(paramToken = dto.parameterToken, pspSession = pspSessionMapper.map(dto.pspSession))

    /**
     * A placed order; first tells whether an order was edited. second (whether loyalty payments are described by the
     * last checkout adjustment) is for the order's payment methods, which no built mapper maps from these DTOs.
     */
    override fun mapCheckoutModel(dto: CheckoutCompleteDto, first: Boolean, second: Boolean): CheckoutResult.Complete {
        // A missing total price or order id makes requireNotNull throw IllegalArgumentException
        // with the given message, so no Complete is built.
        val totalPrice = requireNotNull(dto.totalPrice) { "An order placed without a total price" }
        // This zero is in the total price's currency and is used when itemPriceAfterPromos is
        // absent, so the two amounts share one currency.
        val zero = Money.zero(totalPrice.currencyUnit)
        // When the answer has no charges, this is null, and so are both carrierBagCharge and
        // allCharges.
        val charges = dto.charges?.map { it.toOrderTotals() }
        // Products without productInfo are dropped. A missing availableQuantity counts as 0, and
        // the order's missed promotions are passed to every product.
        val items = dto.products.mapNotNull { product ->
            product.productInfo?.let { productMapper.mapProductDetails(it, BasketInfo(product.availableQuantity ?: 0, false), dto.missedPromotions) }
        }
        // A missing grouping and a grouping with no item groups both give an empty list here,
        // which means "ungrouped" below.
        val groups = dto.grouping?.itemGroups.orEmpty()
        return CheckoutResult.Complete(
            orderId = requireNotNull(dto.orderId) { "An order placed without an order id" },
            orderEditCutoff = dto.cutoffDate,
            totalPrice = TaxationMoney(totalPrice, dto.totalPriceTaxation.toTaxMode()),
            itemPriceAfterPromos = dto.itemPriceAfterPromos ?: zero,
            summary = summaryLineMapper.mapList(dto.summaryDto.lines).filterIsInstance<SummaryItem>(),
            // The built group mapper answers SummaryPerGroup, which Complete does not hold.
            summaryPerGroup = emptyList(),
            paymentSplit = summaryLineMapper.mapList(dto.summaryDto.split).filterIsInstance<SummaryItem>(),
            loyalty = dto.loyalty?.let(basketSummaryMapper::mapLoyaltyPoints),
            delta = dto.delta?.let { delta ->
                val updated = delta.updatedProducts.orEmpty().mapNotNull { it.retailerProductId }.toSet()
                // Only items whose retailerProductId is among the updated products count as
                // changed, and updated products without an id are skipped. Example: updated ids
                // {A, null} and items A and B give deltaItems [A].
                CheckoutResult.Complete.Delta(
                    deltaItems = items.filter { it.retailerProductId in updated },
                    deltaTotal = delta.updatedOrderTotal,
                    deltaRedeemedLoyalty = delta.loyalty?.redeemedLoyalty,
                    deltaTax = delta.taxAmount,
                )
            // With no delta in the answer the order is new: the whole order is what changed.
            } ?: CheckoutResult.Complete.Delta(items, totalPrice, null, null),
            deliveryPass = dto.deliveryPass,
            taxDetails = taxDetailsMapper.toDomainPrice(dto.finalPrice, dto.taxesTotals),
            editingOrder = first,
            carrierBagCharge = charges?.firstOrNull { it.type == OrderTotals.Type.CarrierBag },
            // OrderTotals.Type tells only a carrier bag charge from the others.
            deliveryCharge = null,
            allCharges = charges,
            vouchers = dto.vouchers.orEmpty().mapNotNull(voucherMapper::mapVoucherDto),
            isEditable = dto.isEditable,
            isEditRestrictedDueToPendingPayment = dto.isEditRestrictedDueToPendingPayment,
            deliveryInfo = deliveryMapper.map(dto.delivery),
            billingAddress = dto.billingAddressDetails?.let(billingAddressMapper::toDomain),
            itemsPerGroup = if (groups.isEmpty()) {
                // With no groups, all items form one group with a null name. With no items either,
                // the list is empty rather than holding an empty group.
                listOfNotNull(items.takeIf { it.isNotEmpty() }?.let { ProductItemsPerGroup(null, it) })
            } else {
                // Groups keep the answer's order, and a group whose items all failed to map stays
                // in the list, empty. An item whose retailer or product id is listed in several
                // groups appears in each of them; one listed in none appears in no group.
                groups.map { group -> ProductItemsPerGroup(group.groupName, items.filter { it.isIn(group) }) }
            },
            // When the first payment is charged.
            chargeTime = dto.multiPaymentInfo?.payments?.firstOrNull()?.chargeTime?.let { ChargeTime.valueOf(it.name) },
            paymentMethods = emptyList(),
            isSeasonalSlot = dto.isSeasonalSlot,
            // The payment info holds AggregatedPayment, which Complete does not hold.
            aggregatedPayments = emptyList(),
        )
    }

    /**
     * This first summary version fills paymentChecks from the payment checks DTO and the basket
     * payment checks DTO, in that order.
     */
    override fun mapCheckoutDetails(checkoutSummaryDto: CartCheckoutSummaryDto): CheckoutSummaryData = with(checkoutSummaryDto) {
        summary(
            items, totals, checkout, vouchers, loyalty, orderId, bufferReservationMessageDto, specifiedPaymentMethod, summaryDto,
            isOrderEdit, orderEditChangesBy, medicalQuestionnaire, electronicProductCollectionInfo, region, ageRestriction,
            totalMayChangeSection, totalsWithSummaryGroupDto, itemGroups, verifyMode, paymentCheckoutSummary, smallOrderChargeThresholds,
            socLearnMoreFaqUrl,
        ).copy(paymentChecks = paymentChecksMapper.toCheckout(paymentChecksDto, basketPaymentChecksDto))
    }

    /**
     * This second version fills simplifiedPaymentChecks instead of paymentChecks, and it passes
     * the basket payment checks DTO first. It also maps gift cards when the answer has them.
     */
    override fun mapCheckoutDetails(checkoutSummaryDto: CartCheckoutSummaryV2Dto): CheckoutSummaryData = with(checkoutSummaryDto) {
        summary(
            items, totals, checkout, vouchers, loyalty, orderId, bufferReservationMessageDto, specifiedPaymentMethod, summaryDto,
            isOrderEdit, orderEditChangesBy, medicalQuestionnaire, electronicProductCollectionInfo, region, ageRestriction,
            totalMayChangeSection, totalsWithSummaryGroupDto, itemGroups, verifyMode, paymentCheckoutSummary, smallOrderChargeThresholds,
            socLearnMoreFaqUrl,
        ).copy(simplifiedPaymentChecks = paymentChecksMapper.mapCheckout(basketPaymentChecksDto, paymentChecksDto), giftCards = giftCards?.toGiftCards())
    }

    /**
     * The summary's gift cards, paired as the first commit's summary.domain.mapper.CheckoutSummaryMapper pairs the DTO
     * (redeemed, added, restrictions, changes through GiftCardMapper); read from the names, as it has neither: usable when
     * no ineligible products are present, a redeemed card's balance the amount due to the customer.
     */
    private fun GiftCardsDto.toGiftCards() = CheckoutGiftCards(
        redeemed = alreadyRedeemed.map {
            // Redeemed cards keep the DTO's order. Below, each restriction string is matched to a
            // GiftCardCoverage.Status by exact, case-sensitive name, and any string that matches
            // nothing becomes UNKNOWN rather than failing.
            CheckoutGiftCards.Redeemed(it.fundingInstrumentId, it.amountCharged, it.lastFourDigits, it.amountDueToCustomer, it.remainingBalance, null, it.canUseRemainingBalance)
        },
        pending = added.map { CheckoutGiftCards.Pending(it.fundingInstrumentId, it.amountToBeCharged, it.lastFourDigits, it.remainingBalance) },
        isUsable = !ineligibleProductsPresent,
        orderItems = restrictions.map { r -> GiftCardCoverage.Status.entries.firstOrNull { it.name == r } ?: GiftCardCoverage.Status.UNKNOWN },
        items = GiftCardMapper().mapAll(changes),
    )

    /** The checkout terms: the privacy policy's address and the consents that have content. */
    override fun mapDeliveryTime(termsAndConditionsDto: TermsAndConditionsDto): ExtendedTermsAndConditions =
        ExtendedTermsAndConditions(
            gdprUrl = termsAndConditionsDto.gdprPrivacyPolicyUrl,
            consents = termsAndConditionsDto.termsAndConditions.filter { it.hasContent() }.map { consent ->
                val link = consent.link
                // A link is built only when both its text and its address are non-null and
                // non-empty. Example: linkText "" with any link leaves only the pre- and post-link
                // texts.
                val linkText = consent.linkText
                Consent(
                    preLinkText = consent.preLinkText,
                    link = if (!linkText.isNullOrEmpty() && !link.isNullOrEmpty()) Consent.Link(linkText, link) else null,
                    postLinkText = consent.postLinkText,
                )
            },
        )

    /**
     * Each unavailable item is mapped by UnavailableItemDtoMapper in order, and cartSplitRequired
     * is passed through unchanged.
     */
    override fun mapPaymentCard(restrictions: CartCheckoutRestrictionsDto): CheckoutRestrictions =
        CheckoutRestrictions(restrictions.unavailableItems.map(unavailableItemMapper::mapUnavailableItem), restrictions.cartSplitRequired)

    /**
     * The challenge fields are copied positionally, and the result is wrapped so callers receive
     * it as a CheckoutResult like the other checkout outcomes.
     */
    override fun mapAddress(challengeRequestedDto: PspWeb3DSChallengeRequestedDto): CheckoutResult = with(challengeRequestedDto) {
        CheckoutResult.PspWeb3DSChallenge(PspWeb3DSChallenge(psp, pspWebUrl, successRedirect, successParam, errorRedirect, cancelledRedirect))
    }

    /** The payment checks to apply: the one given, or none. */
    override fun mapErrorCodes(code: String?): List<RequestPaymentCheckDto> = listOfNotNull(code?.let(::RequestPaymentCheckDto))

    /**
     * Only the selected group id and the financing provider id are sent.
     */
    override fun mapCheckoutModel(checkoutModel: SelectedPaymentMethodGroup): PaymentMethodUpdateDto =
        PaymentMethodUpdateDto(SelectedPaymentMethodGroupDto(checkoutModel.paymentMethodGroupId, checkoutModel.financingProviderId))

    /**
     * The summary builder is shared by both summary versions, so a change here affects both. The
     * parameters follow the DTO property order the callers pass.
     */
    @Suppress("LongMethod")
    private fun summary(
        items: List<SummaryCartItemDto>,
        totals: CartTotalsDto,
        checkout: CheckoutGroupDto,
        vouchers: List<VouchersDto>?,
        loyalty: LoyaltyDto?,
        orderId: String,
        bufferReservationMessage: BufferReservationMessageDto?,
        specifiedPaymentMethod: String?,
        summary: OrderSummaryDto,
        isOrderEdit: Boolean,
        orderEditChangesBy: ZonedDateTime?,
        medicalQuestionnaire: MedicalQuestionnaireDto?,
        electronicProducts: ElectronicProductsInfoDto?,
        region: RegionDto,
        ageRestriction: Int?,
        totalMayChange: TotalMayChangeDto?,
        totalsWithSummaryGroups: List<*>?,
        itemGroups: List<SummaryCartItemGroupDto>?,
        verifyMode: String?,
        paymentCheckoutSummary: PaymentCheckoutSummaryDto?,
        smallOrderChargeThresholds: List<*>?,
        smallOrderChargeUrl: String?,
    ): CheckoutSummaryData {
        // One taxation mode, taken from the checkout group, tags both the minimum checkout
        // threshold and the amount remaining to it.
        val taxation = checkout.taxation.toTaxMode()
        // A null medicalQuestionnaireRequired counts as false. Each item keeps both ids so that
        // group membership below can match either one.
        val summaryItems = items.map { CheckoutSummaryData.Item(it.retailerProductId, it.productId, it.quantity, 0, it.medicalQuestionnaireRequired == true) }
        // synchronized is always true. The small order charge is built only when thresholds are
        // present, from the thresholds, the learn-more URL and the summary lines.
        return CheckoutSummaryData(
            synchronized = true,
            itemsPerGroups = if (itemGroups.isNullOrEmpty()) {
                // Without item groups, all items form a single group with a null name. With no
                // items, the list is empty.
                listOfNotNull(summaryItems.takeIf { it.isNotEmpty() }?.let { CheckoutSummaryData.ItemsPerGroup(null, it) })
            } else {
                // An item belongs to a group when either its retailer product id or its product id
                // is listed there. Example: group items ["R1"] match an item with
                // retailerProductId R1 whatever its productId is.
                itemGroups.map { group ->
                    CheckoutSummaryData.ItemsPerGroup(group.groupName, summaryItems.filter { it.retailerProductId in group.items || it.productId in group.items })
                }
            },
            summaryPerGroups = summaryGroupsMapper.mapCheckoutItems(totalsWithSummaryGroups) as List<Any>,
            totals = totalsMapper.mapBasketPrice(totals),
            checkout = CheckoutSummaryData.Checkout(
                checkoutRestrictions = checkout.checkoutRestrictions,
                minimumCheckoutThreshold = TaxationMoney(checkout.minimumCheckoutThreshold, taxation),
                remainingAmountToThreshold = TaxationMoney(checkout.remainingAmountToThreshold, taxation),
                fulfillment = checkout.delivery?.let(basketSummaryMapper::mapBasketSummary),
                delivery = checkout.delivery?.toDelivery(),
                isEditEligible = checkout.isEditEligible,
            ),
            vouchers = vouchers.orEmpty().map { Vouchers(it.voucherId, it.triggered, it.savings, it.promoIds) },
            loyalty = loyalty?.let(basketSummaryMapper::mapLoyaltyPoints),
            // The summary carries no correlation id; -1 is the basket's value for a missing one.
            checkoutCorrelationId = "-1",
            orderId = orderId,
            bufferReservationMessage = bufferReservationMessage?.let {
                // Only the loyalty deposit card is optional. The modal, the card description and
                // the show-on-loading flag are always read from the DTO.
                CheckoutSummaryData.BufferReservationMessage(
                    CheckoutSummaryData.Modal(it.modalContent.title, it.modalContent.description),
                    it.cardContent.description,
                    it.loyaltyPaymentDepositReservationCard?.description,
                    it.showModalOnLoading,
                )
            },
            isOrderEdit = isOrderEdit,
            orderEditChangesBy = orderEditChangesBy,
            specifiedPaymentMethod = specifiedPaymentMethod,
            region = Region.fromDto(region),
            taxes = basketSummaryMapper.mapBasketList(totals.taxesTotals) as List<Any>,
            summary = summaryLineMapper.mapList(summary.lines) as List<Any>,
            paymentSplit = summaryLineMapper.mapList(summary.split) as List<Any>,
            medicalQuestionnaire = medicalQuestionnaire?.let { CheckoutSummaryData.MedicalQuestionnaire(it.url, it.baseUrl) },
            shippingGroupType = checkout.shippingGroupType,
            shippingGroupDisplayName = checkout.shippingGroupTypeDisplayName,
            electronicProductCollection = electronicProducts?.let {
                // Missing descriptions become empty strings, so the collection info always has two
                // non-null texts when present.
                CheckoutSummaryData.ElectronicProductCollection(it.shortDescription.orEmpty(), it.extendedDescription.orEmpty())
            },
            ageRestriction = ageRestriction,
            totalMayChange = totalMayChange?.let { CheckoutSummaryData.TotalMayChange(CheckoutSummaryData.Modal(it.modalTitle, it.modalDescription), it.text) },
            verifyMode = InfoSource.fromKey(verifyMode),
            paymentCheckoutSummary = paymentCheckoutSummary?.let {
                // Each payment part is mapped only when the answer has it. Missing checkout
                // restrictions become an empty list.
                CheckoutSummaryData.PaymentCheckoutSummary(
                    monetary = it.checkoutPayment?.toPaymentSummary(),
                    loyalty = it.checkoutLoyaltyPayment?.toPaymentSummary(),
                    paymentCheck = it.checkoutPaymentChecksPayment?.let { check -> CheckoutDeliveryInfo(check.currentTotal) },
                    giftCardPaymentSummary = it.checkoutGiftCardPayment?.let { card -> CheckoutFees(card.currentTotal, card.amountDueToCustomer) },
                    loyaltyPaymentMethod = it.loyaltyPaymentMethod?.let { method -> CheckoutSummaryData.LoyaltyPaymentMethod(method.group, method.type) },
                    checkoutRestrictions = it.checkoutRestrictions.orEmpty(),
                )
            },
            smallOrderCharge = smallOrderChargeThresholds?.let { smallOrderChargeMapper.createSummary(it, smallOrderChargeUrl, summary.lines) },
        )
    }

    /**
     * A missing address nickname or missing details become empty strings, and a null
     * deliveryPriceChanged counts as false. The cost is always null.
     */
    private fun DeliveryDto.toDelivery() = CheckoutSummaryData.Delivery(
        address = CheckoutSummaryData.Address(address.addressNickname.orEmpty(), address.details.orEmpty(), address.additionalInfo),
        cost = null,
        collectionInstructions = collectionPointDetails?.let(collectionPointMapper::toDomainStatus),
        deliveryPriceChanged = deliveryPriceChanged == true,
        carrierInfo = carrierDetails?.let(carrierMapper::toSlotInfo),
    )

    /**
     * The amounts are passed in order: paid by the customer, to be charged, to be refunded.
     */
    private fun PaymentSummaryDto.toPaymentSummary() =
        CheckoutSummaryData.PaymentSummary(amountPaidByCustomer, amountToBeCharged, amountToBeRefunded)

    /**
     * The charge's type string is resolved by OrderTotals.Type.fromValue. That lookup is what lets
     * the order mapping find the carrier bag charge.
     */
    private fun ChargeDto.toOrderTotals() = OrderTotals(OrderTotals.Type.fromValue(type), amount)

    /**
     * This uses the same either-id membership rule as the summary groups, so placed orders and
     * summaries group items alike.
     */
    private fun ProductItem.isIn(group: SummaryCartItemGroupDto) =
        retailerProductId in group.items || productId in group.items
}
