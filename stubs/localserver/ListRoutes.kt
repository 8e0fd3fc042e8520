/*
 * Stand-in server (not the project's own code): the wallet and payment providers, failed payments,
 * favourites, regulars and shopping lists, with the paths and JSON shapes of the app's Retrofit interfaces and DTOs
 * named beside each group, working on ShopState.
 */
package localserver

import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject

object ListRoutes {

    private fun time(t: ZonedDateTime) = t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun register(server: LocalServer, s: ShopState) {
        wallet(server, s)
        favourites(server, s)
        regulars(server, s)
        shoppingLists(server, s)
        RecipeRoutes.register(server, s)
        updatePayment(server, s)
        AddressRoutes.register(server, s)
        CatalogueRoutes.register(server, s)
        CheckoutRoutes.register(server, s)
    }

    /** WalletApi, PspApi, PspCardFormApi (lib/payment/network): the payment methods the customer holds; the first is the default. */
    // WalletItemDto { walletItemId, fundingInstrumentId, default, methodV2 (CARDS for a card), type (the brand), expired, title, expiryMonth, expiryYear, paymentMethodGroup }
    internal fun walletItem(s: ShopState, m: ShopState.PaymentMethod) = obj("walletItemId" to m.id, "fundingInstrumentId" to m.id, "default" to (m == s.paymentMethods.firstOrNull()),
        "methodV2" to if (m.type == "CARD") "CARDS" else m.type, "type" to m.type, "expired" to false, "title" to m.label, "expiryMonth" to null, "expiryYear" to null)

    private fun wallet(server: LocalServer, s: ShopState) {
        fun item(m: ShopState.PaymentMethod) = walletItem(s, m)
        // WalletDto { externalWallet, walletItems }
        server.get("v1/wallet") { Reply.ok(obj("externalWallet" to false, "walletItems" to s.paymentMethods.map { item(it) })) }
        server.delete("v1/wallet/{walletItemId}") { c ->
            if (!s.paymentMethods.removeIf { it.id == c.path("walletItemId") }) return@delete Reply.error(404, "NOT_FOUND")
            Reply.noContent()
        }
        // WalletItemRequestDto { token } → WalletItemDto: the provider's token becomes a card in the wallet
        server.post("v1/wallet") { c ->
            val token = c.body.string("token")?.takeIf { it.isNotBlank() } ?: return@post Reply.error(400, "INVALID_FORM")
            val m = ShopState.PaymentMethod(ShopState.newId("pm"), "CARD", "Card ending ${token.takeLast(4)}")
            s.paymentMethods += m
            Reply.ok(item(m))
        }
        // PspCardFormApi.getCardFormLocation(the provider's type, a relative URL) → CardFormLocationDto { location, redirectUrl }: the
        // provider's card form, which ends at redirectUrl + "tokenizationFinished?resultToken=..." with the token to add
        server.get("{provider}") { c ->
            val p = s.paymentProviders.firstOrNull { it.type == c.path("provider") && it.usesCardForm } ?: return@get Reply.error(404, "NOT_FOUND")
            val base = with(ShopRoutes) { c.localBase() }
            Reply.ok(obj("location" to "${base}psp/card-form/${p.type}", "redirectUrl" to "${base}psp/wallet/"))
        }
        // List<PaymentProviderDto { type, title, subtitle, usesCardForm }>
        server.get("v1/payment/providers") {
            Reply.ok(arr(s.paymentProviders.map { obj("type" to it.type, "title" to it.title, "subtitle" to it.subtitle, "usesCardForm" to it.usesCardForm) }))
        }
    }

    /** An order's MultiPaymentInfoDto: its payment with the card it was placed with (failed while its payment is). */
    fun multiPaymentInfo(s: ShopState, o: ShopState.Order): JsonObject {
        val total = money(s.basketTotal(o.lines))
        val method = s.paymentMethods.firstOrNull { it.id == o.paymentMethodId }
        val type = method?.type ?: "CARD"
        val payment = obj("paymentId" to "pay-${o.id}", "paymentMethod" to obj("type" to type, "group" to "PAY_NOW", "category" to type),
            "fundingInstrument" to obj("fundingInstrumentId" to o.paymentMethodId, "updatable" to true, "nonSaved" to false, "cardType" to type,
                "lastFourDigits" to method?.label?.takeLast(4), "expiryMonth" to null, "expiryYear" to null, "emailAddress" to null),
            "total" to total, "chargeTime" to "AT_CHECKOUT", "lastCheckoutAdjustment" to obj("checkoutId" to null, "charged" to total, "refunded" to money(BigDecimal.ZERO)),
            "failed" to (o.id in s.failedPayments))
        return obj("total" to total, "payments" to listOf(payment), "aggregatedPayments" to listOf(obj("type" to type, "total" to total)))
    }

