/*
 * Stand-in server (not the project's own code): the shop API's endpoints, with the paths and JSON shapes
 * of the app's Retrofit interfaces and DTOs (named beside each group), working on ShopState.
 */
package localserver

import kotlinx.serialization.json.JsonObject
import java.math.BigDecimal
import java.time.format.DateTimeFormatter

object ShopRoutes {

    private fun time(t: java.time.ZonedDateTime) = t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun register(server: LocalServer) {
        val s = server.state
        configAndFlags(server, s)
        content(server, s)
        customer(server, s)
        signIn(server, s)
        search(server, s)
        basketAndOrders(server, s)
        catalogueCartOrders(server, s)
        preferencesRefundsAndPartners(server, s)
        slots(server, s)
        analytics(server, s)
        MoreShopRoutes.register(server, s)
    }

    /** ConfigApi, FeaturesApi, DeviceApi, ExperimentApi, ExperimentRestClient. */
    private fun configAndFlags(server: LocalServer, s: ShopState) {
        // The developer options' server test (NetworkHealthCheckDataSource): the server's URL + "health-check" answers while it is up.
        server.get("health-check") { Reply.ok(obj("status" to "UP")) }
        // ConfigResultDto { properties: [{name, value}], region: RegionDto? }
        server.get("v1/mobileDevice/{deviceId}/config") {
            Reply.ok(obj(
                "properties" to s.config.map { (k, v) -> mapOf("name" to k, "value" to v) },
                "region" to s.region?.let { mapOf("regionId" to it.regionId, "retailerRegionId" to it.retailerRegionId, "retailerRegionName" to it.retailerRegionName) },
            ))
        }
        // FeaturesDto { features: [{featureName}] }
        server.get("v1/mobileDevice/{deviceId}/features") {
            Reply.ok(obj("features" to s.features.map { mapOf("featureName" to it) }))
        }
        // DeviceTokenDto { token }: one token per device, kept
        server.get("v1/mobileDevice/{deviceId}") { c ->
            Reply.ok(obj("token" to s.deviceTokens.getOrPut(c.path("deviceId")) { ShopState.newId("device") }))
        }
        // form field deviceModel
        server.put("v1/mobileDevice/{deviceId}") { c ->
            val model = c.form["deviceModel"] ?: return@put Reply.error(400, "INVALID_FORM")
            s.deviceModels[c.path("deviceId")] = model
            Reply.noContent()
        }
        // Map<String, ExperimentDto { enabled, variables: {}, variation }>
        server.put("v1/experiment/decide/all") {
            Reply.ok(JsonObject(s.experiments.mapValues { (_, v) -> obj("enabled" to v.first, "variables" to obj(), "variation" to v.second) }))
        }
        // ExperimentRequestDto { key, trackingId, attributes } → ExperimentDto
        server.put("v1/experiment/decide") { c ->
            val e = c.body.string("key")?.let { s.experiments[it] }
            Reply.ok(obj("enabled" to (e?.first ?: false), "variables" to obj(), "variation" to e?.second))
        }
        server.post("v1/experiment/track") { c -> s.events += c.body; Reply.noContent() }
    }

    /** TopTabsApi, ContentBlockApi, StaticContentApi, MenuCampaignsApi, ProductConfigApi, SegmentsApi. */
    private fun content(server: LocalServer, s: ShopState) {
        // List<TabDto { id, label, labelHidden, targetUri, iconUrl, default }>
        server.get("v1/tabs") {
            Reply.ok(arr(s.tabs.map { obj("id" to it.id, "label" to it.label, "labelHidden" to false, "targetUri" to it.targetUri, "iconUrl" to null, "default" to it.isDefault) }))
        }
        // ContentBlockDto { communicationsBlockId, name, background {..}, text {..}?, targetUri?, linkType? }:
        // the block tells of the first free slot, its start as a shopper reads it (display text)
        server.get("v1/communications-block") {
            val slot = s.slots.firstOrNull { it.capacity > 0 }
            if (slot == null) Reply.noContent() else Reply.ok(obj(
                "communicationsBlockId" to "next-slot",
                "name" to "Next slot",
                "background" to obj("altText" to null, "alignment" to "LEFT", "color" to "#FFFFFF", "images" to emptyList<Any>()),
                "text" to obj("color" to "#000000", "value" to "Next slot: " + slot.start.format(DateTimeFormatter.ofPattern("EEE d MMM, h:mm a", java.util.Locale.ENGLISH)), "bodyText" to null, "callToActionText" to null, "callToActionColor" to null),
                "targetUri" to "app://slots",
                "linkType" to "INTERNAL",
            ))
        }
        // List<StaticPageReferenceDto { id, name, type? }>
        server.get("v1/static-pages") { Reply.ok(arr(s.staticPages.map { obj("id" to it.id, "name" to it.name, "type" to it.type) })) }
        // StaticPageDto { id, name, componentItems?, ... } (shop-in-shop page; no components held)
        server.get("v1/static-pages/{id}") { c ->
            val page = s.staticPages.firstOrNull { it.id == c.path("id") } ?: return@get Reply.error(404, "NOT_FOUND")
            Reply.ok(obj("id" to page.id, "name" to page.name, "componentItems" to emptyList<Any>()))
        }
        // StaticContentDto { title?, htmlContent? }
        server.get("v1/content/{id}") { c ->
            val page = s.staticPages.firstOrNull { it.id == c.path("id") } ?: return@get Reply.error(404, "NOT_FOUND")
            Reply.ok(obj("title" to page.title, "htmlContent" to page.html))
        }
        // LegalTextFooterDto { firstItem: RichTextCompDto { id, name, richText }?, secondItem? }
        server.get("v1/footer/legal-text") {
            val items = s.staticPages.filter { it.type == "LEGAL" }.map { obj("id" to it.id, "name" to it.name, "richText" to it.html) }
            Reply.ok(obj("firstItem" to items.getOrNull(0), "secondItem" to items.getOrNull(1)))
        }
        // List<MenuCampaignDto { id, name, label, iconUrl, items: [MenuCampaignItemDto], campaignId? }>
        server.get("v1/menu-campaigns") {
            Reply.ok(arr(s.menuCampaigns.map { m ->
                obj("id" to m.id, "name" to m.name, "label" to m.name, "iconUrl" to "", "campaignId" to m.id, "items" to m.items.mapIndexed { i, (name, target) ->
                    obj("id" to "${m.id}-$i", "name" to name, "label" to name, "imageUrl" to "", "altText" to name, "target" to target, "campaignId" to m.id)
                })
            }))
        }
        // FopConfigurationDto { portrait?, landscape? }: the app's own defaults
        server.get("v1/fop-configuration") { Reply.ok(obj()) }
        // List<SegmentListItemDto { name, shortCodes? }>
        server.get("v1/customer-segments/short-code-lists") { Reply.ok(arr(emptyList())) }
    }

