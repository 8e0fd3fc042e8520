/*
 * Stand-in server (not the project's own code): the active basket's checkout summary (CheckoutApi of
 * feature/checkout, CartLoyaltyApi, GiftCardsApi, VoucherApi, CowApi's checkout walk and promoted products,
 * PaymentCompleteApi, the 3-D Secure completion), with the paths and JSON shapes of CartCheckoutSummaryDto and CartCheckoutSummaryV2Dto, working on ShopState:
 * the basket's items, the delivery price, the loyalty units redeemed, the vouchers and gift cards applied and the payment checks.
 */
package localserver

import java.math.BigDecimal
import kotlinx.serialization.json.JsonObject

object CheckoutRoutes {

    private val PENNY = BigDecimal("0.01")

    fun register(server: LocalServer, s: ShopState) {
        fun items() = s.basketTotal()
        fun delivery() = BigDecimal(s.config["DeliveryPrice"] ?: "0")
        /** Vouchers applied whose minimum spend the items reach. */
        fun triggered(v: ShopState.Voucher) = v.id in s.appliedVoucherIds && items() >= v.minimumSpend
        fun voucherSavings() = s.vouchers.filter { triggered(it) }.fold(BigDecimal.ZERO) { sum, v -> sum + v.off }.min(items())
        /** Units that can be redeemed: the balance, up to what is left to pay for the items. */
        fun maxUnits() = minOf(s.loyaltyUnits(), (items() - voucherSavings()).divide(PENNY).toLong()).coerceAtLeast(0)
        fun loyaltySavings() = BigDecimal(minOf(s.loyaltyUnitsRedeemed, maxUnits())).multiply(PENNY)
        fun checks() = s.appliedPaymentChecks.fold(BigDecimal.ZERO) { sum, id -> sum + (s.paymentChecks[id] ?: BigDecimal.ZERO) }
        /** What each applied gift card pays, in the order applied, of what is left after savings and payment checks. */
        fun giftCardCharges(): List<Pair<ShopState.GiftCard, BigDecimal>> {
            var left = (items() + delivery() - voucherSavings() - loyaltySavings() - checks()).max(BigDecimal.ZERO)
            return s.appliedGiftCards.mapNotNull { id -> s.giftCards.firstOrNull { it.fundingInstrumentId == id } }.map { g ->
                val charge = g.balance.min(left); left -= charge; g to charge
            }
        }
        fun amount(units: Long) = obj("units" to units, "money" to money(BigDecimal(units).multiply(PENNY)), "display" to "UNITS")

        // CartCheckoutSummaryDto / CartCheckoutSummaryV2Dto { items, totals, activeCheckoutGroup, vouchers, loyalty, orderId, fundingInstrumentId, summary,
        // cartPaymentChecks, isCheckedOut, isOrderEdit, region, selectedPaymentMethodGroup, giftCards (V2) }
        fun summary(v2: Boolean): JsonObject {
            val items = items(); val delivery = delivery()
            val savings = voucherSavings() + loyaltySavings() + checks()
            val charges = giftCardCharges()
            // Items below config "SmallOrderChargeThreshold" pay config "SmallOrderCharge" (the band of v1/charges/small-order-charge/info), a line of its own
            val socBand = s.config["SmallOrderChargeThreshold"]?.let(::BigDecimal)
            val soc = BigDecimal(s.config["SmallOrderCharge"] ?: "0").takeIf { socBand != null && items < socBand }
            val final = (items + delivery + (soc ?: BigDecimal.ZERO) - savings).max(BigDecimal.ZERO)
            val minimum = BigDecimal(s.config["MinimumOrderValue"] ?: "0")
            val line = { title: String, a: BigDecimal, type: String, sub: String -> obj("title" to title, "amount" to money(a), "type" to type, "subType" to sub) }
            val lines = listOfNotNull(line("Items", items, "charge", "ITEMS"), line("Delivery", delivery, "charge", "DELIVERY"),
                soc?.let { line("Small order charge", it, "charge", "SMALL_ORDER_CHARGE") },
                voucherSavings().takeIf { it.signum() > 0 }?.let { line("Vouchers", it, "saving", "VOUCHERS") },
                loyaltySavings().takeIf { it.signum() > 0 }?.let { line("Loyalty", it, "saving", "LOYALTY") })
            val applied = s.appliedPaymentChecks.filter { it in s.paymentChecks }
            val r = s.region
            // Weighed products make the total an estimate (TotalMayChangeDto { modalTitle, modalDescription, text }); with config "PaymentReservationBuffer"
            // (a percentage) the card is then reserved at the total plus that buffer (BufferReservationMessageDto { modal, card, showModalOnLoading })
            val weighed = s.basket.keys.any { it in s.weighed }
            val reserved = s.config["PaymentReservationBuffer"]?.takeIf { weighed }?.let { (final + final * BigDecimal(it) / BigDecimal(100)).setScale(2, java.math.RoundingMode.UP) }
            return obj(
                "totalMayChangeSection" to if (!weighed) null else obj("modalTitle" to "Your total may change",
                    "modalDescription" to "Weighed items are charged at the weight picked", "text" to "Your total may change with weighed items"),
                "bufferReservationMessageV2" to reserved?.let { obj("modal" to obj("title" to "Payment reserved",
                    "description" to "We reserve $it ${ShopState.CURRENCY} on your card to cover the weighed items"),
                    "card" to obj("description" to "A reservation covers the weighed items"), "loyaltyPaymentDepositReservationCard" to null, "showModalOnLoading" to true) },
                "items" to s.basket.map { (id, q) -> obj("retailerProductId" to id, "productId" to id, "quantity" to q, "medicalQuestionnaireRequired" to (id in s.pharmacy)) },
                // MedicalQuestionnaireDto { url, baseUrl }: the questionnaire's page, a static page of the stand-in's
                "medicalQuestionnaire" to obj("url" to "${server.baseUrl}v1/content/medical-questionnaire", "baseUrl" to server.baseUrl).takeIf { s.basket.keys.any { it in s.pharmacy } },
                "totals" to obj("savingsPrice" to money(savings), "itemPriceAfterPromos" to money(items), "itemsRetailPrice" to money(items), "finalPrice" to money(final),
                    "totalPrice" to money(items + delivery), "displayFinalPrice" to money(final)),
                "activeCheckoutGroup" to obj("checkoutRestrictions" to listOfNotNull(if (s.basket.isEmpty()) "EmptyBasket" else null, if (items < minimum) "NotReachedThreshold" else null,
                    // the booked slot filled up meanwhile: v2/checkout refuses it as SLOT_NOT_DELIVERABLE
                    if (s.slots.any { it.id == s.bookedSlotId && it.capacity <= 0 }) "InvalidSlot" else null,
                    // lines above the config's MaxQuantityPerProduct: v1/carts/active/checkout-restrictions lists them
                    if (s.basket.values.any { it > (s.config["MaxQuantityPerProduct"]?.toIntOrNull() ?: 99) }) "UnavailableItems" else null),
                    "minimumCheckoutThreshold" to money(minimum), "remainingAmountToThreshold" to money((minimum - items).max(BigDecimal.ZERO)),
                    "shippingGroupType" to "DELIVERY", "isEditEligible" to false, "delivery" to delivery(s)),
                "vouchers" to s.vouchers.filter { it.id in s.appliedVoucherIds }.map { v ->
                    obj("voucherId" to v.id, "triggered" to triggered(v), "savings" to money(if (triggered(v)) v.off else BigDecimal.ZERO), "promoIds" to v.promoIds) },
                "loyalty" to obj("redeemed" to amount(minOf(s.loyaltyUnitsRedeemed, maxUnits())), "earnings" to amount(final.toLong()), "totalRedeemed" to amount(minOf(s.loyaltyUnitsRedeemed, maxUnits()))),
                "orderId" to s.cartId, "fundingInstrumentId" to s.paymentMethods.firstOrNull()?.id,
                // SmallOrderChargeThresholdDto bands, and the charge's page where the stand-in holds one (static page "small-order-charge")
                "smallOrderChargeThresholds" to socBand?.let { listOf(obj("smallOrderCharge" to money(BigDecimal(s.config["SmallOrderCharge"] ?: "0")),
                    "minimumThreshold" to money(BigDecimal.ZERO), "maximumThresholdExclusive" to money(it))) },
                "socLearnMoreFaqUrl" to s.staticPages.firstOrNull { it.id == "small-order-charge" }?.let { "${server.baseUrl}v1/content/${it.id}" },
                "summary" to obj("lines" to lines),
                "cartPaymentChecks" to if (v2) obj("appliedPaymentChecks" to applied.map { obj("paymentCheckId" to it, "paymentCheckAmount" to money(s.paymentChecks.getValue(it))) },
                        "removedPaymentChecks" to s.appliedPaymentChecks.filter { it !in s.paymentChecks }.map { obj("paymentCheckId" to it) })
                    else obj("appliedPaymentChecks" to emptyList<Any>(), "removedPaymentChecks" to emptyList<Any>()),
                // PaymentChecksDto { availablePaymentChecks, unavailablePaymentChecks, maxRedeemAmount }: the checks the customer holds (each good for a year), up to the items' total
                "paymentChecks" to s.paymentChecks.takeIf { it.isNotEmpty() }?.let { held -> obj("availablePaymentChecks" to held.map { (id, a) -> obj("paymentCheckId" to id,
                    "paymentCheckAmount" to money(a), "expiryDate" to "${java.time.LocalDate.now().plusYears(1)}T00:00:00Z", "remainingToApply" to money(BigDecimal.ZERO)) },
                    "unavailablePaymentChecks" to emptyList<Any>(), "maxRedeemAmount" to money(items)) },
                "isCheckedOut" to false, "isOrderEdit" to (s.editingOrderId != null),
                "region" to obj("regionId" to (r?.regionId ?: "1"), "retailerRegionId" to (r?.retailerRegionId ?: "1"), "retailerRegionName" to (r?.retailerRegionName ?: "Region 1")),
                // PaymentCheckoutSummaryDto { ..., paymentSelectorInfo { paymentMethodGroups, walletInfo, viewAllPaymentMethodsUrl, isWalletDisplayable, cashOnDeliveryWarning } }:
                // one pay-now group, paid with the customer's wallet; with the store's loyalty_payment on, a loyalty group for a customer holding units,
                // and a loyalty group of payment checks (applicableType PAYMENT_CHECK) for a customer holding checks
                "paymentCheckoutSummary" to obj("checkoutPayment" to null, "checkoutLoyaltyPayment" to null, "loyaltyPaymentMethod" to null, "checkoutRestrictions" to emptyList<Any>(),
                    "checkoutPaymentChecksPayment" to null, "checkoutGiftCardPayment" to null, "paymentSelectorInfo" to obj(
                        "paymentMethodGroups" to listOf(obj("name" to "PAY_NOW", "type" to "UNKNOWN", "available" to true, "iconAssetsNames" to emptyList<Any>(), "note" to "",
                            "financingProviders" to null, "financingPlans" to null, "displayable" to true, "promotionAvailable" to false, "applicableType" to null, "paymentMethodGroupId" to "PAY_NOW")) +
                            listOfNotNull(obj("name" to "LOYALTY", "type" to "UNKNOWN", "available" to true, "iconAssetsNames" to emptyList<Any>(), "note" to "", "financingProviders" to null,
                                "financingPlans" to null, "displayable" to true, "promotionAvailable" to false, "applicableType" to if (s.paymentChecks.isEmpty()) "POINTS" else "PAYMENT_CHECK",
                                "paymentMethodGroupId" to "LOYALTY").takeIf { s.paymentChecks.isNotEmpty() || "loyalty_payment" in s.features && s.loyaltyUnits() > 0 }),
                        "walletInfo" to obj("externalWallet" to false, "walletItems" to s.paymentMethods.map { ListRoutes.walletItem(s, it) }),
                        "viewAllPaymentMethodsUrl" to null, "isWalletDisplayable" to true, "cashOnDeliveryWarning" to null)),
                "selectedPaymentMethodGroup" to s.paymentMethodGroupId?.let { obj("paymentMethodGroupId" to it, "financingProviderId" to null) },
                // ToggleablePromotionsDto { regionId, applicationGroups: [{ promotionType, applicationSubgroups: [{ applicationGroupId, promotions: [PromotionDto], limitPerOrder }] }],
                // preAppliedPromotions }: the order promotions held, those chosen selected
                "toggleablePromotions" to s.orderPromotions.takeIf { it.isNotEmpty() }?.let { ps -> obj("regionId" to (r?.regionId ?: "1"), "preAppliedPromotions" to emptyList<Any>(),
                    "applicationGroups" to listOf(obj("promotionType" to "SAVING", "applicationSubgroups" to listOf(obj("applicationGroupId" to "order", "limitPerOrder" to null,
                        "promotions" to ps.map { (id, name) -> obj("promotionId" to id, "displayName" to name, "selected" to (id in s.chosenOrderPromotions), "changeable" to true,
                            "validityTime" to obj("activeFrom" to null, "activeTo" to null), "promotionCode" to null) }))))) },
                "giftCards" to if (!v2) null else obj("changes" to emptyList<Any>(), "ineligibleProductsPresent" to false, "giftCardsAdded" to charges.isNotEmpty(),
                    "alreadyRedeemed" to emptyList<Any>(), "restrictions" to emptyList<Any>(),
                    "added" to charges.map { (g, c) -> obj("amountToBeCharged" to money(c), "lastFourDigits" to g.number.takeLast(4), "remainingBalance" to money(g.balance - c),
                        "fundingInstrumentId" to g.fundingInstrumentId) }))
        }
        val v1: (Call) -> Reply = { Reply.ok(summary(false)) }
        val v2: (Call) -> Reply = { Reply.ok(summary(true)) }

        // CheckoutApi: the summary; PaymentMethodUpdateDto { paymentMethodGroup { paymentMethodGroupId, financingProviderId? } } chooses the group
        server.get("v1/carts/active/checkout-summary", v1)
        server.put("v2/carts/active/checkout-summary", v2)
        fun group(c: Call) = c.body.field("paymentMethodGroup")?.string("paymentMethodGroupId")?.also { s.paymentMethodGroupId = it }
        server.put("v1/carts/active/checkout-summary") { c -> group(c) ?: return@put Reply.error(400, "INVALID_FORM"); v1(c) }
        server.put("v2/carts/active/checkout-summary/payment-method") { c -> group(c) ?: return@put Reply.error(400, "INVALID_FORM"); v2(c) }
        // List<RequestPaymentCheckDto { paymentCheckId }>: the checks to apply from now on
        server.put("v2/carts/active/payment-checks") { c ->
            s.appliedPaymentChecks.clear()
            c.body.list().mapNotNullTo(s.appliedPaymentChecks) { it.string("paymentCheckId") }
            v2(c)
        }
        // TermsAndConditionsDto { termsAndConditions: [ConsentDataDto { preLinkText?, linkText?, link?, postLinkText? }], gdprPrivacyPolicyUrl }: the legal pages held
        server.get("v1/carts/active/checkout-summary-terms") { c ->
            val base = with(ShopRoutes) { c.localBase() }
            Reply.ok(obj("termsAndConditions" to s.staticPages.filter { it.type == "LEGAL" }.map { obj("preLinkText" to null, "linkText" to it.title, "link" to "${base}v1/content/${it.id}", "postLinkText" to null) },
                "gdprPrivacyPolicyUrl" to "${base}v1/content/privacy"))
        }

        // CartLoyaltyApi: CartApplicableLoyaltyDto { balance, applicableSavings, minSpend, orderOfferedPrice, spendConversionRate, maxSpend, shortfall, amountToBePaidByCustomer, minMonetarySpend, leftToSpend, maxAllowedPoints }
        server.get("v1/carts/active/loyalty/applicable") {
            val max = maxUnits(); val balance = s.loyaltyUnits()
            val offered = items() - voucherSavings()
            Reply.ok(obj("balance" to amount(balance), "applicableSavings" to money(BigDecimal(max).multiply(PENNY)), "minSpend" to amount(0), "orderOfferedPrice" to money(offered),
                "spendConversionRate" to 0.01, "maxSpend" to amount(max), "shortfall" to amount(0), "amountToBePaidByCustomer" to money(offered - BigDecimal(max).multiply(PENNY)),
                "minMonetarySpend" to money(BigDecimal.ZERO), "leftToSpend" to amount(balance - max), "maxAllowedPoints" to max))
        }
        // ApplyLoyaltyDto { intendedPoints } (absent: all that can be redeemed)
        fun apply(c: Call) { s.loyaltyUnitsRedeemed = (c.body.int("intendedPoints")?.toLong() ?: maxUnits()).coerceIn(0, maxUnits()) }
        server.post("v1/carts/active/loyalty") { c -> apply(c); v1(c) }
        server.post("v2/carts/active/loyalty") { c -> apply(c); v2(c) }
        server.delete("v1/carts/active/loyalty") { c -> s.loyaltyUnitsRedeemed = 0; v1(c) }
        server.delete("v2/carts/active/loyalty") { c -> s.loyaltyUnitsRedeemed = 0; v2(c) }

        // GiftCardsApi: AddGiftCardDto { giftCardNumber, giftCardPin } / ReuseGiftCardDto { fundingInstrumentId } → AddGiftCardResponseDto { rejectionReason?, changes }
        fun addGiftCard(g: ShopState.GiftCard?): Reply {
            val reason = when {
                g == null -> "INVALID_CARD_NUMBER"
                g.balance.signum() <= 0 -> "INSUFFICIENT_FUNDS"
                else -> { s.appliedGiftCards += g.fundingInstrumentId; null }
            }
            return Reply.ok(obj("rejectionReason" to reason, "changes" to emptyList<Any>()))
        }
        server.put("v1/carts/active/gift-cards") { c ->
            addGiftCard(s.giftCards.firstOrNull { it.number == c.body.string("giftCardNumber")?.replace(" ", "") && it.pin == c.body.string("giftCardPin") })
        }
        server.put("v1/carts/active/gift-cards/reuse") { c -> addGiftCard(s.giftCards.firstOrNull { it.fundingInstrumentId == c.body.string("fundingInstrumentId") }) }
        server.delete("v1/carts/active/gift-cards/{fundingInstrumentId}") { c ->
            if (!s.appliedGiftCards.remove(c.path("fundingInstrumentId"))) return@delete Reply.error(404, "NOT_FOUND")
            v2(c)
        }

        // VoucherApi: AddVoucherDto / AddVoucherV3Dto { voucherCode, consentProvided? }: an unknown or already applied code is refused (ADD_VOUCHER_ERROR)
        fun addVoucher(c: Call): Reply? {
            val v = s.vouchers.firstOrNull { it.code.equals(c.body.string("voucherCode")?.trim(), ignoreCase = true) }
            if (v == null || v.id in s.appliedVoucherIds) return Reply.error(400, "ADD_VOUCHER_ERROR", if (v == null) "Unknown voucher code" else "Voucher already applied")
            s.appliedVoucherIds += v.id
            c.body.bool("consentProvided")?.let { s.voucherConsent = it }
            return null
        }
        server.put("v2/carts/active/vouchers") { c -> addVoucher(c) ?: v1(c) }
        server.put("v3/carts/active/vouchers") { c -> addVoucher(c) ?: v2(c) }
        server.route("DELETE", "v1/carts/active/vouchers/{voucherId}") { c ->
            if (!s.appliedVoucherIds.remove(c.path("voucherId"))) return@route Reply.error(404, "NOT_FOUND")
            v1(c)
        }
        server.delete("v2/carts/active/vouchers/{voucherId}") { c ->
            if (!s.appliedVoucherIds.remove(c.path("voucherId"))) return@delete Reply.error(404, "NOT_FOUND")
            v2(c)
        }
        // MarketingConsentsDto { optedIn }
        server.get("v1/preferences/voucher") { Reply.ok(obj("optedIn" to s.voucherConsent)) }

        // CowApi: CartCheckoutWalkDto { activeCheckoutGroup { checkoutRestrictions, delivery? }, totals, summary, loyalty }: the summary's parts
        server.get("v1/carts/active/checkout-walk") {
            val sm = summary(true)
            Reply.ok(obj("activeCheckoutGroup" to obj("checkoutRestrictions" to sm.field("activeCheckoutGroup")?.field("checkoutRestrictions"), "delivery" to null),
                "totals" to sm["totals"], "summary" to sm["summary"], "loyalty" to sm["loyalty"]))
        }
        // CowApi `GET v1/cow`: CheckoutWalkDto { pages: [PageDto { key, title, screenTitle, subtitle?, sections: [SectionDto { engine, products, sectionTitle?,
        // freeGifts?, missedPromotions }] }] }: a page an offer whose products the basket lacks (its id, short and long texts), a section each of its groups
        // with the group's products that are not in the basket (its type as the engine, the group's name as the title). An offer of one group without a
        // cash saving (buy N, pay for N-1) gives the basket holding N-1 of its products, besides the gift chosen, a free gift page instead: the group's
        // products, one to choose (FreeGiftsDto { allPromotionsUsageLimit, promotions: [{ promotionId, promotionUsageLimit, products: [{ productId, selected }] }] })
        val gifts = mutableMapOf<String, MutableSet<String>>()
        fun giftGroup(p: ShopState.Promotion) = p.groups.singleOrNull()?.takeIf { g ->
            p.saving.isEmpty() && g.requiredQuantity > 1 && g.productIds.sumOf { s.basket[it] ?: 0 } - gifts[p.id].orEmpty().size >= g.requiredQuantity - 1
        }
        server.get("v1/cow") {
            val pages = s.promotions.mapNotNull { p ->
                giftGroup(p)?.let { g ->
                    val offer = obj("promotionId" to p.id, "promotionUsageLimit" to 1, "products" to g.productIds.map { obj("productId" to it, "selected" to (it in gifts[p.id].orEmpty())) })
                    return@mapNotNull obj("key" to p.id, "title" to p.short, "screenTitle" to p.long, "subtitle" to null, "sections" to listOf(obj("engine" to p.type,
                        "products" to g.productIds.mapNotNull(s::product).map { ShopRoutes.productDto(s, it) }, "sectionTitle" to g.name,
                        "freeGifts" to obj("allPromotionsUsageLimit" to 1, "promotions" to listOf(offer)), "missedPromotions" to emptyList<Any>())))
                }
                val sections = p.groups.mapNotNull { g ->
                    val products = g.productIds.filter { it !in s.basket }.mapNotNull(s::product)
                    if (products.isEmpty()) null else obj("engine" to p.type, "products" to products.map { ShopRoutes.productDto(s, it) },
                        "sectionTitle" to g.name, "freeGifts" to null, "missedPromotions" to emptyList<Any>())
                }
                if (sections.isEmpty()) null else obj("key" to p.id, "title" to p.short, "screenTitle" to p.long, "subtitle" to null, "sections" to sections)
            }
            Reply.ok(obj("pages" to pages))
        }
        // FreeGiftUpdateDto { productId, promotionId, ... } → CartUpdateResultDto { cart: LightCartDto, updateInformation { items, errors } }: one more (or one less) of a
        // product the promotion holds, chosen (or no longer) as its free gift
        fun promoted(c: Call, change: Int): Reply {
            val id = c.body.string("productId").orEmpty()
            val promotion = s.promotions.firstOrNull { it.id == c.body.string("promotionId") } ?: return Reply.error(404, "NOT_FOUND")
            if (promotion.groups.none { id in it.productIds } || s.product(id) == null) return Reply.error(400, "INVALID_FORM")
            s.setQuantity(s.basket, id, (s.basket[id] ?: 0) + change)
            gifts.getOrPut(promotion.id) { mutableSetOf() }.let { if (change > 0) it += id else it -= id }
            return Reply.ok(obj("cart" to ShopRoutes.lightCart(s), "updateInformation" to obj("items" to emptyList<Any>(), "errors" to emptyList<Any>())))
        }
        server.post("v1/carts/active/promoted-product") { c -> promoted(c, 1) }
        server.route("DELETE", "v1/carts/active/promoted-product") { c -> promoted(c, -1) }

        // PaymentCompleteApi: PaymentCompleteDto { paramToken, payload { paymentMethodNonce, pspName } } → { resultToken }: the payment provider's stand-in; a
        // token the stand-in handed out (a failed payment's card form) is exchanged for the result token that completes it
        server.post("v1/payment/complete") { c ->
            if (c.body.field("payload")?.string("paymentMethodNonce").isNullOrBlank()) return@post Reply.error(400, "INVALID_FORM")
            val orderId = s.paymentTokens.remove(c.body.string("paramToken")) ?: return@post Reply.error(400, "INVALID_TOKEN")
            val result = ShopState.newId("result")
            s.paymentTokens[result] = orderId
            Reply.ok(obj("resultToken" to result))
        }
        // CheckoutApi `POST v1/checkout/complete3ds`: Complete3DSDto { psp, paymentId?, details: [{ key, value }] } → CheckoutCompleteDto: the "resultToken"
        // detail is a token the stand-in handed out for an order whose payment awaits (its card form, or the result above); it is used up, the order is paid
        server.post("v1/checkout/complete3ds") { c ->
            val token = c.body.field("details")?.list()?.firstOrNull { it.string("key") == "resultToken" }?.string("value")
            val order = s.orders.firstOrNull { it.id == s.paymentTokens[token] } ?: return@post Reply.error(400, "INVALID_TOKEN")
            s.paymentTokens.remove(token)
            s.failedPayments.remove(order.id)
            Reply.ok(placedOrder(s, order))
        }
    }