    /**
     * UpdatePaymentService (feature/updatepayment): an order whose payment failed is paid again with a wallet item (at once) or a
     * new card (the provider's card form, then complete with the token it hands back); the answers of v3 are UpdatePaymentResponseDtoV3
     * in the app's array polymorphism: [serial name, {...}].
     */
    private fun updatePayment(server: LocalServer, s: ShopState) {
        fun failed(id: String?) = s.orders.firstOrNull { it.id == id && it.id in s.failedPayments }
        // FailedPaymentsDto { failedPayments: [{ orderId, updateTime }] }
        server.get("v1/orders/failed-payments") {
            Reply.ok(obj("failedPayments" to s.failedPayments.map { (id, at) -> obj("orderId" to id, "updateTime" to time(at)) }))
        }
        // OrderFailedPaymentsResponseDto { delivery?, failedPayments: [{ paymentId, total, subtotals }], multiPaymentInfo { total, payments, aggregatedPayments: [{ type, total }] } }
        // MultiPaymentPaymentInfoDto { paymentId, paymentMethod { type, group, category }, fundingInstrument { fundingInstrumentId, updatable,
        // nonSaved, cardType, lastFourDigits, expiryMonth, expiryYear, emailAddress }, total, chargeTime, lastCheckoutAdjustment, failed }:
        // the order's payment with the card it was placed with, failed
        server.get("v1/orders/failed-payments/{orderId}") { c ->
            val o = failed(c.path("orderId")) ?: return@get Reply.error(404, "NOT_FOUND")
            Reply.ok(obj("delivery" to null, "failedPayments" to listOf(obj("paymentId" to "pay-${o.id}", "total" to money(s.basketTotal(o.lines)), "subtotals" to emptyList<Any>())),
                "multiPaymentInfo" to multiPaymentInfo(s, o)))
        }
        // UpdateOrderPaymentRequestDtoV3 { orderId, updatePayment { walletItemId?, paymentMethodDto?, toSave, type? } }
        server.post("v3/orders/update-payment") { c ->
            val o = failed(c.body.string("orderId")) ?: return@post Reply.error(404, "NOT_FOUND")
            val walletItemId = c.body.field("updatePayment")?.string("walletItemId")
            // a card that asks for 3-D Secure goes through the card form's challenge as a new card does
            if (walletItemId != null && s.paymentMethods.none { it.id == walletItemId && it.threeDs }) {
                if (s.paymentMethods.none { it.id == walletItemId }) return@post Reply.error(400, "INVALID_FORM")
                s.failedPayments.remove(o.id)
                return@post Reply.ok(arr(listOf("update-order-payment-result-response", obj("paymentId" to "pay-${o.id}"))))
            }
            val token = ShopState.newId("token")
            s.paymentTokens[token] = o.id
            val base = with(ShopRoutes) { c.localBase() }
            Reply.ok(arr(listOf("update-order-payment-form-response", obj("pspWebUrl" to "${base}psp/card-form/$token", "successRedirect" to "${base}psp/success",
                "successParam" to "token", "errorRedirect" to "${base}psp/error", "cancelledRedirect" to "${base}psp/cancelled"))))
        }
        // UpdatePaymentCompleteRequestDto { token }: a token handed out for an order pays it
        server.post("v2/orders/update-payment/complete") { c ->
            val orderId = s.paymentTokens.remove(c.body.string("token")) ?: return@post Reply.error(400, "INVALID_TOKEN")
            s.failedPayments.remove(orderId)
            Reply.noContent()
        }
    }

