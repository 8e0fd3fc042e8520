/*
 * Stand-in server (not the project's own code): the state the stand-in keeps and works on:
 * catalogue, basket, slots, orders, addresses, payment methods, customer, config and feature flags,
 * preferences, device and sign-in tokens. Handlers in ShopRoutes read and change it; nothing is canned.
 */
package localserver

import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

class ShopState {

    data class Product(val id: String, val name: String, val description: String, val price: BigDecimal, val imageId: String)

    data class Slot(val id: String, val start: ZonedDateTime, val end: ZonedDateTime, var capacity: Int)

    data class Address(val id: String, val line1: String, val town: String, val postcode: String, val lat: Double? = null, val lon: Double? = null)

    /** [threeDs]: a card whose payments the stand-in sends through a 3-D Secure challenge (v2/checkout, v3/orders/update-payment). */
    data class PaymentMethod(val id: String, val type: String, val label: String, val threeDs: Boolean = false)

    data class Order(
        val id: String,
        val regionId: String,
        var slot: Slot,
        val addressId: String?,
        val paymentMethodId: String?,
        val lines: LinkedHashMap<String, Int>,
        var editable: Boolean = true,
        var status: String = "FUTURE",
        /** Ordered product id → the product picked in its place. */
        val substitutes: LinkedHashMap<String, String> = linkedMapOf(),
    )

    data class Customer(
        val firstName: String,
        val fullName: String,
        val username: String,
        val retailerCustomerId: String,
        val instantShopAvailable: Boolean,
    )

    data class Tab(val id: String, val label: String, val targetUri: String, val isDefault: Boolean)

    data class StaticPage(val id: String, val name: String, val type: String?, val title: String, val html: String)

    data class DeliveryPreference(val text: String, val description: String, val key: String, var value: String)

    data class QuickCart(val id: String, val orderId: String, val productId: String)

    data class Region(val regionId: String, val retailerRegionId: String, val retailerRegionName: String)

    val catalogue = mutableListOf(
        Product("p-1001", "Apples", "Apples, loose, per kg", BigDecimal("2.10"), "img-1001"),
        Product("p-1002", "Apple juice", "Apple juice, 1 litre", BigDecimal("1.60"), "img-1002"),
        Product("p-1003", "Bananas", "Bananas, bunch of 5", BigDecimal("0.95"), "img-1003"),
        Product("p-1004", "Bread", "White bread, 800 g", BigDecimal("1.25"), "img-1004"),
        Product("p-1005", "Butter", "Salted butter, 250 g", BigDecimal("2.35"), "img-1005"),
        Product("p-1006", "Milk", "Semi-skimmed milk, 2 litres", BigDecimal("1.55"), "img-1006"),
        Product("p-1007", "Eggs", "Free range eggs, 6 pack", BigDecimal("2.20"), "img-1007"),
        Product("p-1008", "Cheddar", "Mature cheddar, 400 g", BigDecimal("3.80"), "img-1008"),
        Product("p-1009", "Tomatoes", "Vine tomatoes, 6 pack", BigDecimal("1.90"), "img-1009"),
        Product("p-1010", "Pasta", "Penne pasta, 500 g", BigDecimal("0.85"), "img-1010"),
    )

    /** Config properties (name → value) as the config endpoint lists them; empty makes every getter use its default. */
    val config = linkedMapOf<String, String>()
    var region: Region? = Region("1", "1", "Region 1")

    /** Names of the enabled feature flags. */
    val features = linkedSetOf<String>()

    /** Experiments by key: enabled and variation. */
    val experiments = linkedMapOf<String, Pair<Boolean, String>>()

    val tabs = mutableListOf(
        Tab("home", "Home", "app://home", true),
        Tab("offers", "Offers", "app://offers", false),
        Tab("favourites", "Favourites", "app://favourites", false),
    )

    /** Menu campaigns of the browse page, each with its items: (name, the link the item opens). */
    data class MenuCampaign(val id: String, val name: String, val items: List<Pair<String, String>>)
    val menuCampaigns = mutableListOf<MenuCampaign>()

    var customer = Customer("Alex", "Alex Sample", "alex@localhost", "c-1", true)

    val addresses = mutableListOf(Address("a-1", "1 Sample Street", "Sampletown", "AB1 2CD", 51.50, -0.12))

    /** Stores a customer can collect from (CUSTOMER_COLLECTION delivery locations). */
    val collectionPoints = mutableListOf(
        Address("store-1", "Sampletown Store, 10 High Street", "Sampletown", "AB1 3EF", 51.52, -0.10),
        Address("store-2", "Otherton Store, 2 Market Square", "Otherton", "CD4 5GH", 51.80, -0.40),
    )