    /** The booked slot at its address, in the summary's DeliveryDto shape { deliveryMethod, expiryTime, deliveryDestinationId, address, slotDetails { slotWindow, slotType } }; null with no slot booked. */
    internal fun delivery(s: ShopState): JsonObject? {
        val slot = s.slots.firstOrNull { it.id == s.bookedSlotId } ?: return null
        val a = (s.addresses + s.collectionPoints).firstOrNull { it.id == (s.deliveryDestinationId ?: s.addresses.firstOrNull()?.id) } ?: return null
        fun time(t: java.time.ZonedDateTime) = t.format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        return obj("deliveryMethod" to if (a in s.collectionPoints) "CUSTOMER_COLLECTION" else "HOME_DELIVERY", "expiryTime" to s.bookingExpiry?.let { time(it) },
            "deliveryDestinationId" to a.id, "address" to obj("addressId" to a.id, "addressNickname" to null, "details" to "${a.line1}, ${a.town}, ${a.postcode}", "additionalInfo" to null),
            "collectionPointDetails" to null, "slotDetails" to obj("slotWindow" to obj("startTime" to time(slot.start), "endTime" to time(slot.end)), "slotType" to "STANDARD", "onDemandProperties" to null),
            "deliveryPriceChanged" to false, "carrierDetails" to null, "externalAddress" to null)
    }