    /** CurrentUserApi/UserRestClient, SubscriptionService, LoyaltyApi, AccessibilitySettingsApi, DeliveryPreferencesApi, contact details. */
    private fun customer(server: LocalServer, s: ShopState) {
        // UserResultDto { firstName, fullName, username, retailerCustomerId, instantShopAvailable, externalCustomerIds {salesforceId?} }
        server.get("v1/user/current") {
            val u = s.customer
            Reply.ok(obj("firstName" to u.firstName, "fullName" to u.fullName, "username" to u.username,
                "retailerCustomerId" to u.retailerCustomerId, "instantShopAvailable" to u.instantShopAvailable, "externalCustomerIds" to obj()))
        }
        // SubscriptionResponseDto { subscription?, messages?, allSubscriptionsLink?, customerHasAddress? }: no subscription held
        // (the app reads a no-pass answer only with its messages and the link to all subscriptions)
        server.get("v1/user/subscriptions/delivery/active") {
            val messages = obj("name" to "Delivery pass", "advertisingMessage" to "Delivery pass", "marketingMessage" to "Delivery pass", "isFreeTrial" to false)
            Reply.ok(obj("subscription" to null, "messages" to messages, "allSubscriptionsLink" to "app://subscriptions", "customerHasAddress" to s.addresses.isNotEmpty()))
        }
        // LoyaltyDetailsDto { balance: LoyaltyAmountDto { units, money, display }, informationLink }: 1 unit a pound spent
        server.get("v1/loyalty/details") {
            Reply.ok(obj("balance" to loyalty(s), "informationLink" to "app://loyalty"))
        }
        // UserLoyaltyBalanceDto { balance: LoyaltyAmountDto?, registered, schemeUrl? }
        server.get("v1/user/loyalty") {
            Reply.ok(obj("balance" to loyalty(s), "registered" to true, "schemeUrl" to "app://loyalty"))
        }
        // List<CustomerPreferenceDto { preferenceKey, preferenceValue }>, filtered by preferenceKeys (comma separated)
        server.get("v1/customer-preferences") { c ->
            val keys = c.query["preferenceKeys"]?.split(',')?.map { it.trim() }?.toSet()
            Reply.ok(arr(s.customerPreferences.filterKeys { keys == null || it in keys }.map { (k, v) -> obj("preferenceKey" to k, "preferenceValue" to v) }))
        }
        server.put("v1/customer-preferences") { c ->
            c.body.list().forEach { p -> s.customerPreferences[p.string("preferenceKey") ?: return@forEach] = p.string("preferenceValue").orEmpty() }
            Reply.noContent()
        }
        // DeliveryPreferencesDto { deliveryPreferences: [{ preferenceText, preferenceDescription, preferenceKey, preferenceValue }] }
        server.get("v1/customer-preferences/delivery-preferences") {
            Reply.ok(obj("deliveryPreferences" to s.deliveryPreferences.map { mapOf("preferenceText" to it.text, "preferenceDescription" to it.description, "preferenceKey" to it.key, "preferenceValue" to it.value) }))
        }
        // UpdateDeliveryPreferencesDto: a list of key/value pairs, under any field name
        server.put("v1/customer-preferences/delivery-preferences") { c ->
            val items = (c.body as? JsonObject)?.values?.flatMap { it.list() } ?: c.body.list()
            items.forEach { p -> s.deliveryPreferences.firstOrNull { it.key == p.string("preferenceKey") }?.value = p.string("preferenceValue").orEmpty() }
            Reply.noContent()
        }
        // ExternalContactManagementUrlDto { url, redirectUrl }; SsoChangeCredentialsDto { uri? }
        server.get("v1/user/current/contact-details/url") { c -> Reply.ok(obj("url" to "${c.localBase()}account/contact-details", "redirectUrl" to "app://account")) }
        server.get("v1/user/current/credentials/oauth") { c -> Reply.ok(obj("uri" to "${c.localBase()}account/credentials")) }
    }