    /** RegularsApi: products the customer buys regularly, answered as a catalogue page (CatalogPageDtoV3), productListOffset and showProductLimit paging. */
    private fun regulars(server: LocalServer, s: ShopState) {
        server.get("v3/catalog/regulars") { c ->
            val products = s.regulars.keys.mapNotNull { s.product(it) }
            val from = c.query["productListOffset"]?.toIntOrNull() ?: 0
            val size = c.query["showProductLimit"]?.toIntOrNull()?.takeIf { it > 0 } ?: products.size
            Reply.ok(obj("links" to emptyList<Any>(), "items" to products.drop(from).take(size).map { ShopRoutes.productDto(s, it) }, "totalProducts" to products.size,
                "advertisingBanners" to emptyList<Any>(), "filters" to emptyList<Any>(), "missedPromotions" to emptyList<Any>(), "name" to "Regulars"))
        }
        // RequestRegularDto { productId, frequency, quantity }: add (POST) or change (PUT)
        val frequencies = setOf("WEEKLY", "FORTNIGHTLY", "MONTHLY", "TWO_MONTHLY")
        val set: (Call) -> Reply = { c ->
            val id = c.body.string("productId").orEmpty()
            val frequency = c.body.string("frequency")
            val quantity = c.body.int("quantity") ?: 0
            if (s.product(id) == null || frequency !in frequencies || quantity <= 0) Reply.error(400, "INVALID_FORM")
            else { s.regulars[id] = frequency!! to quantity; Reply.noContent() }
        }
        server.post("v1/regulars", set)
        server.put("v1/regulars", set)
        server.delete("v1/regulars") { s.regulars.clear(); Reply.noContent() }
        server.delete("v1/regulars/{productId}") { c -> s.regulars.remove(c.path("productId")); Reply.noContent() }
    }

