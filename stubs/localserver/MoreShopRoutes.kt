/*
 * Stand-in server (not the project's own code): further shop API endpoints (delivery locations and
 * propositions, delivery channels, areas, contact details, product reviews, natural-language search, content
 * experience events), with the paths and JSON shapes of the app's Retrofit interfaces and DTOs named beside each
 * group, working on ShopState.
 */
package localserver

import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject

object MoreShopRoutes {

    private fun time(t: ZonedDateTime) = t.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun register(server: LocalServer, s: ShopState) {
        delivery(server, s)
        areas(server, s)
        contactDetails(server, s)
        reviews(server, s)
        nlSearch(server, s)
        contentExperience(server, s)
        addressLookup(server, s)
        orders(server, s)
        promotions(server, s)
        shopInShop(server, s)
        slotsMore(server, s)
        checkout(server, s)
        ListRoutes.register(server, s)
    }

    /** Great-circle distance in kilometres. */
    internal fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    /** DeliveryApi (feature/address), DeliveryChannelApi (lib/slot): the customer's addresses and the stores to collect from. */
    private fun delivery(server: LocalServer, s: ShopState) {
        fun isStore(a: ShopState.Address) = a in s.collectionPoints
        fun location(id: String) = s.addresses.firstOrNull { it.id == id } ?: s.collectionPoints.firstOrNull { it.id == id }
        /** FAST is offered to a home address within the radius of a store. */
        fun fastReaches(a: ShopState.Address) = !isStore(a) && a.lat != null && a.lon != null &&
            s.collectionPoints.any { p -> p.lat != null && p.lon != null && km(a.lat, a.lon, p.lat, p.lon) <= s.fastRadiusKm }
        fun offered(a: ShopState.Address) = s.propositions.filter { it.type != "FAST" || fastReaches(a) }
        fun chosen(p: ShopState.Proposition) = if (s.propositionId != null) p.id == s.propositionId else p.isDefault
        // DeliveryLocationDto { address: DeliveryLocationAddressDto, timeZoneId, distance { unit, value }?, deliveryMethod, propositions: [CustomerPropositionDto { deliveryPropositionId, propositionType, regionId }] }
        fun locationDto(a: ShopState.Address, from: Pair<Double, Double>?): JsonObject {
            val regionId = s.region?.regionId
            return obj("address" to obj("addressId" to a.id, "address" to "${a.line1}, ${a.town}, ${a.postcode}", "primary" to (a == s.addresses.firstOrNull()),
                    "latitude" to a.lat, "longitude" to a.lon, "deliverableFromCurrentRegion" to true, "deliveryDestinationId" to a.id,
                    "isTemporaryDestination" to false, "regionId" to regionId),
                "timeZoneId" to "UTC",
                "distance" to if (from != null && a.lat != null && a.lon != null) obj("unit" to "km", "value" to km(from.first, from.second, a.lat, a.lon)) else null,
                "deliveryMethod" to if (isStore(a)) "CUSTOMER_COLLECTION" else "HOME_DELIVERY",
                "propositions" to offered(a).map { obj("deliveryPropositionId" to it.id.toString(), "propositionType" to it.type, "regionId" to it.regionId) })
        }
        // GetDeliveryLocationsDto { lat, lon } (optional) → List<DeliveryLocationDto>: the addresses for home delivery, the stores (nearest first) for collection
        server.post("v2/delivery/locations") { c ->
            val lat = c.body.field("lat")?.toString()?.toDoubleOrNull()
            val lon = c.body.field("lon")?.toString()?.toDoubleOrNull()
            val from = if (lat != null && lon != null) lat to lon else null
            val list = when (c.query["deliveryMethod"]) {
                "HOME_DELIVERY" -> s.addresses.toList()
                "CUSTOMER_COLLECTION" -> s.collectionPoints.sortedBy { p -> if (from != null && p.lat != null && p.lon != null) km(from.first, from.second, p.lat, p.lon) else 0.0 }
                null -> return@post Reply.error(400, "INVALID_FORM")
                else -> emptyList()
            }
            Reply.ok(arr(list.map { locationDto(it, from) }))
        }
        server.get("v2/delivery/locations/{deliveryDestinationId}") { c ->
            val a = location(c.path("deliveryDestinationId")) ?: return@get Reply.error(404, "NOT_FOUND")
            Reply.ok(locationDto(a, null))
        }
        // PropositionDetailsDto { name, alternativeName, shortDescription, iconUrl, darkIconUrl, iconDescription }: the proposition chosen for the destination
        fun details(p: ShopState.Proposition) = obj("name" to p.name, "shortDescription" to p.description)
        server.get("v1/proposition") { c ->
            val a = location(c.query["deliveryDestinationId"].orEmpty()) ?: return@get Reply.error(404, "NOT_FOUND")
            val p = offered(a).firstOrNull { chosen(it) } ?: offered(a).first()
            Reply.ok(details(p))
        }
        // List<SupportedPropositionDto { deliveryPropositionId, propositionType, deliveryMethod, isDefault, details }>
        server.get("v1/supported-propositions") {
            Reply.ok(arr(s.propositions.map { obj("deliveryPropositionId" to it.id.toString(), "propositionType" to it.type, "deliveryMethod" to it.method, "isDefault" to chosen(it), "details" to details(it)) }))
        }
        // List<SupportedPropositionV2Dto { ..., isPropositionAvailable, slotData: SlotDataDto { status, data: SlotDataDetailsDto { type, slotWindow?, onDemandProperties?, attributes } }? }>:
        // SCHEDULED holds the booked slot, else the first with a free place; FAST is on demand within the stores' radius
        server.get("v1/delivery-destinations/{deliveryDestinationId}/supported-propositions") { c ->
            val a = location(c.path("deliveryDestinationId")) ?: return@get Reply.error(404, "NOT_FOUND")
            val withSlot = c.query["shouldFetchSlot"] == "true"
            Reply.ok(arr(s.propositions.map { p ->
                val slotData = if (p.type == "FAST") {
                    if (fastReaches(a)) obj("status" to "PRESENT", "data" to obj("type" to "ON_DEMAND", "onDemandProperties" to obj("deliveryTimeInMinutes" to s.fastDeliveryMinutes, "collectionTimeInMinutes" to null), "attributes" to listOf("Available")))
                    else obj("status" to "NOT_AVAILABLE", "data" to null)
                } else {
                    val booked = s.slots.firstOrNull { it.id == s.bookedSlotId }
                    val slot = booked ?: s.slots.firstOrNull { it.capacity > 0 }
                    if (slot == null) obj("status" to "NOT_AVAILABLE", "data" to null)
                    else obj("status" to "PRESENT", "data" to obj("type" to "STANDARD", "slotWindow" to obj("startTime" to time(slot.start), "endTime" to time(slot.end)),
                        "attributes" to listOf(if (booked != null) "Booked" else "Available")))
                }
                obj("deliveryPropositionId" to p.id.toString(), "propositionType" to p.type, "deliveryMethod" to p.method, "isDefault" to chosen(p),
                    "isPropositionAvailable" to (slotData.string("status") == "PRESENT"), "details" to details(p), "slotData" to if (withSlot) slotData else null)
            }))
        }
        // DeliveryDestinationDto { deliveryDestinationId, regionId? }: the customer's destination (and region) from now on
        server.put("v1/delivery/customer-proposition") { c ->
            val id = c.body.string("deliveryDestinationId") ?: return@put Reply.error(400, "INVALID_FORM")
            if (location(id) == null) return@put Reply.error(404, "NOT_FOUND")
            s.deliveryDestinationId = id
            c.body.string("regionId")?.let { r -> s.region = ShopState.Region(r, r, "Region $r") }
            Reply.noContent()
        }
        // List<DeliveryChannelDto { deliveryMethod, title?, subtext? }>: filtered, a channel needs somewhere to deliver or collect
        server.get("v2/delivery/channels") { c -> Reply.ok(arr(channels(s, c.query["shouldFilter"] == "true"))) }
    }