    /** SsoLoginApi, SsoLogoutApi, PushTokenApi, CcaiSignApi: the sign-in provider's stand-in. */
    private fun signIn(server: LocalServer, s: ShopState) {
        // OAuthDto { authenticationUri, reauthenticationUri, registrationUri, state }
        // The sign-in page is handed the state, which it sends back with the code on the app's redirect link.
        val uris: (Call) -> Reply = { c ->
            val state = ShopState.newId("state")
            Reply.ok(obj("authenticationUri" to "${c.localBase()}oauth/authorize?state=$state", "reauthenticationUri" to "${c.localBase()}oauth/reauthorize",
                "registrationUri" to "${c.localBase()}oauth/register", "state" to state))
        }
        server.get("v1/authorize/uris", uris)
        server.get("v1/authorize/uris/alternative-mobile", uris)
        // SendAuthorizationCodeDto { authorizationCode, redirectUri } → OAuthLoginResultDto { token, refreshToken? }
        server.post("v1/authorize") { c ->
            if (c.body.string("authorizationCode").isNullOrEmpty()) return@post Reply.error(400, "INVALID_FORM")
            val token = ShopState.newId("access")
            val refresh = ShopState.newId("refresh")
            s.accessTokens[token] = refresh
            Reply.ok(obj("token" to token, "refreshToken" to refresh))
        }
        // RefreshTokenDto { refreshToken }: a known refresh token gets a new access token
        server.post("v1/authorize/refresh") { c ->
            val refresh = c.body.string("refreshToken")
            val old = s.accessTokens.entries.firstOrNull { it.value == refresh } ?: return@post Reply.error(401, "TOKEN_EXPIRED")
            s.accessTokens.remove(old.key)
            val token = ShopState.newId("access")
            s.accessTokens[token] = old.value
            Reply.ok(obj("token" to token, "refreshToken" to old.value))
        }
        // SsoLogoutUriDto { ssoLogoutUri }
        server.get("v1/authorize/sso-logout") { c -> Reply.ok(obj("ssoLogoutUri" to "${c.localBase()}oauth/logout?provider=${c.query["authProvider"].orEmpty()}")) }
        // LogoutDto { tokens, pushToken? }: the tokens are revoked
        server.post("v1/authorize/logout") { c ->
            c.body.field("tokens")?.list()?.forEach { s.accessTokens.remove(it.toString().trim('"')) }
            c.body.string("pushToken")?.let { s.pushTokens.remove(it) }
            Reply.noContent()
        }
        server.put("v2/push-tokens/{token}") { c -> s.pushTokens += c.path("token"); Reply.noContent() }
        // CcaiSignResponseDto { token }: the posted claims as a JWT (the support SDK reads its payload; no signature checked)
        server.post("v1/ccaip/sign") { c ->
            val b64 = java.util.Base64.getUrlEncoder().withoutPadding()
            Reply.ok(obj("token" to b64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." + b64.encodeToString(c.rawBody.toByteArray()) + ".local"))
        }
    }

    /** SearchSuggestionsApi, SearchRedirectsApi: suggestions are catalogue names that hold the typed text. */
    private fun search(server: LocalServer, s: ShopState) {
        fun names(c: Call, term: String?) = s.search(term).map { it.name }.take(c.query["limit"]?.toIntOrNull() ?: 10)
        server.get("v3/products/search/suggestions/primary") { c -> Reply.ok(arr(names(c, c.query["q"]))) }
        // follow-on / refined: names that hold the previous term, without the term itself; primary fallback when none
        val further: (Call) -> Reply = { c ->
            val term = c.query["q"].orEmpty()
            val found = names(c, term).filterNot { it.equals(term, ignoreCase = true) }
            Reply.ok(arr(if (found.isEmpty() && c.query["usePrimaryFallback"] == "true") names(c, null) else found))
        }
        server.get("v3/products/search/suggestions/follow-on", further)
        server.get("v3/products/search/suggestions/refined", further)
        // List<SearchRedirectDto { searchTerm, targetPath }>
        server.get("v4/products/search/redirects") { Reply.ok(arr(s.searchRedirects.map { (t, p) -> obj("searchTerm" to t, "targetPath" to p) })) }
    }

    /** QuickAddApi, BulkQuickAddApi, SessionService, SmallOrderChargeService, PromoSelectorApi: basket and orders. */
    private fun basketAndOrders(server: LocalServer, s: ShopState) {
        // OrderDto { orderId, regionId, isEditable, slot { localizedStartTime, localizedEndTime }, billingAddressId? }
        fun orderDto(o: ShopState.Order) = obj("orderId" to o.id, "regionId" to o.regionId, "isEditable" to o.editable,
            "slot" to obj("localizedStartTime" to time(o.slot.start), "localizedEndTime" to time(o.slot.end)), "billingAddressId" to o.addressId)
        fun editableOrder(id: String?) = s.orders.firstOrNull { it.editable && (id == null || it.id == id) }
        // the reasons the app's quick-add mappers read: customer orders or the asked order not found, with why
        fun noOrder(id: String?) = Reply.error(412, if (id == null) "QUICK_CART_CUSTOMER_ORDERS_NOT_FOUND" else "QUICK_CART_ORDER_NOT_FOUND",
            if (s.orders.none { it.editable }) "NO_FUTURE_ORDERS" else null)

        // QuickAddOrdersResponse { orders, missingOrdersReason? }
        server.get("v1/quick-add/customers/orders") {
            val open = s.orders.filter { it.editable }
            Reply.ok(obj("orders" to open.map { orderDto(it) }, "missingOrdersReason" to if (open.isEmpty()) "NO_FUTURE_ORDERS" else null))
        }
        // QuickAddEligibilityResponse { isEligible, reason? }
        server.get("v1/quick-add/customers/eligibility") {
            val eligible = s.orders.any { it.editable }
            Reply.ok(obj("isEligible" to eligible, "reason" to if (eligible) null else "NO_EDITABLE_ORDERS"))
        }
        // QuickCartDto { quickCartId, cartId, slotId, productId, productQuantity, cartTotalPrice, productPrice?, unsuccessfulChange? }
        fun quickCart(qc: ShopState.QuickCart, o: ShopState.Order, wanted: Int): JsonObject {
            val held = o.lines[qc.productId] ?: 0
            return obj("quickCartId" to qc.id, "cartId" to o.id, "slotId" to o.slot.id, "productId" to qc.productId, "productQuantity" to held,
                "cartTotalPrice" to money(s.basketTotal(o.lines)), "productPrice" to s.product(qc.productId)?.let { money(it.price) },
                "unsuccessfulChange" to if (held < wanted) obj("quantity" to wanted - held, "reason" to "EXCEEDED_PRODUCT_MAX_QUANTITY") else null)
        }
        // QuickCartRequest { productId, productQuantity, orderId? } → QuickCartResponse { order, ordersNumber, quickCart }: adds to a placed order
        server.post("v1/quick-add/customers/quick-carts") { c ->
            val productId = c.body.string("productId")?.takeIf { s.product(it) != null } ?: return@post Reply.error(404, "PRODUCT_NOT_FOUND")
            val order = editableOrder(c.body.string("orderId")) ?: return@post noOrder(c.body.string("orderId"))
            val wanted = (order.lines[productId] ?: 0) + (c.body.int("productQuantity") ?: 1)
            s.setQuantity(order.lines, productId, wanted)
            val qc = ShopState.QuickCart(ShopState.newId("qc"), order.id, productId).also { s.quickCarts[it.id] = it }
            Reply.ok(obj("order" to orderDto(order), "ordersNumber" to s.orders.count { it.editable }, "quickCart" to quickCart(qc, order, wanted)))
        }
        // QuickCartRequest → QuickCartDto: sets the quantity (0 removes the line)
        server.put("v1/quick-add/customers/quick-carts/{quickCartId}") { c ->
            val qc = s.quickCarts[c.path("quickCartId")] ?: return@put Reply.error(404, "NOT_FOUND")
            val order = editableOrder(qc.orderId) ?: return@put Reply.error(412, "EDIT_AFTER_CUTOFF_FAILED")
            val wanted = c.body.int("productQuantity") ?: 0
            s.setQuantity(order.lines, qc.productId, wanted)
            Reply.ok(quickCart(qc, order, wanted))
        }
        // BulkQuickAddRequest { orderId? } → BulkQuickAddResponse { order, ordersNumber, quickCart { cartId, slotId, cartTotalPrice?, products } }:
        // the basket's lines go into the placed order
        server.post("v1/quick-add/customers/bulk-quick-carts") { c ->
            val order = editableOrder(c.body.string("orderId")) ?: return@post noOrder(c.body.string("orderId"))
            val products = s.basket.map { (id, qty) ->
                val before = order.lines[id] ?: 0
                val held = s.setQuantity(order.lines, id, before + qty)
                obj("productId" to id, "productQuantity" to held, "productUpdateQuantity" to held - before,
                    "unsuccessfulChange" to if (held - before < qty) obj("quantity" to qty - (held - before), "reason" to "EXCEEDED_PRODUCT_MAX_QUANTITY") else null)
            }
            s.basket.clear()
            Reply.ok(obj("order" to orderDto(order), "ordersNumber" to s.orders.count { it.editable },
                "quickCart" to obj("cartId" to order.id, "slotId" to order.slot.id, "cartTotalPrice" to money(s.basketTotal(order.lines)), "products" to products)))
        }
        // GetCartPropositionRequestDto { destinationRegionId, deliveryDestinationId } → CartPropositionChangeDto
        server.post("v1/cart/sessions/proposition") { c ->
            val destination = c.body.string("destinationRegionId") ?: return@post Reply.error(400, "INVALID_FORM")
            val current = s.region?.regionId ?: "1"
            val lines = s.basket.map { (id, qty) -> obj("productId" to id, "description" to (s.product(id)?.description ?: id), "imageIds" to listOfNotNull(s.product(id)?.imageId), "quantity" to qty, "restrictedVisibility" to null) }
            Reply.ok(obj(
                "originCartProposition" to obj("regionId" to current, "cartPropositionId" to "${s.cartId}@$current", "products" to lines),
                "destinationCartProposition" to obj("regionId" to destination, "cartPropositionId" to "${s.cartId}@$destination",
                    "changes" to obj("regionChanged" to (destination != current), "productsAssignmentChanged" to false),
                    "products" to lines, "unavailableProducts" to emptyList<Any>()),
            ))
        }
        // ApplyCartPropositionRequestDto { destinationCartPropositionId, originCartPropositionId? }: moves the basket to that region
        server.post("v1/cart/sessions/active") { c ->
            val id = c.body.string("destinationCartPropositionId") ?: return@post Reply.error(400, "INVALID_FORM")
            val regionId = id.substringAfter('@', "")
            if (!id.startsWith(s.cartId) || regionId.isEmpty()) return@post Reply.error(409, "CONFLICT")
            s.region = ShopState.Region(regionId, regionId, "Region $regionId")
            Reply.noContent()
        }
        // SmallOrderChargeInfoDto { socLearnMoreFaqUrl?, smallOrderChargeThresholds: [{ smallOrderCharge, minimumThreshold, maximumThresholdExclusive }] }:
        // one band, from nothing up to config "SmallOrderChargeThreshold", paying config "SmallOrderCharge"
        server.get("v1/charges/small-order-charge/info") {
            val threshold = s.config["SmallOrderChargeThreshold"]
            Reply.ok(obj("socLearnMoreFaqUrl" to null, "smallOrderChargeThresholds" to listOfNotNull(threshold?.let {
                obj("smallOrderCharge" to money(BigDecimal(s.config["SmallOrderCharge"] ?: "0")), "minimumThreshold" to money(BigDecimal.ZERO), "maximumThresholdExclusive" to money(BigDecimal(it)))
            })))
        }
        // PromotionSelectionsDto { promotionSelections: [{ promotionId, selected }] }: the order promotions chosen (or no longer)
        server.put("v1/carts/active/promotion-selections/order-promotions") { c ->
            c.body.field("promotionSelections")?.list().orEmpty().forEach { p ->
                p.string("promotionId")?.let { if (p.bool("selected") == true) s.chosenOrderPromotions += it else s.chosenOrderPromotions -= it }
            }
            Reply.noContent()
        }
    }

    /**
     * Interfaces not in the build yet, served for when their parts come in: ProductSearchService (v4 search),
     * CartService (active cart), OrderHistoryApi, AddressBookNetworkSource2 (address list).
     */
    private fun catalogueCartOrders(server: LocalServer, s: ShopState) {
        fun productDto(p: ShopState.Product) = productDto(s, p)
        // CatalogPageDtoV4 { links, totalProducts, advertisingBanners, filters, missedPromotions, productGroups: [{ type, products: [FopDto { productId, product }], name, tags }], nextPageToken?, query { searchTerm, correctedSearchTerm? } }
        // links: the categories that hold the term's products (CatalogTagDto); categoryId keeps the products of one of them
        server.get("v4/products/search") { c ->
            val term = c.query["q"].orEmpty()
            val all = s.search(term)
            val found = c.query["categoryId"]?.let { id -> all.filter { it.id in s.categoryProducts(id) } } ?: all
            val links = s.categories.map { k -> k to all.filter { it.id in k.productIds } }.filter { it.second.isNotEmpty() }.map { (k, held) ->
                obj("locationId" to k.id, "description" to k.name, "productCount" to held.size, "tagCount" to 0, "retailerCategoryId" to k.id,
                    "representativeProductImageId" to held.first().imageId) }
            val from = c.query["pageToken"]?.toIntOrNull() ?: 0
            val size = c.query["maxPageSize"]?.toIntOrNull() ?: 100
            val page = found.drop(from).take(size)
            Reply.ok(obj("links" to links, "totalProducts" to found.size, "advertisingBanners" to emptyList<Any>(), "filters" to emptyList<Any>(),
                "missedPromotions" to emptyList<Any>(), "name" to term,
                // a term that finds nothing has no product group (the app reads no clusters as nothing found)
                "productGroups" to listOfNotNull(obj("type" to "search", "products" to page.map { obj("productId" to it.id, "product" to productDto(it)) }, "name" to term,
                    "tags" to emptyList<Any>()).takeIf { found.isNotEmpty() }),
                "nextPageToken" to if (from + size < found.size) (from + size).toString() else null,
                "query" to obj("searchTerm" to term, "correctedSearchTerm" to null)))
        }

        fun lightCart() = lightCart(s)
        server.get("v1/carts/active") { Reply.ok(lightCart()) }
        server.delete("v1/carts/active") { s.basket.clear(); Reply.ok(lightCart()) }
        // CartDto { region, deliveryDestinationId, isOrderEdit, checkoutGroups: [CartCheckoutGroupDto { checkout, totals, summary, isCheckedOut, itemGroups,
        // freeDeliveryProgress ... }], unassignedProducts, missedPromotions }: one checkout group a delivery that brings some of the basket's products
        // while an order is edited, its checkout is that order's: its id, its slot at its address (DeliveryDto), and orderEditChangesBy (the slot's start - 12 h)
        server.get("v2/carts/active/cart-view") {
            val minimum = BigDecimal(s.config["MinimumOrderValue"] ?: "0")
            val edited = s.orders.firstOrNull { it.id == s.editingOrderId }
            val a = edited?.let { o -> s.addresses.firstOrNull { it.id == o.addressId } }
            val delivery = if (edited == null || a == null) null else obj("deliveryMethod" to "HOME_DELIVERY", "expiryTime" to null, "deliveryDestinationId" to a.id,
                "address" to obj("addressId" to a.id, "addressNickname" to null, "details" to "${a.line1}, ${a.town}, ${a.postcode}", "additionalInfo" to null), "collectionPointDetails" to null,
                "slotDetails" to obj("slotWindow" to obj("startTime" to time(edited.slot.start), "endTime" to time(edited.slot.end)), "slotType" to "STANDARD", "onDemandProperties" to null),
                "deliveryPriceChanged" to false, "carrierDetails" to null, "externalAddress" to null)
            val groups = s.basket.keys.groupBy { s.productDelivery[it] ?: ShopState.DELIVERY }.map { (type, ids) ->
                val lines = ids.associateWith { s.basket.getValue(it) }
                val total = s.basketTotal(lines)
                // below config "SmallOrderChargeThreshold", the group pays config "SmallOrderCharge" (a line and its band, as checkout's summary)
                val socBand = s.config["SmallOrderChargeThreshold"]?.let(::BigDecimal)?.takeIf { total < it }
                val soc = money(BigDecimal(s.config["SmallOrderCharge"] ?: "0"))
                obj("checkout" to obj("orderId" to (edited?.id ?: s.cartId), "checkoutRestrictions" to if (total < minimum) listOf("NotReachedThreshold") else emptyList(),
                        "minimumCheckoutThreshold" to money(minimum), "remainingAmountToThreshold" to money((minimum - total).max(BigDecimal.ZERO)),
                        "shippingGroupType" to type, "shippingGroupTypeDisplayName" to (s.deliveries[type] ?: type), "isEditEligible" to false, "delivery" to delivery),
                    "orderEditChangesBy" to edited?.let { time(it.slot.start.minusHours(12)) },
                    "totals" to obj("savingsPrice" to money(BigDecimal.ZERO), "itemPriceAfterPromos" to money(total), "itemsRetailPrice" to money(total),
                        "finalPrice" to money(total), "totalPrice" to money(total), "displayFinalPrice" to money(total)),
                    "summary" to obj("lines" to listOfNotNull(obj("title" to "Items", "amount" to money(total), "type" to "charge", "subType" to "ITEMS"),
                        socBand?.let { obj("title" to "Small order charge", "amount" to soc, "type" to "charge", "subType" to "SMALL_ORDER_CHARGE") })),
                    "smallOrderChargeThresholds" to socBand?.let { listOf(obj("smallOrderCharge" to soc, "minimumThreshold" to money(BigDecimal.ZERO), "maximumThresholdExclusive" to money(it))) },
                    "isCheckedOut" to false, "itemGroups" to listOf(obj("groupName" to null, "items" to ids.mapNotNull { s.product(it) }.map(::productDto))),
                    "freeDeliveryProgress" to obj("freeDeliveryState" to "NONE", "threshold" to null))
            }
            val r = s.region
            Reply.ok(obj("region" to obj("regionId" to (r?.regionId ?: "1"), "retailerRegionId" to (r?.retailerRegionId ?: "1"), "retailerRegionName" to (r?.retailerRegionName ?: "Region 1")),
                "deliveryDestinationId" to (s.deliveryDestinationId ?: s.addresses.firstOrNull()?.id), "isOrderEdit" to (s.editingOrderId != null),
                "checkoutGroups" to groups, "unassignedProducts" to emptyList<Any>(), "missedPromotions" to emptyList<Any>()))
        }
        // List<BasketUpdateDto { retailerProductId, delta, type, selectionChange }> → CartUpdateResultDtoV3 { cart, selectionResult { limitedPromotionIds, itemGroups, limitedItems } ... }
        server.post("v3/carts/active") { c ->
            val limited = mutableListOf<JsonObject>()
            c.body.list().forEach { u ->
                val id = u.string("retailerProductId") ?: return@forEach
                if (s.product(id) == null) { limited += obj("productId" to id, "reason" to "OUT_OF_STOCK"); return@forEach }
                val wanted = (s.basket[id] ?: 0) + (u.int("delta") ?: 0)
                if (s.setQuantity(s.basket, id, wanted) < wanted) limited += obj("productId" to id, "reason" to "FULLY_EXCEEDED_MAX_QUANTITY")
            }
            Reply.ok(obj("cart" to lightCart(), "selectionResult" to obj("limitedPromotionIds" to emptyList<Any>(), "itemGroups" to emptyList<Any>(), "limitedItems" to limited)))
        }

        // V2OrdersDto { orders: [OrderDto { id, status?, statusMessage, isEditable, external, isEditRestrictedDueToPendingPayment, delivery?, totalPrice, retailerRegionId? }] }
        server.get("v3/orders") {
            Reply.ok(obj("orders" to s.orders.map { o ->
                val address = s.addresses.firstOrNull { it.id == o.addressId }
                obj("id" to o.id, "status" to o.status, "statusMessage" to o.status, "isEditable" to o.editable, "external" to false,
                    "isEditRestrictedDueToPendingPayment" to false, "totalPrice" to money(s.basketTotal(o.lines)), "retailerRegionId" to o.regionId,
                    "delivery" to obj("address" to address?.let { obj("id" to it.id, "name" to null, "address" to "${it.line1}, ${it.town}, ${it.postcode}") },
                        "slot" to obj("start" to time(o.slot.start), "end" to time(o.slot.end), "cutoffTime" to time(o.slot.start.minusHours(12)))))
            }))
        }
        // NotCancelledOrdersCountDto { ordersCount }
        server.get("v3/orders/not-cancelled-count") { Reply.ok(obj("ordersCount" to s.orders.count { it.status != "CANCELLED" })) }

        // List<DeliveryAddressDto { addressId, address?, additionalInformation?, nickname?, notes?, primary, ... }>
        server.get("v1/addresses") {
            Reply.ok(arr(s.addresses.mapIndexed { i, a -> val n = s.addressNotes[a.id]
                obj("addressId" to a.id, "address" to "${a.line1}, ${a.town}, ${a.postcode}", "primary" to (i == 0), "deliverableFromCurrentRegion" to true,
                    "nickname" to n?.nickname, "notes" to n?.notes, "additionalInformation" to n?.additionalInformation, "latitude" to a.lat, "longitude" to a.lon) }))
        }
        server.delete("v1/addresses/{addressId}") { c ->
            if (!s.addresses.removeIf { it.id == c.path("addressId") }) Reply.error(404, "NOT_FOUND") else Reply.noContent()
        }
    }

    /** MarketingPreferencesApi, RefundApi, RoktIntegrationApi, InstalmentsPlansApi, RegionIdApi, ComposablePageRestClient. */
    private fun preferencesRefundsAndPartners(server: LocalServer, s: ShopState) {
        // NotificationPreferencesDto { sections: [SectionDto { id, titleText?, headerText?, isRetailerManaged, externalManagementUrl?, groups: [GroupDto { titleText?, subtitleText?, badge?, preferences: [PreferenceDto { id, checkboxText?, descriptionText?, isChecked, properties? }] }], footers }] }
        fun section(id: String = "marketing") = obj("id" to id, "titleText" to "Marketing", "isRetailerManaged" to false,
            "groups" to listOf(obj("titleText" to "Offers", "preferences" to s.marketingPreferences.map { obj("id" to it.id, "checkboxText" to it.label, "isChecked" to it.checked) })),
            "footers" to emptyList<Any>())
        server.get("v3/marketing-preferences-view") { Reply.ok(obj("sections" to listOf(section()))) }
        server.get("v2/marketing-preferences-view") { Reply.ok(obj("sections" to listOf(section()))) }
        server.get("v3/marketing-preferences-view/sections/{sectionId}") { c ->
            val id = c.path("sectionId")
            if (id == "marketing" || id == "onboarding-marketing") Reply.ok(section(id)) else Reply.error(404, "NOT_FOUND")
        }
        // UpdatePreferencesDto { preferencesToUpdate: [{ preferenceId, isChecked }] }
        server.put("v1/marketing-preferences-view") { c ->
            c.body.field("preferencesToUpdate")?.list()?.forEach { u ->
                s.marketingPreferences.firstOrNull { it.id == u.string("preferenceId") }?.checked = u.bool("isChecked") ?: false
            }
            Reply.noContent()
        }

        // RefundRequestCreationViewDto { availableItems: [...], refundReasonsPerCategory: [{ categoryId, categoryDescription?, reasons: [{ reasonId, reasonDescription? }] }] }
        fun available(o: ShopState.Order, productId: String) = (o.lines[productId] ?: 0) - s.refundRequests.filter { it.orderId == o.id && it.productId == productId }.sumOf { it.quantity }
        fun netGross(amount: BigDecimal) = obj("net" to money(amount), "gross" to money(amount))
        server.get("v1/orders/{orderId}/new-refund-request-view") { c ->
            val o = s.orders.firstOrNull { it.id == c.path("orderId") } ?: return@get Reply.error(404, "NOT_FOUND")
            val items = o.lines.keys.mapNotNull { id -> s.product(id)?.let { p -> p to available(o, id) } }.filter { it.second > 0 }.map { (p, q) ->
                obj("itemId" to "${o.id}:${p.id}", "productId" to p.id, "price" to obj("net" to money(p.price), "gross" to money(p.price), "averageHint" to false),
                    "availableQuantity" to q, "availableRefundables" to listOf(obj("refundableId" to "${o.id}:${p.id}:item", "refundableAmount" to money(p.price), "price" to netGross(p.price))),
                    "productName" to p.name, "productImageIds" to listOf(p.imageId), "retailerProductId" to p.id)
            }
            Reply.ok(obj("availableItems" to items, "refundReasonsPerCategory" to s.refundReasons.map { (cat, reasons) ->
                obj("categoryId" to cat, "categoryDescription" to cat, "reasons" to reasons.map { obj("reasonId" to it, "reasonDescription" to it) })
            }))
        }
        // CreateRefundRequestDto { requestedItems: [{ productId, requestedQuantity, requestedRefundableIds, refundReason { categoryId, reasonId, reasonNote? } }] } → { duration { value, unit } }
        server.post("v1/orders/{orderId}/refund-requests") { c ->
            val o = s.orders.firstOrNull { it.id == c.path("orderId") } ?: return@post Reply.error(404, "NOT_FOUND")
            val asked = c.body.field("requestedItems")?.list().orEmpty()
            if (asked.isEmpty()) return@post Reply.error(400, "INVALID_FORM")
            for (item in asked) {
                val id = item.string("productId") ?: return@post Reply.error(400, "INVALID_FORM")
                val reason = item.field("refundReason")
                if (s.refundReasons[reason?.string("categoryId")]?.contains(reason?.string("reasonId")) != true) return@post Reply.error(400, "INVALID_FORM")
                if ((item.int("requestedQuantity") ?: 0) !in 1..available(o, id)) return@post Reply.error(400, "INVALID_FORM")
            }
            asked.forEach { item -> val reason = item.field("refundReason")!!
                s.refundRequests += ShopState.RefundRequest(ShopState.newId("rr"), o.id, item.string("productId")!!, item.int("requestedQuantity")!!,
                    reason.string("categoryId")!!, reason.string("reasonId")!!, reason.string("reasonNote"))
            }
            Reply.ok(obj("duration" to obj("value" to 3, "unit" to "WORKING_DAYS")))
        }
        // MobileRefundAmountCalculationRequest { selectedItems: [{ itemId, productId, selectedQuantity, availableRefundables }], deliveryDateTime } → RefundAmountCalculationResponseDto
        server.post("v1/order-refund-request-summary-view") { c ->
            var total = BigDecimal.ZERO
            val selected = c.body.field("selectedItems")?.list().orEmpty().map { item ->
                val qty = BigDecimal(item.int("selectedQuantity") ?: 0)
                val refundables = item.field("availableRefundables")?.list().orEmpty().map { r ->
                    val amount = BigDecimal(r.field("refundableAmount")?.string("amount") ?: "0") * qty
                    total += amount
                    obj("refundableId" to r.string("refundableId"), "refundableAmount" to money(amount), "price" to netGross(amount))
                }
                obj("itemId" to item.string("itemId"), "selectedRefundables" to refundables)
            }
            Reply.ok(obj("selectedItems" to selected, "refundValueBreakdown" to obj("taxComponents" to emptyList<Any>(), "net" to money(total), "gross" to money(total), "displayAmount" to money(total))))
        }

        // RoktPlacementAttributesDto { email, firstName, lastName, country, billingzip, language, currency, amount, cartitems: [{ productName, price, majorCat }], customertype }
        fun rokt(lines: Map<String, Int>, c: Call): Reply {
            val u = s.customer
            return Reply.ok(obj("email" to u.username, "firstName" to u.firstName, "lastName" to u.fullName.substringAfter(' ', ""), "country" to "GB",
                "billingzip" to s.addresses.firstOrNull()?.postcode.orEmpty(), "language" to (c.headers["accept-language"] ?: "en"), "currency" to ShopState.CURRENCY,
                "amount" to s.basketTotal(lines).setScale(2).toPlainString(),
                "cartitems" to lines.keys.mapNotNull { s.product(it) }.map { obj("productName" to it.name, "price" to it.price.toPlainString(), "majorCat" to "grocery") },
                "customertype" to if (s.orders.isEmpty()) "new" else "returning"))
        }
        server.get("v1/integration/rokt/orderSummary") { c -> rokt(s.basket, c) }
        server.get("v1/integration/rokt/orderConfirmation") { c ->
            val o = s.orders.firstOrNull { it.id == c.query["orderId"] } ?: return@get Reply.error(404, "NOT_FOUND")
            rokt(o.lines, c)
        }

        // FinancingPlansRequestDto { retailerFinancingPlanIds, amount } → CalculatedFinancingPlansResponseDto { calculatedFinancingPlans, fixedFinancingPlans }
        server.post("v2/financing-plans/calculate/plans") { c ->
            val amount = c.body.string("amount")?.toBigDecimalOrNull() ?: return@post Reply.error(400, "INVALID_FORM")
            val ids = c.body.field("retailerFinancingPlanIds")?.list().orEmpty().map { it.toString().trim('"') }
            Reply.ok(obj("fixedFinancingPlans" to emptyList<Any>(), "calculatedFinancingPlans" to ids.mapNotNull { id -> s.financingPlans[id]?.let { id to it } }.map { (id, months) ->
                obj("retailerFinancingPlanId" to id, "displayName" to "$months months", "monthlyAmount" to money(amount.divide(BigDecimal(months), 2, java.math.RoundingMode.UP)),
                    "totalAmount" to money(amount), "offerAvailabilityEnd" to time(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).plusDays(30).withNano(0)),
                    "interestRates" to listOf(obj("name" to "APR", "value" to "0%", "accessibilityLabel" to "0 percent")), "commissionFee" to money(BigDecimal.ZERO), "period" to months)
            }))
        }

        // HEAD: chooses the retailer region (no body)
        server.route("HEAD", "v1/regions/retailer/{retailerRegionId}") { c ->
            val id = c.path("retailerRegionId")
            s.region = ShopState.Region(s.region?.regionId ?: id, id, "Region $id")
            Reply.noContent()
        }
        // ComposablePagesDto { composablePageLayouts: [] }: no layouts held
        server.get("v1/composable-page-layouts") { Reply.ok(obj("composablePageLayouts" to emptyList<Any>())) }
    }

    /** SlotApi3 (slot grid) and SlotApi (next available, booking, extend, cancel): not in the build yet, served for when they come in. */
    private fun slots(server: LocalServer, s: ShopState) {
        fun window(x: ShopState.Slot) = obj("startTime" to time(x.start), "endTime" to time(x.end))
        fun address(id: String?) = (s.addresses.firstOrNull { it.id == id } ?: s.addresses.firstOrNull())?.let {
            obj("addressId" to it.id, "address" to "${it.line1}, ${it.town}, ${it.postcode}", "additionalInformation" to null, "nickname" to null, "primary" to (it == s.addresses.first()))
        }
        fun region() = s.region?.let { obj("regionId" to it.regionId, "retailerRegionId" to it.retailerRegionId, "retailerRegionName" to it.retailerRegionName) }
        // SlotsSchemaResponse { timeZoneId, minimumOrderValue, checkoutGroupsChanged, carriers: [CarrierDto { carrierDetails, gridSlots: [{ day, slots: [SlotDto] }], featuredSlots, slotPeriods, timeWindows, daysMapping, badgeDetails }] }
        server.get("v3/delivery-destinations/{deliveryDestinationId}/slots") { c ->
            // an address or a store to collect from
            if ((s.addresses + s.collectionPoints).none { it.id == c.path("deliveryDestinationId") }) return@get Reply.error(404, "NOT_FOUND")
            val days = c.query["numberOfDays"]?.toIntOrNull()
            val byDay = s.slots.groupBy { it.start.toLocalDate() }.entries.let { if (days != null) it.take(days) else it }
            val grid = byDay.map { (day, list) -> obj("day" to day.toString(), "slots" to list.map { gridSlot(s, it) }) }
            val times = s.slots.map { it.start.toLocalTime() to it.end.toLocalTime() }.distinct()
            Reply.ok(obj("timeZoneId" to "UTC", "minimumOrderValue" to money(BigDecimal(s.config["MinimumOrderValue"] ?: "0")), "checkoutGroupsChanged" to false,
                "carriers" to listOf(obj("carrierDetails" to emptyList<Any>(), "gridSlots" to grid, "featuredSlots" to emptyList<Any>(), "slotPeriods" to emptyList<Any>(),
                    "timeWindows" to times.map { (a, b) -> obj("from" to a.toString(), "to" to b.toString()) },
                    "daysMapping" to byDay.map { (day, list) -> obj("day" to day.toString(), "slotListingId" to "listing-$day", "slotIds" to list.map { it.id }) },
                    "badgeDetails" to emptyList<Any>()))))
        }
        // NextAvailableSlotResponseDto { slot: SlotV2Dto { slotId?, type, slotWindow? }, delivery { address: SlotAddressDto, deliveryMethod } }
        server.get("v4/slot/next-available") { c ->
            val x = s.slots.firstOrNull { it.capacity > 0 } ?: return@get Reply.error(404, "NO_SLOTS")
            Reply.ok(obj("slot" to obj("slotId" to x.id, "type" to "STANDARD", "slotWindow" to window(x)),
                "delivery" to obj("address" to address(c.query["deliveryDestinationId"]), "deliveryMethod" to "HOME_DELIVERY")))
        }
        // BookSlotRequestDto { deliveryDestinationId, slotId, ... } → SlotPreBookedDto { slot: SlotBookedV2Dto, prevSlot?, minimumCheckoutThresholdData }
        fun booked(x: ShopState.Slot, addressId: String?) = obj("slotId" to x.id, "type" to "STANDARD", "deliveryMethod" to "HOME_DELIVERY", "region" to region(),
            "address" to address(addressId), "expiryTime" to s.bookingExpiry?.let { time(it) }, "slotWindow" to window(x), "latestEditableTime" to time(x.start.minusHours(12)))
        server.post("v4/slot") { c ->
            val x = s.slots.firstOrNull { it.id == c.body.string("slotId") } ?: return@post Reply.error(404, "SLOT_NOT_FOUND")
            if (x.capacity <= 0) return@post Reply.error(412, "SLOT_NOT_DELIVERABLE")
            val previous = s.slots.firstOrNull { it.id == s.bookedSlotId }
            val addressId = c.body.string("deliveryDestinationId")
            s.bookedSlotId = x.id
            s.bookingExpiry = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).plusHours(2).withNano(0)
            val minimum = money(BigDecimal(s.config["MinimumOrderValue"] ?: "0"))
            // basket lines out of stock (s.unavailable) can't come in the slot: the booking waits as a draft for the customer's
            // confirmation (v2/slot/change/confirm), without them
            val out = s.basket.filterKeys { it in s.unavailable }.mapNotNull { (id, q) -> s.product(id)?.let { obj("product" to productDto(s, it), "missingAmount" to q, "unavailableReason" to "OUT_OF_STOCK") } }
            val draft = if (out.isEmpty()) null else obj("itemPriceAfterPromos" to money(s.basketTotal(s.basket.filterKeys { it !in s.unavailable })), "hasTotalChanged" to true,
                "otherCheckoutGroupsChanged" to false, "hasRegionChanged" to false, "unavailableItems" to out, "invalidVouchers" to emptyList<Any>(), "draftBasketId" to "draft-${x.id}")
            Reply.ok(obj("slot" to booked(x, addressId), "prevSlot" to previous?.let { booked(it, addressId) }, "confirmationData" to draft,
                "minimumCheckoutThresholdData" to obj("originalMinimumCheckoutThreshold" to minimum, "minimumCheckoutThreshold" to minimum, "minimumCheckoutThresholdChanged" to false)))
        }
        server.post("v3/slot/extend") {
            if (s.bookedSlotId == null) return@post Reply.error(412, "NO_BOOKED_SLOT")
            s.bookingExpiry = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).plusHours(2).withNano(0)
            Reply.noContent()
        }
        server.put("v1/slot/cancel") { s.bookedSlotId = null; s.bookingExpiry = null; Reply.noContent() }
    }

    /** EventsApi, SessionRepository (analytics), SlotAnalyticsService, marketing preferences: posts kept in the event log. */
    private fun analytics(server: LocalServer, s: ShopState) {
        val keep: (Call) -> Reply = { c -> s.events += c.body; Reply.noContent() }
        server.post("v1/events", keep)
        server.post("v1/analytics", keep)
        server.post("v2/slot/analytics/seen", keep)
        server.put("v1/marketing-preferences/{preferenceId}/devices/{deviceId}", keep)
        server.put("v1/marketing-preferences/{preferenceId}/customers/current", keep)
        server.put("v1/marketing-preferences/customers/current/device-customer-mapping", keep)
    }

    // LightCartDto { cartId, checkoutCorrelationId, region, deliveryDestinationId?, isCheckedOut, isOrderEdit, defaultCheckoutGroup, activeCheckoutGroup?, totals, items, ..., orderEditExpired }; while an order is edited, its
    // checkout group's orderId is that order's; the group's delivery is the booked slot (DeliveryDto, with the booking's expiryTime)
    internal fun lightCart(s: ShopState): JsonObject {
        val total = s.basketTotal()
        val minimum = BigDecimal(s.config["MinimumOrderValue"] ?: "0")
        val group = obj("orderId" to (s.editingOrderId ?: s.cartId), "checkoutRestrictions" to if (total < minimum) listOf("NotReachedThreshold") else emptyList(),
            "minimumCheckoutThreshold" to money(minimum), "remainingAmountToThreshold" to money((minimum - total).max(BigDecimal.ZERO)),
            "shippingGroupType" to "DELIVERY", "isEditEligible" to false, "delivery" to CheckoutRoutes.delivery(s))
        val totals = obj("savingsPrice" to money(BigDecimal.ZERO), "itemPriceAfterPromos" to money(total), "itemsRetailPrice" to money(total))
        val r = s.region
        return obj("cartId" to s.cartId, "checkoutCorrelationId" to "checkout-${s.cartId}", "region" to r?.let { obj("regionId" to it.regionId, "retailerRegionId" to it.retailerRegionId, "retailerRegionName" to it.retailerRegionName) },
            "deliveryDestinationId" to (s.deliveryDestinationId ?: s.addresses.firstOrNull()?.id), "isCheckedOut" to false, "isOrderEdit" to (s.editingOrderId != null),
            "defaultCheckoutGroup" to group, "activeCheckoutGroup" to group, "totals" to totals,
            "items" to s.basket.map { (id, q) -> obj("productId" to id, "retailerProductId" to id, "quantity" to q) },
            "activeCheckoutGroupTotals" to totals, "orderEditExpired" to false)
    }

    /** SlotDto of the slot grid { slotId, slotWindow, deliveryPrice, attributes, badges }: Available while it has a place, Booked, Ordered. */
    internal fun gridSlot(s: ShopState, x: ShopState.Slot): JsonObject {
        val attributes = listOfNotNull(if (x.capacity > 0) "Available" else null, if (x.id == s.bookedSlotId) "Booked" else null,
            if (s.orders.any { it.slot.id == x.id && it.status != "CANCELLED" }) "Ordered" else null)
        return obj("slotId" to x.id, "slotWindow" to obj("startTime" to time(x.start), "endTime" to time(x.end)),
            "deliveryPrice" to money(BigDecimal(s.config["DeliveryPrice"] ?: "0")), "attributes" to attributes, "badges" to emptyList<Any>())
    }

    /** ProductDto (required fields, the rest left out as null); ratingSummary from the reviews held. */
    internal fun productDto(s: ShopState, p: ShopState.Product): JsonObject {
        val reviews = s.reviews[p.id].orEmpty()
        return obj("retailerProductId" to p.id, "productId" to p.id, "description" to p.description, "available" to (p.id !in s.unavailable),
            "price" to obj("each" to money(p.price), "raw" to money(p.price), "per" to null), "promotions" to emptyList<Any>(), "ageRestriction" to 0,
            "timeRestricted" to false, "isFavorite" to (p.id in s.favourites), "isVerifiedPurchase" to s.orders.any { p.id in it.lines }, "iconAttributes" to emptyList<Any>(), "isInShoppingList" to s.shoppingLists.any { p.id in it.productIds },
            "isPersonalized" to false, "featured" to false, "icons" to emptyList<Any>(), "numberOfAlternatives" to
                if (p.id in s.unavailable) s.categories.filter { p.id in it.productIds }.flatMap { it.productIds }.toSet().minus(p.id).size else 0, "categoryPath" to emptyList<Any>(),
            "taxCodesDisplayNames" to emptyList<Any>(), "imageIds" to listOf(p.imageId), "quantity" to s.basket[p.id], "retailerFinancingPlanIds" to s.productFinancingPlans[p.id].orEmpty(),
            "regular" to s.regulars[p.id]?.let { (f, q) -> obj("frequency" to f, "quantity" to q) },
            "ratingSummary" to if (reviews.isEmpty()) null else obj("overallRating" to "%.1f".format(java.util.Locale.ROOT, reviews.map { it.rating }.average()), "count" to reviews.size))
    }

    /** LoyaltyAmountDto { units, money, display }: one unit a pound spent on the orders placed, a unit worth a penny. */
    private fun loyalty(s: ShopState): JsonObject {
        val units = s.loyaltyUnits()
        return obj("units" to units, "money" to money(BigDecimal(units).movePointLeft(2)), "display" to "UNITS")
    }

    /** The stand-in's own address as the request reached it (for the URIs it hands out). */
    internal fun Call.localBase(): String = "http://" + (headers["host"] ?: "127.0.0.1") + "/"
}