    /** An order in CheckoutCompleteDto's shape: { orderId, cutoffDate, items, products, prices, summary { lines }, isEditable, delivery, isSeasonalSlot, ... }. */
    private fun placedOrder(s: ShopState, order: ShopState.Order): JsonObject {
        val items = s.basketTotal(order.lines)
        val delivery = BigDecimal(s.config["DeliveryPrice"] ?: "0")
        val a = (s.addresses + s.collectionPoints).firstOrNull { it.id == order.addressId }
        fun time(t: java.time.ZonedDateTime) = t.format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        return obj("orderId" to order.id, "cutoffDate" to time(order.slot.start.minusHours(12)), "items" to order.lines.values.sum(),
            "products" to order.lines.mapNotNull { (id, q) -> s.product(id)?.let { p -> obj("availableQuantity" to q, "missingQuantity" to 0,
                "substitutedQuantity" to 0, "returnedQuantity" to 0, "substitutes" to emptyList<Any>(), "productInfo" to ShopRoutes.productDto(s, p)) } },
            "retailPrice" to money(items), "finalPrice" to money(items + delivery), "totalPrice" to money(items + delivery), "totalPriceTaxation" to "TAX_INCLUDED",
            "isEdit" to false, "itemPriceAfterPromos" to money(items),
            "summary" to obj("lines" to listOf(obj("title" to "Items", "amount" to money(items), "type" to "charge", "subType" to "ITEMS"),
                obj("title" to "Delivery", "amount" to money(delivery), "type" to "charge", "subType" to "DELIVERY"))),
            "isEditable" to order.editable, "isEditRestrictedDueToPendingPayment" to (order.id in s.failedPayments),
            "delivery" to obj("slotId" to order.slot.id, "address" to a?.let { obj("details" to "${it.line1}, ${it.town}, ${it.postcode}") },
                "startTime" to time(order.slot.start), "endTime" to time(order.slot.end), "deliveryDestinationId" to order.addressId,
                "deliveryMethod" to if (a != null && a in s.collectionPoints) "CUSTOMER_COLLECTION" else "HOME_DELIVERY", "slotType" to "STANDARD"),
            "isSeasonalSlot" to false)
    }
}