    private fun channels(s: ShopState, filter: Boolean): List<JsonObject> {
        val channels = listOf(
            obj("deliveryMethod" to "HOME_DELIVERY", "title" to "Delivery", "subtext" to "${s.addresses.size} addresses"),
            obj("deliveryMethod" to "CUSTOMER_COLLECTION", "title" to "Collection", "subtext" to "${s.collectionPoints.size} stores"),
        )
        return if (filter) channels.filter { it.string("deliveryMethod") == "HOME_DELIVERY" || s.collectionPoints.isNotEmpty() } else channels
    }

    /** AreaApi: areas found by city, community or postal code. */
    private fun areas(server: LocalServer, s: ShopState) {
        fun formatted(a: ShopState.Area) = "${a.community}, ${a.city} ${a.postalCode}"
        // form field query → List<AreaLookupDto { id, formattedArea }>
        server.put("v1/locations/areas") { c ->
            val q = c.form["query"]?.trim()?.lowercase() ?: return@put Reply.error(400, "INVALID_FORM")
            Reply.ok(arr(s.areas.filter { q.isNotEmpty() && listOf(it.city, it.community, it.postalCode).any { f -> f.lowercase().contains(q) } }
                .map { obj("id" to it.id, "formattedArea" to formatted(it)) }))
        }
        // AreaDto { city, community, countryCode, formattedArea, id, latitude, longitude, postalCode, formattedAddress }
        server.get("v1/locations/areas/{areaId}") { c ->
            val a = s.areas.firstOrNull { it.id == c.path("areaId") } ?: return@get Reply.error(404, "NOT_FOUND")
            Reply.ok(obj("city" to a.city, "community" to a.community, "countryCode" to "GB", "formattedArea" to formatted(a), "id" to a.id,
                "latitude" to a.lat, "longitude" to a.lon, "postalCode" to a.postalCode, "formattedAddress" to formatted(a)))
        }
    }

    /** ContactDetailsApi, ContactDetailsSubmitApi: the customer's details as dynamic forms; a submit is checked against the fields' rules. */
    private fun contactDetails(server: LocalServer, s: ShopState) {
        class Field(val id: String, val type: String, val regex: String, val read: () -> String, val write: (String) -> Unit)
        val contact = listOf(
            Field("email", "text", "^[^@\\s]+@[^@\\s]+$", { s.customer.username }) { v -> s.customer = s.customer.copy(username = v) },
            Field("phone", "tel", "^\\+?[0-9 ]{6,}$", { s.phone }) { v -> s.phone = v },
        )
        val personal = listOf(
            Field("firstName", "text", "^.+$", { s.customer.firstName }) { v -> s.customer = s.customer.copy(firstName = v, fullName = v + " " + s.customer.fullName.substringAfter(' ', "")) },
            Field("lastName", "text", "^.+$", { s.customer.fullName.substringAfter(' ', "") }) { v -> s.customer = s.customer.copy(fullName = s.customer.firstName + " " + v) },
        )
        // DynamicFormDto { title, sections: [DynamicSectionDto { title, fields: [DynamicFieldDto { title, fieldId, type, value, isRequired, validations: [{ regex, errorMessage }] }] }] }
        fun form(title: String, fields: List<Field>) = obj("title" to title, "sections" to listOf(obj("title" to title, "fields" to fields.map { f ->
            obj("title" to f.id, "fieldId" to f.id, "type" to f.type, "value" to f.read(), "isRequired" to true, "validations" to listOf(obj("regex" to f.regex, "errorMessage" to "INVALID_${f.id.uppercase()}")))
        })))
        // DynamicCompletedFormDto { fields: [{ fieldId, value }] }: all valid → stored (204); else 400 with DynamicFormErrorResultDto { errorMessage, fields: [{ fieldId, errorMessage }] }
        fun submit(c: Call, fields: List<Field>): Reply {
            val given = c.body.field("fields")?.list().orEmpty().map { it.string("fieldId").orEmpty() to it.string("value").orEmpty() }
            val errors = given.mapNotNull { (id, v) ->
                val f = fields.firstOrNull { it.id == id }
                when {
                    f == null -> obj("fieldId" to id, "errorMessage" to "UNKNOWN_FIELD")
                    !Regex(f.regex).matches(v) -> obj("fieldId" to id, "errorMessage" to "INVALID_${id.uppercase()}")
                    else -> null
                }
            }
            if (given.isEmpty() || errors.isNotEmpty()) return Reply(400, obj("errorMessage" to "INVALID_FORM", "fields" to errors))
            given.forEach { (id, v) -> fields.first { it.id == id }.write(v) }
            return Reply.noContent()
        }
        server.get("v1/user/current/contact-details/form") { Reply.ok(form("Contact details", contact)) }
        server.put("v1/user/current/contact-details") { c -> submit(c, contact) }
        server.get("v1/user/current/details/form") { Reply.ok(form("Personal details", personal)) }
        server.put("v1/user/current/details") { c -> submit(c, personal) }
    }