    /** FavoritesApi: the favourite products, answered as a catalogue page (CatalogPageDtoV3), pageToken the offset. */
    private fun favourites(server: LocalServer, s: ShopState) {
        // CatalogPageDtoV3 { links, items: [ProductDto], totalProducts, advertisingBanners, filters, missedPromotions, name?, ..., nextPageToken? }
        server.get("v3/favorites") { c ->
            val products = s.favourites.mapNotNull { s.product(it) }
            val from = c.query["pageToken"]?.toIntOrNull() ?: 0
            val size = c.query["maxPageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: 100
            Reply.ok(obj("links" to emptyList<Any>(), "items" to products.drop(from).take(size).map { ShopRoutes.productDto(s, it) }, "totalProducts" to products.size,
                "advertisingBanners" to emptyList<Any>(), "filters" to emptyList<Any>(), "missedPromotions" to emptyList<Any>(), "name" to "Favourites",
                "nextPageToken" to if (from + size < products.size) (from + size).toString() else null))
        }
        // FavoritesListDto { retailerProductIds }: only products the catalogue holds
        fun ids(c: Call) = c.body.field("retailerProductIds")?.list().orEmpty().map { it.toString().trim('"') }
        server.post("v1/favorites") { c ->
            val ids = ids(c)
            if (ids.isEmpty() || ids.any { s.product(it) == null }) return@post Reply.error(400, "INVALID_FORM")
            s.favourites += ids
            Reply.noContent()
        }
        server.put("v1/favorites/remove") { c -> s.favourites -= ids(c).toSet(); Reply.noContent() }
    }

    /** ShoppingListsApi (feature/shoppinglists): named lists of products; adding a list to the basket adds one of each. */
    private fun shoppingLists(server: LocalServer, s: ShopState) {
        fun list(c: Call) = s.shoppingLists.firstOrNull { it.id == c.path("listId") }
        fun touch(l: ShopState.ShoppingList) { l.updated = ZonedDateTime.now(ZoneOffset.UTC).withNano(0) }
        fun inPromotion(id: String) = s.promotions.any { p -> p.groups.any { id in it.productIds } }
        // ShoppingListDto { listName, listId, productCount, offersCount, finalPrice, lastUpdated, representativeProductImages, products?, totalPrice, totalSavings, missedPromotions }
        fun dto(l: ShopState.ShoppingList, withProducts: Boolean): JsonObject {
            val products = l.productIds.mapNotNull { s.product(it) }
            val total = products.fold(BigDecimal.ZERO) { sum, p -> sum + p.price }
            return obj("listName" to l.name, "listId" to l.id, "productCount" to products.size, "offersCount" to products.count { inPromotion(it.id) },
                "finalPrice" to money(total), "lastUpdated" to time(l.updated), "totalPrice" to money(total), "totalSavings" to money(BigDecimal.ZERO),
                "representativeProductImages" to products.take(4).map { obj("retailerProductId" to it.id, "imageId" to it.imageId, "restrictedVisibility" to null) },
                "products" to if (withProducts) products.map { ShopRoutes.productDto(s, it) } else null,
                "missedPromotions" to if (withProducts) emptyList<Any>() else null)
        }
        server.get("v1/product-lists") { Reply.ok(arr(s.shoppingLists.map { dto(it, false) })) }
        // List<BasicShoppingListDto { listId, listName, isIncluded }>
        server.get("v1/product-lists/basic") { c ->
            val id = c.query["includingProduct"] ?: return@get Reply.error(400, "INVALID_FORM")
            Reply.ok(arr(s.shoppingLists.map { obj("listId" to it.id, "listName" to it.name, "isIncluded" to (id in it.productIds)) }))
        }
        server.get("v1/product-lists/{listId}") { c -> list(c)?.let { Reply.ok(dto(it, true)) } ?: Reply.error(404, "NOT_FOUND") }
        // CreateShoppingListDto { listName, products } → CreateShoppingListResultDto { listId, listName, products }
        server.post("v1/product-lists") { c ->
            val name = c.body.string("listName")?.trim()?.takeIf { it.isNotEmpty() } ?: return@post Reply.error(400, "INVALID_FORM")
            val ids = c.body.field("products")?.list().orEmpty().map { it.toString().trim('"') }.filter { s.product(it) != null }.distinct()
            val l = ShopState.ShoppingList(ShopState.newId("list"), name, ids.toMutableList(), ZonedDateTime.now(ZoneOffset.UTC).withNano(0))
            s.shoppingLists += l
            Reply.ok(obj("listId" to l.id, "listName" to l.name, "products" to l.productIds))
        }
        // EditShoppingListDto { listName }
        server.put("v1/product-lists/{listId}") { c ->
            val l = list(c) ?: return@put Reply.error(404, "NOT_FOUND")
            l.name = c.body.string("listName")?.trim()?.takeIf { it.isNotEmpty() } ?: return@put Reply.error(400, "INVALID_FORM")
            touch(l)
            Reply.noContent()
        }
        server.delete("v1/product-lists/{listId}") { c ->
            if (!s.shoppingLists.removeIf { it.id == c.path("listId") }) return@delete Reply.error(404, "NOT_FOUND")
            Reply.noContent()
        }
        server.put("v1/product-lists/{listId}/products/{productId}") { c ->
            val l = list(c) ?: return@put Reply.error(404, "NOT_FOUND")
            val id = c.path("productId")
            if (s.product(id) == null) return@put Reply.error(404, "PRODUCT_NOT_FOUND")
            if (id !in l.productIds) { l.productIds += id; touch(l) }
            Reply.noContent()
        }
        server.delete("v1/product-lists/{listId}/products/{productId}") { c ->
            val l = list(c) ?: return@delete Reply.error(404, "NOT_FOUND")
            if (l.productIds.remove(c.path("productId"))) touch(l)
            Reply.noContent()
        }
        // → AddShoppingListToBasketResultDto { addedItemCount, totalItemCount, limitedItems: [{ product, missingAmount, unavailableReason }], addedItems: [ProductDto] }:
        // one more of each product, up to the config's MaxQuantityPerProduct
        server.post("v1/product-lists/{listId}/add-products-to-active-basket") { c ->
            val l = list(c) ?: return@post Reply.error(404, "NOT_FOUND")
            val products = l.productIds.mapNotNull { s.product(it) }
            val added = mutableListOf<JsonObject>()
            val limited = mutableListOf<JsonObject>()
            for (p in products) {
                val before = s.basket[p.id] ?: 0
                if (s.setQuantity(s.basket, p.id, before + 1) > before) added += ShopRoutes.productDto(s, p)
                else limited += obj("product" to ShopRoutes.productDto(s, p), "missingAmount" to 1, "unavailableReason" to "FULLY_EXCEEDED_MAX_QUANTITY")
            }
            Reply.ok(obj("addedItemCount" to added.size, "totalItemCount" to products.size, "limitedItems" to limited, "addedItems" to added))
        }
    }
}