    /**
     * Delivery propositions: a scheduled one (booked slots) and a fast one (on demand, within [fastRadiusKm] of a store), each
     * served from a region of its own (the default region "1" is the scheduled one's).
     */
    data class Proposition(val id: UUID, val type: String, val method: String, val isDefault: Boolean, val name: String, val description: String, val regionId: String)
    val propositions = mutableListOf(
        Proposition(UUID.fromString("00000000-0000-0000-0000-000000000001"), "SCHEDULED", "HOME_DELIVERY", true, "Scheduled delivery", "Choose a delivery slot", "1"),
        Proposition(UUID.fromString("00000000-0000-0000-0000-000000000002"), "FAST", "HOME_DELIVERY", false, "Fast delivery", "Delivered within the hour", "2"),
    )
    var fastRadiusKm = 10.0
    var fastDeliveryMinutes = 45

    /** The customer's chosen delivery destination (an address or store id) and proposition. */
    var deliveryDestinationId: String? = null
    var propositionId: UUID? = null

    /** The address directory that an address lookup by search term searches (besides the stores). */
    val directory = mutableListOf(
        Address("d-1", "12 Station Road", "Sampletown", "AB1 4XY", 51.51, -0.11),
        Address("d-2", "3 Mill Lane", "Sampletown", "AB2 7QR", 51.49, -0.14),
        Address("d-3", "8 Church Street", "Otherton", "CD4 6JK", 51.80, -0.41),
    )

    /** Promotions: groups of products, each asking for a quantity (buy [requiredQuantity] of any of [productIds]). */
    data class PromotionGroup(val requiredQuantity: Int, val productIds: List<String>, val name: String? = null)
    data class Promotion(val id: String, val short: String, val long: String, val saving: String, val type: String, val groups: List<PromotionGroup>)
    val promotions = mutableListOf(
        Promotion("promo-breakfast", "Bread and butter for 3.00", "Any bread with any butter for 3.00", "0.60", "MULTI_BUY", listOf(
            PromotionGroup(1, listOf("p-1004"), "Bread"), PromotionGroup(1, listOf("p-1005"), "Butter"))),
        Promotion("promo-fruit", "3 for 2 on fruit", "Buy 3 pieces of fruit, pay for 2", "", "MULTI_BUY", listOf(
            PromotionGroup(3, listOf("p-1001", "p-1003", "p-1009"), "Fruit"))),
    )
    /** Order promotions the checkout summary offers to choose (id to name; none until one is added), and those chosen for the order. */
    val orderPromotions = mutableMapOf<String, String>()
    val chosenOrderPromotions = linkedSetOf<String>()

    /** Shops in the shop, by url key: name, label and the products shown. */
    /** [menu]: its navigation bar's links (label to link), the menu its page offers (v2). */
    data class ShopInShop(val urlKey: String, val name: String, val label: String?, val productIds: List<String>, val menu: Map<String, String> = emptyMap())
    val shopsInShop = mutableListOf(
        ShopInShop("dairy", "Dairy", "Dairy and eggs", listOf("p-1005", "p-1006", "p-1007", "p-1008")),
        ShopInShop("bakery", "Bakery", null, listOf("p-1004")),
    )