    /** ReviewsService: reviews the stand-in holds per product; a review of a product the customer ordered is a verified one. */
    private fun reviews(server: LocalServer, s: ShopState) {
        val sortOptions = linkedMapOf<String, Comparator<ShopState.Review>>(
            "newest" to compareByDescending { it.created },
            "highest" to compareByDescending<ShopState.Review> { it.rating }.thenByDescending { it.created },
            "lowest" to compareBy<ShopState.Review> { it.rating }.thenByDescending { it.created },
            "helpful" to compareByDescending<ShopState.Review> { it.helpfulVotes }.thenByDescending { it.created },
        )
        // ReviewsDto { reviews: [ReviewsReviewDto (media: [{ reviewId, imageUrl, type, altText }])], metadata { sortOptions: [{ reviewSortOptionId, translation, enabled }], nextPage? }, ratingHistogram (1..5 stars), reviewCount, media }:
        // filter is a star rating or WITH_IMAGES, the reviews with photos (empty: all), nextPage the offset
        server.get("v1/products/{retailerProductId}/reviews") { c ->
            val id = c.path("retailerProductId")
            if (s.product(id) == null) return@get Reply.error(404, "PRODUCT_NOT_FOUND")
            val all = s.reviews[id].orEmpty()
            val rating = c.query["filter"]?.toIntOrNull()
            val sort = c.query["sortOptionId"]?.takeIf { it in sortOptions } ?: "newest"
            val withImages = c.query["filter"] == "WITH_IMAGES"
            val found = all.filter { (rating == null || it.rating == rating) && (!withImages || it.photos.isNotEmpty()) }.sortedWith(sortOptions.getValue(sort))
            val from = c.query["nextPage"]?.toIntOrNull() ?: 0
            val size = c.query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
            Reply.ok(obj("reviews" to found.drop(from).take(size).map { r ->
                    obj("headline" to r.headline, "rating" to r.rating, "id" to r.id, "nickname" to r.nickname, "createdDate" to time(r.created), "comments" to r.comments,
                        "isVerifiedBuyer" to r.verifiedBuyer, "helpfulVotes" to r.helpfulVotes, "customerFoundReviewHelpful" to r.customerFoundHelpful,
                        "media" to r.photos.map { obj("reviewId" to r.id, "imageUrl" to it, "type" to "IMAGE", "altText" to null) })
                },
                "metadata" to obj("sortOptions" to sortOptions.keys.map { obj("reviewSortOptionId" to it, "translation" to it, "enabled" to (it == sort)) },
                    "nextPage" to if (from + size < found.size) (from + size).toString() else null),
                "ratingHistogram" to (1..5).map { n -> all.count { it.rating == n } }, "reviewCount" to all.size, "media" to emptyList<Any>()))
        }
        // SubmitReviewDto { rating, headline?, comments?, nickname? }: rating 1..5
        fun submit(productId: String, review: kotlinx.serialization.json.JsonElement): Reply {
            if (s.product(productId) == null) return Reply.error(404, "PRODUCT_NOT_FOUND")
            val rating = review.int("rating")?.takeIf { it in 1..5 } ?: return Reply.error(400, "INVALID_FORM")
            s.reviews.getOrPut(productId) { mutableListOf() } += ShopState.Review(ShopState.newId("review"), rating, review.string("headline").orEmpty(),
                review.string("comments"), review.string("nickname") ?: s.customer.firstName, ZonedDateTime.now(ZoneOffset.UTC).withNano(0),
                verifiedBuyer = s.orders.any { productId in it.lines })
            return Reply.noContent()
        }
        server.post("v1/products/{retailerProductId}/reviews") { c -> submit(c.path("retailerProductId"), c.body) }
        // multipart: part "submitReviewDto" holds the review (the media parts are taken and not kept)
        server.post("v2/products/{retailerProductId}/reviews") { c ->
            val part = multipart(c)["submitReviewDto"] ?: return@post Reply.error(400, "INVALID_FORM")
            submit(c.path("retailerProductId"), runCatching { kotlinx.serialization.json.Json.parseToJsonElement(part) }.getOrNull() ?: return@post Reply.error(400, "INVALID_FORM"))
        }
        // SubmitReviewHelpfulnessDto { reviewId } → ReviewHelpfulnessDto { id, customerFoundReviewHelpful, helpfulVotes }: POST votes, PUT takes the vote back
        fun helpfulness(c: Call, helpful: Boolean): Reply {
            val r = s.reviews.values.flatten().firstOrNull { it.id == c.body.string("reviewId") } ?: return Reply.error(404, "NOT_FOUND")
            if (r.customerFoundHelpful != helpful) r.helpfulVotes += if (helpful) 1 else -1
            r.customerFoundHelpful = helpful
            return Reply.ok(obj("id" to r.id, "customerFoundReviewHelpful" to r.customerFoundHelpful, "helpfulVotes" to r.helpfulVotes))
        }
        server.post("v1/reviews/helpfulness") { c -> helpfulness(c, true) }
        server.put("v1/reviews/helpfulness") { c -> helpfulness(c, false) }
    }

    /** The named parts of a multipart/form-data body (text parts). */
    private fun multipart(c: Call): Map<String, String> {
        val boundary = c.headers["content-type"]?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyMap()
        return c.rawBody.split("--$boundary").mapNotNull { part ->
            val split = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, split))?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substring(split + 4).removeSuffix("\r\n")
        }.toMap()
    }

    /** NLSearchApi: a request in plain words is split into the things it asks for, each searched in the catalogue. */
    private fun nlSearch(server: LocalServer, s: ShopState) {
        val separators = Regex("\\s*(?:,|;|\\band\\b|\\bwith\\b|\\bfor\\b|&)\\s*", RegexOption.IGNORE_CASE)
        fun terms(query: String) = query.split(separators).map { it.trim() }.filter { it.isNotEmpty() }
        // NLSearchResultDto { searchNaturalLanguage: [NLSearchResultItemDto { searchTerm, products: [ProductDto] }] }: one section per term that finds products
        server.get("v1/nl-search/results") { c ->
            val query = c.query["query"]?.takeIf { it.isNotBlank() } ?: return@get Reply.error(400, "INVALID_FORM")
            val sections = terms(query).map { it to s.search(it) }.filter { it.second.isNotEmpty() }
                .let { list -> c.query["sectionLimit"]?.toIntOrNull()?.let { list.take(it) } ?: list }
            Reply.ok(obj("searchNaturalLanguage" to sections.map { (term, products) -> obj("searchTerm" to term, "products" to products.map { ShopRoutes.productDto(s, it) }) }))
        }
        server.get("v1/nl-search/suggestions") { Reply.ok(arr(s.nlSuggestions)) }
        // NLSearchClassifyDto { intent }: NATURAL_LANGUAGE when the words ask for more than one thing or the whole query finds nothing; else KEYWORD
        server.get("v1/nl-search/classify") { c ->
            val query = c.query["query"].orEmpty()
            val natural = terms(query).size > 1 || (query.isNotBlank() && s.search(query).isEmpty() && query.trim().contains(' '))
            Reply.ok(obj("intent" to if (natural) "NATURAL_LANGUAGE" else "KEYWORD"))
        }
    }

    /** ContentExperienceApi: a user id per device (kept, or a new one), and the sponsored-content events kept in the event log. */
    private fun contentExperience(server: LocalServer, s: ShopState) {
        // ContentExperienceUserIdDto { contentExperienceUserId }: a known old id is kept, an unknown or absent one is replaced
        server.get("v1/content-experience-user-id") { c ->
            val old = c.headers["contentexperienceuserid"]?.takeIf { it in s.contentExperienceUserIds }
            val id = old ?: ShopState.newId("cx").also { s.contentExperienceUserIds += it }
            Reply.ok(obj("contentExperienceUserId" to id))
        }
        val keep: (Call) -> Reply = { c -> if (c.body is kotlinx.serialization.json.JsonNull) Reply.error(400, "INVALID_FORM") else { s.events += c.body; Reply.noContent() } }
        listOf("v1/clicks-and-impressions", "v1/client-events/placement-loads", "v1/client-events/clicks", "v1/client-events/impressions",
            "v1/client-events/page-view", "v1/client-events/add-to-cart", "v1/client-events/redirect-to-product-details").forEach { server.post(it, keep) }
    }

    /** KoreaAddressApi: the directory and the stores searched by the words of the query, paged by offset tokens. */
    private fun addressLookup(server: LocalServer, s: ShopState) {
        // AddressKoreaLookupDto { query } → PaginatedGeocodedAddress { content: [GeocodedAddressNullableLocationDto { language, countryCode, addressDetails { addressLine1, addressLine2, postalCode, city, streetNumber, administrativeArea, country }, formattedAddress, alternativeFormattedAddress, location { latitude, longitude }, lookupId }], metadata { nextPageToken } }
        server.post("v2/addresses/lookup/by-search-term") { c ->
            val words = c.body.string("query")?.lowercase()?.split(' ')?.filter { it.isNotBlank() }.orEmpty()
            if (words.isEmpty()) return@post Reply.error(400, "INVALID_FORM")
            val country = c.query["countryCode"] ?: "GB"
            val found = (s.directory + s.collectionPoints).filter { a -> words.all { w -> "${a.line1} ${a.town} ${a.postcode}".lowercase().contains(w) } }
            val from = c.query["pageToken"]?.toIntOrNull() ?: 0
            val size = c.query["maxPageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
            Reply.ok(obj("content" to found.drop(from).take(size).map { a ->
                    obj("language" to "en", "countryCode" to country, "formattedAddress" to "${a.line1}, ${a.town}, ${a.postcode}", "lookupId" to a.id,
                        "addressDetails" to obj("addressLine1" to a.line1, "addressLine2" to null, "postalCode" to a.postcode, "city" to a.town,
                            "streetNumber" to a.line1.substringBefore(' ').takeIf { n -> n.all { it.isDigit() } }, "administrativeArea" to null, "country" to country),
                        "location" to if (a.lat != null && a.lon != null) obj("latitude" to a.lat, "longitude" to a.lon) else null)
                },
                "metadata" to obj("nextPageToken" to if (from + size < found.size) (from + size).toString() else null)))
        }
    }

    /**
     * OrderHistoryApi (recent, paginated) and OrderDetailsApi (lightweight and full order, cancel, edit, products at risk).
     * Not served: orders by external reference (the stand-in places no external orders).
     */
    private fun orders(server: LocalServer, s: ShopState) {
        fun total(o: ShopState.Order) = money(s.basketTotal(o.lines))
        fun addressOf(o: ShopState.Order) = (s.addresses + s.collectionPoints).firstOrNull { it.id == o.addressId }
        // PlacedOrderSummaryDto.DeliveryDto / details DeliveryDto { address: AddressDtoV2 { id, name, address, latitude, longitude }, slot: SlotDtoV2 { startDate, endDate, cutoffDate, slotType, cost }, deliveryMethod }
        fun deliveryV2(o: ShopState.Order) = obj(
            "address" to addressOf(o)?.let { obj("id" to it.id, "address" to "${it.line1}, ${it.town}, ${it.postcode}", "latitude" to it.lat, "longitude" to it.lon) },
            "slot" to obj("startDate" to time(o.slot.start), "endDate" to time(o.slot.end), "cutoffDate" to time(o.slot.start.minusHours(12)), "slotType" to "STANDARD",
                "cost" to money(java.math.BigDecimal(s.config["DeliveryPrice"] ?: "0"))),
            "deliveryMethod" to if (addressOf(o)?.let { it in s.collectionPoints } == true) "CUSTOMER_COLLECTION" else "HOME_DELIVERY",
            // the code a collecting customer shows at the store: the order's own reference
            "collectionCode" to o.id.takeIf { addressOf(o)?.let { it in s.collectionPoints } == true })
        // RefundInfoDto { refundAvailability { status, availableAt }, createdRefundRequests { requestedItems: [RefundRequestedItemDto { id, price, productName, status, quantity,
        // imagePath, reason { code, title, message }, createdDate }], anyItemAvailableForRefund, regionId } }: a delivered order's products can be refunded for
        // 14 days after its slot, as far as its refund requests have not asked for them yet
        fun refundInfo(o: ShopState.Order): JsonObject {
            val until = o.slot.end.plusDays(14)
            val requests = s.refundRequests.filter { it.orderId == o.id }
            val left = o.lines.any { (id, q) -> q > requests.filter { it.productId == id }.sumOf { it.quantity } }
            val status = when { o.status == "CANCELLED" -> "REFUND_NOT_APPLICABLE"; o.status != "DELIVERED" -> "REFUND_NOT_YET_AVAILABLE"
                ZonedDateTime.now().isAfter(until) -> "REFUND_NOT_AVAILABLE_ANYMORE"; !left -> "NO_PRODUCTS_ELIGIBLE_FOR_REFUND"; else -> "REFUND_AVAILABLE" }
            return obj("refundAvailability" to obj("status" to status, "availableAt" to time(until)), "createdRefundRequests" to obj("requestedItems" to requests.map { r ->
                    val p = s.product(r.productId)!!
                    obj("id" to r.id, "price" to obj("net" to money(p.price * BigDecimal(r.quantity)), "gross" to money(p.price * BigDecimal(r.quantity)), "averageHint" to false),
                        "productName" to p.name, "status" to r.status, "quantity" to r.quantity, "imagePath" to p.imageId,
                        "reason" to obj("code" to r.categoryId, "title" to r.reasonId, "message" to r.note), "createdDate" to time(r.created))
                }, "anyItemAvailableForRefund" to left, "regionId" to o.regionId))
        }
        // RecentOrdersDto { upcoming, delivered, scratched: [PlacedOrderSummaryDto { id, status, statusMessage, isEditable, items, delivery, finalPrice, totalPrice, itemPriceAfterPromos, deliveryDestinationId }] }
        fun summary(o: ShopState.Order) = obj("id" to o.id, "status" to o.status, "statusMessage" to o.status, "isEditable" to o.editable, "items" to o.lines.values.sum(),
            "delivery" to deliveryV2(o), "finalPrice" to total(o), "totalPrice" to total(o), "itemPriceAfterPromos" to total(o), "deliveryDestinationId" to o.addressId)
        server.get("v2/orders/recent") {
            Reply.ok(obj("upcoming" to s.orders.filter { it.status == "FUTURE" }.map { summary(it) },
                "delivered" to s.orders.filter { it.status == "DELIVERED" }.map { summary(it) },
                "scratched" to s.orders.filter { it.status == "CANCELLED" }.map { summary(it) }))
        }
        // Page-Token header (an offset) → PaginatedPastOrderDto { orders: { "yyyy-MM": [PastOrderDto] }, pageToken?, retentionPeriod, totalPriceTaxation }: newest first, 10 a page
        server.get("v3/orders/paginated") { c ->
            val from = c.headers["page-token"]?.toIntOrNull() ?: 0
            val all = s.orders.sortedByDescending { it.slot.start }
            val page = all.drop(from).take(10)
            Reply.ok(obj("orders" to JsonObject(page.groupBy { it.slot.start.toLocalDate().toString().substring(0, 7) }.mapValues { (_, list) ->
                    arr(list.map { o ->
                        val a = addressOf(o)
                        obj("id" to o.id, "status" to o.status, "statusMessage" to o.status, "isEditable" to o.editable, "external" to false, "retailerRegionId" to o.regionId,
                            "totalPrice" to total(o), "failedPaymentMessage" to null,
                            "delivery" to obj("address" to a?.let { obj("id" to it.id, "address" to "${it.line1}, ${it.town}, ${it.postcode}", "isCollection" to (it in s.collectionPoints)) },
                                "slot" to obj("start" to time(o.slot.start), "end" to time(o.slot.end), "cutoffTime" to time(o.slot.start.minusHours(12)), "slotType" to "STANDARD")))
                    })
                }),
                "pageToken" to if (from + 10 < all.size) (from + 10).toString() else null, "retentionPeriod" to "P2Y", "totalPriceTaxation" to "TAX_INCLUDED"))
        }
        // OrderDetailsDto (a receipt line of groupedProducts) { productId, type, retailerProductId, name, quantity, prices { retail, offered, pricePerItem }, pack, isInCurrentCatalog, promotions,
        // substitutes: [Item { ..., status }] }: a substituted line carries the product picked in its place
        fun receiptLine(id: String, q: Int, substitute: String? = null): JsonObject? = s.product(id)?.let { p ->
            obj("productId" to p.id, "type" to "PRODUCT", "retailerProductId" to p.id, "name" to p.name, "quantity" to q,
                "prices" to obj("retail" to money(p.price * BigDecimal(q)), "offered" to money(p.price * BigDecimal(q)), "pricePerItem" to money(p.price)),
                "pack" to obj(), "isInCurrentCatalog" to true, "promotions" to emptyList<Any>(),
                "substitutes" to listOfNotNull(substitute?.let { receiptLine(it, q)?.plus("status" to json("ACCEPTED")) }))
        }
        // Accept lightweight → LightweightOrderDetailsDto { id, status, totalPrice, totalPriceTaxation, isEditable, deliveryDestinationId, delivery };
        // Accept json → OrderDetailsDtoV2 { summary: PlacedOrderDtoV2 { id, retailPrice, finalPrice, totalPrice, itemPriceAfterPromos, taxesTotals, status, statusMessage,
        // isSeasonalSlot, buybacks, orderLevelPromotions, grossTotal, netTotal, totalPriceTaxation, isEditable, isEditRestrictedDueToPendingPayment, items, delivery, hasReceipt, multiPaymentInfo },
        // items: [OrderDetailsProductDto], orderSummary { lines }, groupedProducts { products, substitutes, missings, returns, grouping: [GroupingItemDto, array polymorphism: ["ITEM", { productId }]] }, retailerRegionId }:
        // every line delivered as ordered, in the order's line order, but a substituted line (under substitutes)
        server.get("v2/orders/{orderReference}") { c ->
            val o = s.orders.firstOrNull { it.id == c.path("orderReference") } ?: return@get Reply.error(404, "NOT_FOUND")
            if (c.headers["accept"]?.contains("lightweight") == true) {
                return@get Reply.ok(obj("id" to o.id, "status" to o.status, "totalPrice" to total(o), "totalPriceTaxation" to "TAX_INCLUDED", "isEditable" to o.editable,
                    "deliveryDestinationId" to o.addressId, "delivery" to deliveryV2(o)))
            }
            val items = s.basketTotal(o.lines)
            val delivery = BigDecimal(s.config["DeliveryPrice"] ?: "0")
            Reply.ok(obj(
                "summary" to obj("id" to o.id, "retailPrice" to money(items), "finalPrice" to money(items + delivery), "totalPrice" to money(items + delivery),
                    "itemPriceAfterPromos" to money(items), "taxesTotals" to obj("taxes" to emptyList<Any>()), "status" to o.status, "statusMessage" to o.status,
                    "isSeasonalSlot" to false, "buybacks" to obj(), "orderLevelPromotions" to emptyList<Any>(), "grossTotal" to money(items + delivery),
                    "netTotal" to money(items + delivery), "totalPriceTaxation" to "TAX_INCLUDED", "isEditable" to o.editable,
                    "isEditRestrictedDueToPendingPayment" to false, "items" to o.lines.values.sum(), "delivery" to deliveryV2(o), "hasReceipt" to false,
                    "multiPaymentInfo" to ListRoutes.multiPaymentInfo(s, o)),
                "items" to o.lines.mapNotNull { (id, q) -> s.product(id)?.let { p ->
                    obj("availableQuantity" to q, "missingQuantity" to 0, "substitutedQuantity" to 0, "returnedQuantity" to 0, "substitutes" to emptyList<Any>(), "productInfo" to ShopRoutes.productDto(s, p)) } },
                "orderSummary" to obj("lines" to listOf(obj("title" to "Items", "amount" to money(items), "type" to "charge", "subType" to "ITEMS"),
                    obj("title" to "Delivery", "amount" to money(delivery), "type" to "charge", "subType" to "DELIVERY"))),
                "groupedProducts" to obj("products" to o.lines.filterKeys { it !in o.substitutes }.mapNotNull { (id, q) -> receiptLine(id, q) },
                    "substitutes" to o.lines.filterKeys { it in o.substitutes }.mapNotNull { (id, q) -> receiptLine(id, q, o.substitutes[id]) },
                    "missings" to emptyList<Any>(), "returns" to emptyList<Any>(),
                    "grouping" to o.lines.keys.filter { it !in o.substitutes }.map { arr(listOf("ITEM", obj("productId" to it))) }),
                "refundInfo" to refundInfo(o), "retailerRegionId" to o.regionId))
        }
        // cancels: the order is scratched and its slot place freed
        server.delete("v2/orders/{orderReference}") { c ->
            val o = s.orders.firstOrNull { it.id == c.path("orderReference") } ?: return@delete Reply.error(404, "NOT_FOUND")
            if (!o.editable) return@delete Reply.error(412, "EDIT_AFTER_CUTOFF_FAILED")
            o.status = "CANCELLED"
            o.editable = false
            o.slot.capacity++
            if (s.editingOrderId == o.id) { s.editingOrderId = null; s.basket.clear() }
            Reply.noContent()
        }
        // EditOrderRequestDto { mergeBaseBasketToOrderEdition } → EditOrderResponseDto { status, pricesPromosChanged, limitedItems: [CartUnavailableItemDto] }: the basket holds the
        // order's lines (merged with its own when asked; a line over the maximum quantity is limited)
        server.post("v3/orders/{orderId}/edit") { c ->
            val o = s.orders.firstOrNull { it.id == c.path("orderId") } ?: return@post Reply.error(404, "NOT_FOUND")
            if (!o.editable) return@post Reply.error(412, "EDIT_AFTER_CUTOFF_FAILED")
            val own = if (c.body.bool("mergeBaseBasketToOrderEdition") == true) LinkedHashMap(s.basket) else linkedMapOf()
            s.basket.clear()
            s.basket.putAll(o.lines)
            val limited = own.mapNotNull { (id, q) -> val want = (s.basket[id] ?: 0) + q; val held = s.setQuantity(s.basket, id, want)
                if (held < want) s.product(id)?.let { obj("product" to ShopRoutes.productDto(s, it), "missingAmount" to want - held, "unavailableReason" to "MAX_QUANTITY_EXCEEDED") } else null }
            val status = when { c.body.bool("mergeBaseBasketToOrderEdition") != true -> "NO_MERGE"; own.isEmpty() -> "NO_ACTION"
                limited.size == own.size -> "ALL_WITH_CONFLICTS"; limited.isNotEmpty() -> "WITH_CONFLICTS"; else -> "SUCCESSFUL" }
            s.editingOrderId = o.id
            Reply.ok(obj("status" to status, "pricesPromosChanged" to false, "limitedItems" to limited))
        }
        // stops editing: the order keeps its lines, the basket empties
        server.delete("v3/orders/{orderId}/edit") { c ->
            if (s.editingOrderId != c.path("orderId")) return@delete Reply.error(409, "CONFLICT")
            s.editingOrderId = null
            s.basket.clear()
            Reply.noContent()
        }
        // PreferredSubstituteRequestDto { substituteChoice, selectedSubstitute? }: the decision is kept in the event log
        server.put("v1/orders/{orderId}/products-at-risk/{productId}/customer-decision") { c ->
            val o = s.orders.firstOrNull { it.id == c.path("orderId") } ?: return@put Reply.error(404, "NOT_FOUND")
            if (c.path("productId") !in o.lines) return@put Reply.error(404, "NOT_FOUND")
            s.events += obj("orderId" to o.id, "productId" to c.path("productId"), "decision" to c.body)
            Reply.noContent()
        }
        server.post("v1/orders/{orderId}/products-at-risk/seen") { c ->
            if (s.orders.none { it.id == c.path("orderId") }) Reply.error(404, "NOT_FOUND") else Reply.noContent()
        }
    }

    /** PromotionApi (lib.promotion DTOs; the interface is not in the build yet): promotion pages, adding a promotion's bundle, coupons. */
    private fun promotions(server: LocalServer, s: ShopState) {
        val sorts = linkedMapOf<String, Comparator<ShopState.Product>>(
            "relevance" to compareBy { 0 },
            "priceAscending" to compareBy { it.price },
            "priceDescending" to compareByDescending { it.price },
            "name" to compareBy { it.name },
        )
        // PromotionDto { id, description { short, long, saving }, promotionPageType, promoType, presentationMode, groups: [ItemGroupDto { requiredQuantity, items: [ProductDto], displayName }], sortOptions: [SortOptionDto { sortOptionId, message, selected }], available, missedPromotions }
        server.get("v2/promotions/{promoId}") { c ->
            // A coupon's page (the app opens it by the coupon's id) is its promotion's.
            val id = s.coupons.firstOrNull { it.id == c.path("promoId") }?.promotionId ?: c.path("promoId")
            val p = s.promotions.firstOrNull { it.id == id } ?: return@get Reply.error(404, "NOT_FOUND")
            val sort = c.query["sortOptionId"]?.takeIf { it in sorts } ?: "relevance"
            val limit = c.query["showProductLimit"]?.toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE
            val offset = c.query["productListOffset"]?.toIntOrNull() ?: 0
            Reply.ok(obj("id" to p.id, "description" to obj("short" to p.short, "long" to p.long, "saving" to p.saving),
                "promotionPageType" to "DEFAULT", "promoType" to p.type, "presentationMode" to "GROUPS",
                "groups" to p.groups.map { g ->
                    obj("requiredQuantity" to g.requiredQuantity, "displayName" to g.name,
                        "items" to g.productIds.mapNotNull { s.product(it) }.sortedWith(sorts.getValue(sort)).drop(offset).take(limit).map { ShopRoutes.productDto(s, it) })
                },
                "sortOptions" to sorts.keys.map { obj("sortOptionId" to it, "message" to it, "selected" to (it == sort)) },
                "available" to p.groups.all { g -> g.productIds.any { s.product(it) != null } }, "missedPromotions" to emptyList<Any>()))
        }
        // → AddPromotionCartResultDto { cart: LightCartDto, limitedItems: [{ product, missingAmount, unavailableReason }], updateInformation: CartUpdateResponseDto
        // { items: the basket's lines, errors: [{ code }] } }: each group's required quantity of its first product goes into the basket; none of it added: FULLY_EXCEEDED_MAX_QUANTITY
        server.post("v1/promotions/{promoId}/addProductsToCart") { c ->
            val p = s.promotions.firstOrNull { it.id == c.path("promoId") } ?: return@post Reply.error(404, "NOT_FOUND")
            val limited = mutableListOf<JsonObject>()
            val errors = mutableListOf<JsonObject>()
            p.groups.forEach { g ->
                val product = g.productIds.firstNotNullOfOrNull { s.product(it) } ?: return@forEach
                val before = s.basket[product.id] ?: 0
                val wanted = before + g.requiredQuantity
                val held = s.setQuantity(s.basket, product.id, wanted)
                if (held < wanted) limited += obj("product" to ShopRoutes.productDto(s, product), "missingAmount" to wanted - held, "unavailableReason" to "FULLY_EXCEEDED_MAX_QUANTITY")
                if (held <= before) errors += obj("code" to "FULLY_EXCEEDED_MAX_QUANTITY")
            }
            val items = s.basket.map { (id, q) -> obj("productId" to id, "retailerProductId" to id, "quantity" to q, "quantityRestrictionGroup" to null) }
            Reply.ok(obj("cart" to ShopRoutes.lightCart(s), "limitedItems" to limited, "updateInformation" to obj("items" to items, "errors" to errors)))
        }
        // List<CouponDto { id, retailerPromoId, reward { type, cash?, percent? }, activePeriod { activeTo? }, products: [{ productId, productName, image { imageId }, restrictedVisibility }], couponName }>: the coupons still active
        server.get("v1/promotions/coupons") {
            val now = ZonedDateTime.now(ZoneOffset.UTC)
            Reply.ok(arr(s.coupons.filter { it.activeTo == null || it.activeTo.isAfter(now) }.map { k ->
                val products = s.promotions.firstOrNull { it.id == k.promotionId }?.groups.orEmpty().flatMap { it.productIds }.mapNotNull { s.product(it) }
                obj("id" to k.id, "retailerPromoId" to k.promotionId, "couponName" to k.name,
                    "reward" to obj("type" to if (k.percent != null) "PERCENT" else "CASH", "cash" to k.cash?.let { money(it) }, "percent" to k.percent),
                    "activePeriod" to obj("activeTo" to k.activeTo?.let { time(it) }),
                    "products" to products.map { obj("productId" to it.id, "productName" to it.name, "image" to obj("imageId" to it.imageId), "restrictedVisibility" to null) })
            }))
        }
    }

    /**
     * ShopInShopApi (lib.shopinshop DTOs): v2 (the page's components: a shop with a menu has its navigation bar), and v1,
     * which the app falls back to.
     */
    private fun shopInShop(server: LocalServer, s: ShopState) {
        // ShopInShopDtoV1 { id, name, items: [ProductDto], totalProducts, label?, missedPromotions?, heroImage?, subCategories? }: the shop's products that the catalogue holds
        server.get("v1/shop-in-shop/{urlKey}") { c ->
            val shop = s.shopsInShop.firstOrNull { it.urlKey == c.path("urlKey") } ?: return@get Reply.error(404, "NOT_FOUND")
            val items = shop.productIds.mapNotNull { s.product(it) }
            Reply.ok(obj("id" to shop.urlKey, "name" to shop.name, "items" to items.map { ShopRoutes.productDto(s, it) }, "totalProducts" to items.size,
                "label" to shop.label, "missedPromotions" to emptyList<Any>()))
        }
        // ShopInShopCompDto { id, name, componentItems: [{ id, componentType }], items, missedPromotions, totalProducts, heroImageContainers,
        // gridContainers, label?, navigationBars?: { id: NavigationBarCompDto { id, name, navigationBarItems: [{ id, name, label, targetUri?, destinationLinkType?, navigationBarItems? }] } }, richTextComponents? }
        server.get("v2/shop-in-shop/{urlKey}") { c ->
            val shop = s.shopsInShop.firstOrNull { it.urlKey == c.path("urlKey") } ?: return@get Reply.error(404, "NOT_FOUND")
            val items = shop.productIds.mapNotNull { s.product(it) }
            val bars = if (shop.menu.isEmpty()) emptyMap() else mapOf("nav-${shop.urlKey}" to obj("id" to "nav-${shop.urlKey}", "name" to shop.name,
                "navigationBarItems" to shop.menu.map { (label, link) -> obj("id" to label, "name" to label, "label" to label, "targetUri" to link, "destinationLinkType" to "LINK", "navigationBarItems" to null) }))
            Reply.ok(obj("id" to shop.urlKey, "name" to shop.name, "componentItems" to bars.keys.map { obj("id" to it, "componentType" to "NAV_BAR") },
                "items" to items.map { ShopRoutes.productDto(s, it) }, "missedPromotions" to emptyList<Any>(), "totalProducts" to items.size,
                "heroImageContainers" to obj(), "gridContainers" to obj(), "label" to shop.label, "navigationBars" to bars, "richTextComponents" to obj()))
        }
    }

    /**
     * SlotApi (configuration, delivery options, slot change) and SlotApi3 (listing continuation): not in the build yet,
     * served for when they come in.
     */
    private fun slotsMore(server: LocalServer, s: ShopState) {
        // SlotConfigurationDto { slotDisplayMode, supportedDeliveryMethods: [DeliveryChannelDto] }
        server.get("v1/slot/configuration") { c ->
            Reply.ok(obj("slotDisplayMode" to "DELIVERY_METHOD", "supportedDeliveryMethods" to if (c.query["shouldHideDeliveryChannels"] == "true") emptyList() else channels(s, true)))
        }
        // the options offered: drop-off (id, text, handover, entry instructions needed), entry instructions (for which drop-offs), delivery assets (priced)
        val dropOffs = listOf(Triple("door", "Hand it to me", "ATTENDED"), Triple("porch", "Leave it at the door", "UNATTENDED"))
        val entries = listOf(Triple("none", "No instructions", listOf("door", "porch")), Triple("code", "Door code", listOf("porch")))
        val assets = listOf(Triple("bags", "Bags", BigDecimal("0.40")), Triple("no-bags", "No bags", BigDecimal.ZERO))
        // DeliveryOptionsDto { dropOff { selectedId, fallbackId, options }, entryInstructions { ... }, additionalInformation { defaultHint, value }, deliveryAsset { ... } }
        fun view(orderId: String): JsonObject {
            val o = s.deliveryOptions[orderId] ?: ShopState.DeliveryOptions()
            return obj(
                "dropOff" to obj("selectedId" to o.dropOffId, "fallbackId" to dropOffs.first().first, "options" to dropOffs.map { (id, text, handover) ->
                    obj("id" to id, "displayValue" to text, "handoverType" to handover, "entryInstructionsRequired" to (handover == "UNATTENDED")) }),
                "entryInstructions" to obj("selectedId" to o.entryId, "fallbackId" to entries.first().first, "options" to entries.map { (id, text, drops) ->
                    obj("id" to id, "displayValue" to text, "additionalInformationHint" to if (id == "code") "The door code" else null,
                        "additionalInformationRequired" to (id == "code"), "dropOffAssignment" to drops) }),
                "additionalInformation" to obj("defaultHint" to "Notes for the driver", "value" to o.note),
                "deliveryAsset" to obj("selectedId" to o.assetId, "fallbackId" to assets.first().first, "options" to assets.map { (id, text, price) ->
                    obj("id" to id, "displayValue" to text, "price" to money(price), "dropOffAssignment" to null, "description" to null) }))
        }
        server.get("v1/orders/{orderId}/delivery-options") { c ->
            if (s.orders.none { it.id == c.path("orderId") }) return@get Reply.error(404, "NOT_FOUND")
            Reply.ok(view(c.path("orderId")))
        }
        // UpdateDeliveryOptionsDto { dropOff { id }?, entryInstruction { id }?, deliveryAsset { id }?, additionalInformation { value } }: the instruction must fit the
        // drop-off, and one that needs a note needs a value
        server.put("v1/orders/{orderId}/delivery-options") { c ->
            val order = s.orders.firstOrNull { it.id == c.path("orderId") } ?: return@put Reply.error(404, "NOT_FOUND")
            if (!order.editable) return@put Reply.error(412, "EDIT_AFTER_CUTOFF_FAILED")
            val drop = c.body.field("dropOff")?.string("id")
            val entry = c.body.field("entryInstruction")?.string("id")
            val asset = c.body.field("deliveryAsset")?.string("id")
            val note = c.body.field("additionalInformation")?.string("value")
            if (drop != null && dropOffs.none { it.first == drop } || asset != null && assets.none { it.first == asset }) return@put Reply.error(400, "INVALID_FORM")
            if (entry != null) {
                val e = entries.firstOrNull { it.first == entry } ?: return@put Reply.error(400, "INVALID_FORM")
                if ((drop ?: dropOffs.first().first) !in e.third || e.first == "code" && note.isNullOrBlank()) return@put Reply.error(400, "INVALID_FORM")
            }
            val o = s.deliveryOptions.getOrPut(order.id) { ShopState.DeliveryOptions() }
            drop?.let { o.dropOffId = it }; entry?.let { o.entryId = it }; asset?.let { o.assetId = it }; o.note = note
            Reply.ok(view(order.id))
        }
        // BookSlotConfirmRequestDto { draftBasketId, originCartPropositionId?, shippingGroupType?, deliveryDestinationId }: the booked slot becomes the slot of the
        // order being edited (its place moves), and the destination the customer's
        server.put("v2/slot/change/confirm") { c ->
            val booked = s.slots.firstOrNull { it.id == s.bookedSlotId } ?: return@put Reply.error(412, "NO_BOOKED_SLOT")
            val destination = c.body.string("deliveryDestinationId") ?: return@put Reply.error(400, "INVALID_FORM")
            s.orders.firstOrNull { it.id == s.editingOrderId }?.let { o ->
                if (booked.capacity <= 0) return@put Reply.error(412, "SLOT_NOT_DELIVERABLE")
                o.slot.capacity++
                booked.capacity--
                o.slot = booked
                s.bookedSlotId = null
                s.bookingExpiry = null
            }
            s.deliveryDestinationId = destination
            s.basket.keys.removeAll(s.unavailable) // the draft's lines: out of stock ones left out
            Reply.noContent()
        }
        // AdviseSlotsRequestData { listings: [{ slotListingId, slotIds }] } → AdvisedSlotsResponse { carriers: [{ gridSlots: [{ day, slots }], badgeDetails }] }: the listed
        // slots as they stand now; a listing whose day or slots the grid no longer holds has expired (400 SLOT_LISTING_EXPIRED)
        server.post("v3/delivery-destinations/{deliveryDestinationId}/slots/continuation") { c ->
            if (s.addresses.none { it.id == c.path("deliveryDestinationId") }) return@post Reply.error(404, "NOT_FOUND")
            val days = c.body.field("listings")?.list().orEmpty().map { l ->
                val day = l.string("slotListingId")?.removePrefix("listing-")
                val ids = l.field("slotIds")?.list().orEmpty().map { it.toString().trim('"') }
                val slots = ids.map { id -> s.slots.firstOrNull { it.id == id && it.start.toLocalDate().toString() == day } ?: return@post Reply.error(400, "SLOT_LISTING_EXPIRED") }
                obj("day" to day, "slots" to slots.map { ShopRoutes.gridSlot(s, it) })
            }
            Reply.ok(obj("carriers" to listOf(obj("gridSlots" to days, "badgeDetails" to emptyList<Any>()))))
        }
    }

    /**
     * CheckoutApi `POST v2/checkout` (not in the build yet; OrderSummaryDto is in now): the basket becomes an order in the
     * booked slot (or, while an order is edited, that order's lines), answered as CheckoutCompleteDto in the app's
     * array polymorphism (ParserConfig: useArrayPolymorphism): ["order-placed-response", {...}].
     */
    private fun checkout(server: LocalServer, s: ShopState) {
        // ShippingGroupTypeDto { shippingGroupType } → StartCheckoutResultDto { checkoutRestrictions, minimumCheckoutThreshold, delivery { slotId, address { addressId, details }, deliveryMethod }?, orderId, shippingGroupType, shippingGroupTypeDisplayName }
        server.post("v1/carts/active/checkout-start") { c ->
            val group = c.body.string("shippingGroupType") ?: return@post Reply.error(400, "INVALID_FORM")
            val minimum = BigDecimal(s.config["MinimumOrderValue"] ?: "0")
            val restrictions = listOfNotNull(if (s.basket.isEmpty()) "EmptyBasket" else null, if (s.basketTotal() < minimum) "NotReachedThreshold" else null,
                if (s.bookedSlotId == null && s.editingOrderId == null) "MissingSlot" else null)
            val a = (s.addresses + s.collectionPoints).firstOrNull { it.id == (s.deliveryDestinationId ?: s.addresses.firstOrNull()?.id) }
            Reply.ok(obj("checkoutRestrictions" to restrictions, "minimumCheckoutThreshold" to money(minimum), "orderId" to s.cartId, "shippingGroupType" to group,
                "shippingGroupTypeDisplayName" to group, "delivery" to s.bookedSlotId?.let { id -> a?.let {
                    obj("slotId" to id, "address" to obj("addressId" to it.id, "details" to "${it.line1}, ${it.town}, ${it.postcode}"),
                        "deliveryMethod" to if (it in s.collectionPoints) "CUSTOMER_COLLECTION" else "HOME_DELIVERY") } }))
        }
        // CartCheckoutRestrictionsDto { unavailableItems: [UnavailableItemDto { product, missingAmount, unavailableReason }], cartSplitRequired }: lines above the
        // config's MaxQuantityPerProduct (lowered after they were added)
        server.get("v1/carts/active/checkout-restrictions") {
            val max = s.config["MaxQuantityPerProduct"]?.toIntOrNull() ?: 99
            Reply.ok(obj("unavailableItems" to s.basket.filter { it.value > max }.mapNotNull { (id, q) -> s.product(id)?.let { p ->
                obj("product" to ShopRoutes.productDto(s, p), "missingAmount" to q - max, "unavailableReason" to "FULLY_EXCEEDED_MAX_QUANTITY") } }, "cartSplitRequired" to false))
        }
        // CheckoutDto { quickAdd { slotId, cartId }?, paymentMethod?, paymentCheckIds?, billingAddressId? }
        server.post("v2/checkout") { c ->
            // quickAdd's cartId is a placed order that quick add already changed: it is paid again, the basket stays
            val quick = c.body.field("quickAdd")?.string("cartId")?.let { id -> s.orders.firstOrNull { it.id == id } }
            if (quick == null && s.basket.isEmpty()) return@post Reply.error(412, "BASKET_EMPTY")
            val minimum = BigDecimal(s.config["MinimumOrderValue"] ?: "0")
            if (quick == null && s.basketTotal() < minimum) return@post Reply.error(412, "BASKET_UNDER_THRESHOLD")
            val editing = s.orders.firstOrNull { it.id == s.editingOrderId }.takeIf { quick == null }
            val order = if (quick != null) quick else if (editing != null) {
                if (!editing.editable) return@post Reply.error(412, "EDIT_AFTER_CUTOFF_FAILED")
                editing.lines.clear()
                editing.lines.putAll(s.basket)
                s.basket.clear()
                s.editingOrderId = null
                editing
            } else {
                val slotId = c.body.field("quickAdd")?.string("slotId") ?: s.bookedSlotId ?: return@post Reply.error(412, "NO_BOOKED_SLOT")
                if (s.slots.none { it.id == slotId && it.capacity > 0 }) return@post Reply.error(412, "SLOT_NOT_DELIVERABLE")
                s.placeOrder(slotId, s.deliveryDestinationId ?: s.addresses.firstOrNull()?.id, c.body.field("paymentMethod")?.string("instrumentId") ?: s.paymentMethods.firstOrNull()?.id)
            }
            // A card that asks for 3-D Secure: the order awaits its payment, answered as PspWeb3DSChallengeRequestedDto; the challenge page's success
            // redirect carries a token that v1/checkout/complete3ds takes
            if (editing == null && s.paymentMethods.any { it.id == order.paymentMethodId && it.threeDs }) {
                s.failedPayments[order.id] = ZonedDateTime.now()
                val token = ShopState.newId("token")
                s.paymentTokens[token] = order.id
                val base = with(ShopRoutes) { c.localBase() }
                return@post Reply.ok(arr(listOf("pspweb-required-response", obj("psp" to "stand-in", "pspWebUrl" to "${base}psp/3ds/$token", "successRedirect" to "${base}psp/success",
                    "successParam" to "token", "errorRedirect" to "${base}psp/error", "cancelledRedirect" to "${base}psp/cancelled"))))
            }
            val items = s.basketTotal(order.lines)
            val delivery = BigDecimal(s.config["DeliveryPrice"] ?: "0")
            val a = (s.addresses + s.collectionPoints).firstOrNull { it.id == order.addressId }
            // CheckoutCompleteDto { orderId, cutoffDate, items, products: [OrderDetailsProductDto { availableQuantity, ..., productInfo: OrderProductDto }], prices,
            // summary: OrderSummaryDto { lines: [{ title, amount, type (charge | saving), subType }] }, isEditable, isEditRestrictedDueToPendingPayment, delivery { slotId, address, startTime, endTime, ... }, isSeasonalSlot }
            Reply.ok(arr(listOf("order-placed-response", obj("orderId" to order.id, "cutoffDate" to time(order.slot.start.minusHours(12)), "items" to order.lines.values.sum(),
                "products" to order.lines.mapNotNull { (id, q) -> s.product(id)?.let { p ->
                    obj("availableQuantity" to q, "missingQuantity" to 0, "substitutedQuantity" to 0, "returnedQuantity" to 0, "substitutes" to emptyList<Any>(), "productInfo" to ShopRoutes.productDto(s, p)) } },
                "retailPrice" to money(items), "finalPrice" to money(items + delivery), "totalPrice" to money(items + delivery), "totalPriceTaxation" to "TAX_INCLUDED",
                "isEdit" to (editing != null), "itemPriceAfterPromos" to money(items),
                "summary" to obj("lines" to listOf(obj("title" to "Items", "amount" to money(items), "type" to "charge", "subType" to "ITEMS"),
                    obj("title" to "Delivery", "amount" to money(delivery), "type" to "charge", "subType" to "DELIVERY"))),
                "isEditable" to order.editable, "isEditRestrictedDueToPendingPayment" to false,
                "delivery" to obj("slotId" to order.slot.id, "address" to a?.let { obj("details" to "${it.line1}, ${it.town}, ${it.postcode}") },
                    "startTime" to time(order.slot.start), "endTime" to time(order.slot.end), "deliveryDestinationId" to order.addressId,
                    "deliveryMethod" to if (a != null && a in s.collectionPoints) "CUSTOMER_COLLECTION" else "HOME_DELIVERY", "slotType" to "STANDARD"),
                "isSeasonalSlot" to false))))
        }
    }
}