    /** Coupons: id, the promotion it stands for, percent off as a fraction (0.1 is 10%; cash off when null), until when. */
    data class Coupon(val id: String, val promotionId: String, val name: String, val percent: String?, val cash: java.math.BigDecimal?, val activeTo: ZonedDateTime?)
    val coupons = mutableListOf(
        Coupon("coupon-1", "promo-breakfast", "10% off breakfast", "0.1", null, ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS).plusDays(14)),
    )

    /** Delivery options chosen per order: drop-off, entry instruction, delivery asset ids and the note for the driver. */
    data class DeliveryOptions(var dropOffId: String? = null, var entryId: String? = null, var assetId: String? = null, var note: String? = null)
    val deliveryOptions = linkedMapOf<String, DeliveryOptions>()

    /** The placed order whose lines the basket holds while it is being edited. */
    var editingOrderId: String? = null

    /** Areas (address search by area): id, city, community, postal code, position. */
    data class Area(val id: String, val city: String, val community: String, val postalCode: String, val lat: Double, val lon: Double)
    val areas = mutableListOf(
        Area("area-1", "Sampletown", "Old Town", "AB1", 51.50, -0.12),
        Area("area-2", "Sampletown", "Riverside", "AB2", 51.49, -0.14),
        Area("area-3", "Otherton", "Market", "CD4", 51.80, -0.40),
    )

    /** The customer's phone number (the contact-details form shows it with the customer's username as email). */
    var phone = "07000000000"

    /** Product reviews: product id -> reviews, newest last; the review ids the customer found helpful; the addresses of a review's photos. */
    data class Review(val id: String, val rating: Int, val headline: String, val comments: String?, val nickname: String, val created: ZonedDateTime,
                      val verifiedBuyer: Boolean, var helpfulVotes: Int = 0, var customerFoundHelpful: Boolean = false, val photos: List<String> = emptyList())
    val reviews = linkedMapOf<String, MutableList<Review>>()
    /** Products out of stock (their cards offer the other products of their categories as alternatives). */
    val unavailable = linkedSetOf<String>()

    /** Natural-language search: example requests the app offers. */
    val nlSuggestions = mutableListOf("Breakfast for two", "Apples and cheddar", "Pasta with tomatoes")

    /** Content experience (sponsored content) user ids handed out. */
    val contentExperienceUserIds = linkedSetOf<String>()
    val paymentMethods = mutableListOf(PaymentMethod("pm-1", "CARD", "Card ending 1111"))

    /** Payment providers a payment method can be added with: type, title, subtitle, whether it uses a card form. */
    data class PaymentProvider(val type: String, val title: String, val subtitle: String, val usesCardForm: Boolean)
    val paymentProviders = mutableListOf(PaymentProvider("CARD", "Card", "Debit or credit card", true))

    /** The customer's favourite products (ids), in the order added. */
    val favourites = linkedSetOf<String>()

    /** Shopping lists: id, name, product ids, when last changed. */
    data class ShoppingList(val id: String, var name: String, val productIds: MutableList<String>, var updated: ZonedDateTime)
    val shoppingLists = mutableListOf<ShoppingList>()

    /** Recipes: ingredients as (shown text, catalogue search term), method steps; collections of recipes; the ids the customer saved. */
    data class Recipe(val id: String, val title: String, val description: String, val author: String, val published: ZonedDateTime, val servings: Int,
                      val prepMinutes: Int, val cookingMinutes: Int, val ingredients: List<Pair<String, String>>, val steps: List<String>)
    data class RecipeCollection(val id: String, val title: String, val description: String, val recipeIds: List<String>)
    val recipes = mutableListOf(
        Recipe("r-1", "Tomato pasta", "Penne in a quick tomato sauce", "Sample Kitchen", ZonedDateTime.of(2026, 1, 10, 9, 0, 0, 0, ZoneOffset.UTC), 2, 10, 15,
            listOf("200 g penne pasta" to "pasta", "4 vine tomatoes" to "tomatoes", "20 g butter" to "butter"),
            listOf("Boil the pasta.", "Soften the chopped tomatoes in the butter.", "Stir the pasta into the sauce.")),
        Recipe("r-2", "Cheese on toast", "Mature cheddar melted on toast", "Sample Kitchen", ZonedDateTime.of(2026, 2, 3, 9, 0, 0, 0, ZoneOffset.UTC), 1, 5, 5,
            listOf("2 slices of bread" to "bread", "60 g mature cheddar" to "cheddar"),
            listOf("Toast the bread.", "Cover with grated cheddar and grill until it melts.")),
        Recipe("r-3", "Apple and banana smoothie", "Fruit blended with milk", "Sample Kitchen", ZonedDateTime.of(2026, 3, 8, 9, 0, 0, 0, ZoneOffset.UTC), 2, 5, 0,
            listOf("1 apple" to "apples", "1 banana" to "bananas", "300 ml milk" to "milk"),
            listOf("Blend everything until smooth.")),
    )
    val recipeCollections = mutableListOf(
        RecipeCollection("rc-quick", "Quick meals", "Ready in 30 minutes or less", listOf("r-1", "r-2")),
        RecipeCollection("rc-breakfast", "Breakfast", "To start the day", listOf("r-2", "r-3")),
    )
    val savedRecipeIds = linkedSetOf<String>()
    /** The meal assistant's conversations (ids handed out by its start-chat). */
    val mealChats = linkedSetOf<String>()

    /** Orders whose payment failed (order id → when), and the card-form tokens handed out to pay them again (token → order id). */
    val failedPayments = linkedMapOf<String, ZonedDateTime>()
    val paymentTokens = linkedMapOf<String, String>()

    /** The customer's own words on an address (address id → nickname, notes, additional information), the billing address, and how far from a store is delivered to. */
    data class AddressNote(var nickname: String? = null, var notes: String? = null, var additionalInformation: String? = null)
    val addressNotes = linkedMapOf<String, AddressNote>()
    var billingAddress: kotlinx.serialization.json.JsonObject? = null
    var deliveryRadiusKm = 50.0

    /** The catalogue's categories: a top category holds sub-categories, a sub-category holds products. */
    data class Category(val id: String, val name: String, val parentId: String?, val productIds: List<String> = emptyList())
    val categories = mutableListOf(
        Category("fresh", "Fresh food", null), Category("cupboard", "Food cupboard", null),
        Category("fruit", "Fruit and vegetables", "fresh", listOf("p-1001", "p-1003", "p-1009")),
        Category("dairy", "Dairy and eggs", "fresh", listOf("p-1005", "p-1006", "p-1007", "p-1008")),
        Category("bakery", "Bakery", "fresh", listOf("p-1004")),
        Category("drinks", "Drinks", "cupboard", listOf("p-1002")),
        Category("pasta", "Pasta and rice", "cupboard", listOf("p-1010")),
    )

    /**
     * The active basket's checkout: loyalty units redeemed (a unit is worth a penny), vouchers (code, amount off from a minimum spend) and the
     * ones applied, gift cards (number, pin, balance) and the ones applied, payment checks held (id → amount) and applied, the payment method group.
     */
    var loyaltyUnitsRedeemed = 0L
    data class Voucher(val code: String, val id: String, val off: BigDecimal, val minimumSpend: BigDecimal, val promoIds: List<String>)
    val vouchers = mutableListOf(Voucher("SAVE5", "voucher-1", BigDecimal("5.00"), BigDecimal("30.00"), emptyList()))
    val appliedVoucherIds = linkedSetOf<String>()
    var voucherConsent = false
    data class GiftCard(val number: String, val pin: String, var balance: BigDecimal, val fundingInstrumentId: String)
    val giftCards = mutableListOf(GiftCard("6000000000001234", "1234", BigDecimal("20.00"), "giftcard-1"))
    val appliedGiftCards = linkedSetOf<String>()
    val paymentChecks = linkedMapOf<String, BigDecimal>()
    val appliedPaymentChecks = linkedSetOf<String>()
    var paymentMethodGroupId: String? = null

    /** Units earned: one a pound spent on the orders placed. */
    fun loyaltyUnits(): Long = orders.fold(BigDecimal.ZERO) { sum, o -> sum + basketTotal(o.lines) }.toLong()

    /** Regulars: product id → how often (WEEKLY, FORTNIGHTLY, MONTHLY, TWO_MONTHLY) and how many. */
    val regulars = linkedMapOf<String, Pair<String, Int>>()

    /** Products of a category and its sub-categories. */
    fun categoryProducts(id: String): List<String> =
        categories.filter { it.id == id }.flatMap { it.productIds } + categories.filter { it.parentId == id }.flatMap { categoryProducts(it.id) }

    val slots: MutableList<Slot> = run {
        val day = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS).plusDays(1)
        (0 until 3).flatMap { d ->
            listOf(9, 13, 17).map { h ->
                val start = day.plusDays(d.toLong()).plusHours(h.toLong())
                Slot("s-${d + 1}-$h", start, start.plusHours(2), 5)
            }
        }.toMutableList()
    }

    /** The slot the basket holds (booked, not yet ordered) and until when. */
    var bookedSlotId: String? = null
    var bookingExpiry: ZonedDateTime? = null

    /** The active basket: product id → quantity. */
    val basket = linkedMapOf<String, Int>()

    /** Products sold by weight (loose): their price in the basket is an estimate until they are weighed. */
    val weighed = mutableSetOf("p-1001")
    /** Pharmacy products: the checkout summary asks for the medical questionnaire while the basket holds one. */
    val pharmacy = mutableSetOf<String>()
    var cartId: String = newId("cart")

    /** Which delivery (shipping group type → its display name) brings a product; a product not listed comes with [DELIVERY]. */
    val deliveries = linkedMapOf(DELIVERY to "Groceries")
    val productDelivery = linkedMapOf<String, String>()

    val orders = mutableListOf<Order>()
    val quickCarts = linkedMapOf<String, QuickCart>()

    val staticPages = mutableListOf(
        StaticPage("terms", "Terms and conditions", "LEGAL", "Terms and conditions", "<p>Terms and conditions</p>"),
        StaticPage("privacy", "Privacy policy", "LEGAL", "Privacy policy", "<p>Privacy policy</p>"),
    )

    /** Search terms that lead straight to a page: term → target path. */
    val searchRedirects = linkedMapOf("offers" to "/offers")

    /** Customer preferences (accessibility settings and the like): key → value. */
    val customerPreferences = linkedMapOf<String, String>()
    val deliveryPreferences = mutableListOf(
        DeliveryPreference("Leave with a neighbour", "If nobody is at home", "LEAVE_WITH_NEIGHBOUR", "false"),
        DeliveryPreference("Ring the bell", "On arrival", "RING_BELL", "true"),
        DeliveryPreference("Pack raw meat and fish separately", "Raw products are bagged apart from the rest", "raw-produce-segregation", "false"),
    )

    /** Marketing preferences by id: label and whether ticked. */
    data class MarketingPreference(val id: String, val label: String, var checked: Boolean)
    val marketingPreferences = mutableListOf(
        MarketingPreference("email-offers", "Offers by email", false),
        MarketingPreference("push-offers", "Offers by notification", false),
    )

    /** Refund requests made: an order's product, the quantity asked for, the reason given and the review's status. */
    data class RefundRequest(val id: String, val orderId: String, val productId: String, val quantity: Int, val categoryId: String, val reasonId: String,
        val note: String?, var status: String = "PENDING", val created: ZonedDateTime = ZonedDateTime.now(ZoneOffset.UTC))
    val refundRequests = mutableListOf<RefundRequest>()
    /** Refund reasons by category. */
    val refundReasons = linkedMapOf("QUALITY" to listOf("DAMAGED", "SPOILED"), "MISSING" to listOf("NOT_DELIVERED"))

    /** Financing plans: id → number of monthly instalments. */
    val financingPlans = linkedMapOf("plan-3" to 3, "plan-6" to 6, "plan-12" to 12)
    /** Products sold on instalments: product id → the ids of the financing plans offered for it. */
    val productFinancingPlans = linkedMapOf<String, List<String>>()

    /** Device id → device token (sign-in stand-in), device id → model. */
    val deviceTokens = linkedMapOf<String, String>()
    val deviceModels = linkedMapOf<String, String>()

    /** Issued access token → refresh token; a logout revokes. */
    val accessTokens = linkedMapOf<String, String>()
    val pushTokens = linkedSetOf<String>()

    /** The support SDK's side: company, menus, chat and call sessions. */
    val support = SupportState()

    /** Analytics events and sessions the app posted. */
    val events = mutableListOf<kotlinx.serialization.json.JsonElement>()

    fun product(id: String): Product? = catalogue.firstOrNull { it.id == id }

    /** Products whose name or description holds [term] (any case); names that start with it come first. */
    fun search(term: String?): List<Product> {
        val t = term.orEmpty().trim().lowercase()
        if (t.isEmpty()) return catalogue.toList()
        return catalogue.filter { it.name.lowercase().contains(t) || it.description.lowercase().contains(t) }
            .sortedBy { if (it.name.lowercase().startsWith(t)) 0 else 1 }
    }

    fun basketTotal(lines: Map<String, Int> = basket): BigDecimal =
        lines.entries.fold(BigDecimal.ZERO) { sum, (id, qty) -> sum + (product(id)?.price ?: BigDecimal.ZERO) * BigDecimal(qty) }

    /** Sets a line's quantity (0 removes it); returns the quantity held after the change. */
    fun setQuantity(lines: MutableMap<String, Int>, productId: String, quantity: Int): Int {
        val max = config["MaxQuantityPerProduct"]?.toIntOrNull() ?: 99
        val q = quantity.coerceIn(0, max)
        if (q == 0) lines.remove(productId) else lines[productId] = q
        return q
    }

    /** Places the basket as an order in [slotId]: the order is listed, the slot loses one place, the basket empties. */
    fun placeOrder(slotId: String, addressId: String? = addresses.firstOrNull()?.id, paymentMethodId: String? = paymentMethods.firstOrNull()?.id): Order {
        require(basket.isNotEmpty()) { "BASKET_EMPTY" }
        val slot = slots.first { it.id == slotId }
        require(slot.capacity > 0) { "SLOT_NOT_DELIVERABLE" }
        slot.capacity--
        if (bookedSlotId == slotId) { bookedSlotId = null; bookingExpiry = null }
        val order = Order(newId("o"), region?.regionId ?: "1", slot, addressId, paymentMethodId, LinkedHashMap(basket))
        orders += order
        basket.clear()
        cartId = newId("cart")
        return order
    }

    companion object {
        const val CURRENCY = "GBP"
        /** The shipping group type of the regular grocery delivery. */
        const val DELIVERY = "DELIVERY"
        fun newId(prefix: String) = prefix + "-" + UUID.randomUUID().toString().substring(0, 8)
    }
}
