/*
 * Stand-in server (not the project's own code): AddressBookNetworkSource2 (feature/address/book), the address
 * book's search, lookup, deliverability, add, edit, form and billing address, with the paths and JSON shapes of its DTOs,
 * working on ShopState: candidates come from the address directory, an address is deliverable within
 * ShopState.deliveryRadiusKm of a store.
 */
package localserver

import kotlinx.serialization.json.JsonObject

object AddressRoutes {

    private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double) = MoreShopRoutes.km(lat1, lon1, lat2, lon2)

    fun register(server: LocalServer, s: ShopState) {
        fun formatted(a: ShopState.Address) = "${a.line1}, ${a.town}, ${a.postcode}"
        fun norm(postcode: String?) = postcode.orEmpty().replace(" ", "").uppercase()
        fun candidate(id: String?) = s.directory.firstOrNull { it.id == id }
        fun words(text: String?) = text.orEmpty().lowercase().split(' ', ',').filter { it.isNotBlank() }
        fun matches(a: ShopState.Address, w: List<String>) = w.isNotEmpty() && w.all { formatted(a).lowercase().contains(it) }
        fun byPostcode(postcode: String?) = norm(postcode).let { p -> s.directory.filter { p.isNotEmpty() && norm(it.postcode).startsWith(p) } }
        fun deliverable(lat: Double?, lon: Double?) = lat != null && lon != null &&
            s.collectionPoints.any { p -> p.lat != null && p.lon != null && km(lat, lon, p.lat, p.lon) <= s.deliveryRadiusKm }
        fun nearest(lat: Double, lon: Double) = s.directory.filter { it.lat != null && it.lon != null }.minByOrNull { km(lat, lon, it.lat!!, it.lon!!) }
        // AddressDetailsDto { addressLine1, addressLine2?, postalCode, city, streetNumber?, administrativeArea?, country }
        fun details(a: ShopState.Address, country: String) = obj("addressLine1" to a.line1, "addressLine2" to null, "postalCode" to a.postcode, "city" to a.town,
            "streetNumber" to a.line1.substringBefore(' ').takeIf { n -> n.all { it.isDigit() } }, "administrativeArea" to null, "country" to country)
        // GeocodedAddressDto { language?, countryCode, addressDetails, formattedAddress, alternativeFormattedAddress?, location { latitude, longitude }, lookupId? }
        fun geocoded(a: ShopState.Address, c: Call): JsonObject {
            val country = c.query["countryCode"] ?: "GB"
            return obj("language" to "en", "countryCode" to country, "addressDetails" to details(a, country), "formattedAddress" to formatted(a),
                "alternativeFormattedAddress" to null, "location" to obj("latitude" to (a.lat ?: 0.0), "longitude" to (a.lon ?: 0.0)), "lookupId" to a.id)
        }
        // AddressLookupDto { formattedAddress, id }
        fun found(list: List<ShopState.Address>) = Reply.ok(arr(list.map { obj("formattedAddress" to formatted(it), "id" to it.id) }))

        server.put("v1/locations/addresses/by-search-term") { c -> found(s.directory.filter { matches(it, words(c.body.string("query"))) }) }
        server.put("v1/locations/addresses/by-postcode") { c -> found(byPostcode(c.body.string("postcode"))) }
        server.get("v1/locations/addresses/form") { c ->
            // DynamicFormSectionDto { title, fields: [DynamicFormFieldDto { fieldId, title, placeholder, value, type, options, isOn, validations, isRequired }] }: the area's town and postcode filled in
            val area = s.areas.firstOrNull { it.id == c.query["areaLookupId"] }
            fun field(id: String, value: String?, regex: String) = obj("fieldId" to id, "title" to id, "placeholder" to null, "value" to value, "type" to "text",
                "options" to null, "isOn" to null, "validations" to listOf(obj("regex" to regex, "errorMessage" to "INVALID_${id.uppercase()}")), "isRequired" to true)
            Reply.ok(obj("title" to "Address", "fields" to listOf(field("addressLine1", null, "^.+$"), field("city", area?.city, "^.+$"),
                field("postalCode", area?.postalCode, "^[A-Za-z0-9 ]{2,10}$"))))
        }
        // FormattedAddressDto { formattedAddress, latitude, longitude }
        server.get("v1/locations/addresses/{addressId}") { c ->
            val a = candidate(c.path("addressId")) ?: return@get Reply.error(404, "NOT_FOUND")
            Reply.ok(obj("formattedAddress" to formatted(a), "latitude" to a.lat, "longitude" to a.lon))
        }
        // AddressDeliverabilityDto { deliverable }
        server.get("v1/locations/lookup/{lookupId}/deliverability") { c ->
            val a = candidate(c.path("lookupId")) ?: return@get Reply.error(404, "NOT_FOUND")
            Reply.ok(obj("deliverable" to deliverable(a.lat, a.lon)))
        }
        // DeliverabilityDto { postalCode, location? }: by the location, else by the postcode's addresses
        server.post("v2/addresses/deliverability") { c ->
            val at = c.body.field("location")
            val lat = at?.field("latitude")?.toString()?.toDoubleOrNull()
            val lon = at?.field("longitude")?.toString()?.toDoubleOrNull()
            Reply.ok(obj("deliverable" to if (lat != null && lon != null) deliverable(lat, lon) else byPostcode(c.body.string("postalCode")).any { deliverable(it.lat, it.lon) }))
        }
        // AddressDetailsDto → DeliverabilityStatusDto { deliverability: DELIVERABLE | NOT_DELIVERABLE }: the directory's address with that first line and postcode
        server.post("v2/addresses/deliverability-by-address-details") { c ->
            val a = s.directory.firstOrNull { norm(it.postcode) == norm(c.body.string("postalCode")) && it.line1.equals(c.body.string("addressLine1"), ignoreCase = true) }
            Reply.ok(obj("deliverability" to if (a != null && deliverable(a.lat, a.lon)) "DELIVERABLE" else "NOT_DELIVERABLE"))
        }
        // Map<String, String> of query fields → List<GeocodedAddressDto>: addresses holding every word of every value (but the
        // "country" name the app adds, which the directory's addresses do not spell out)
        server.post("v2/addresses/lookup") { c ->
            val w = (c.body as? JsonObject)?.filterKeys { it != "country" }?.values.orEmpty().flatMap { words(it.toString().trim('"')) }
            Reply.ok(arr(s.directory.filter { matches(it, w) }.map { geocoded(it, c) }))
        }
        server.post("v2/addresses/lookup/by-postcode") { c -> Reply.ok(arr(byPostcode(c.body.string("postcode")).map { geocoded(it, c) })) }
        // AddressCoordinatesLookupRequestDto { latitude, longitude }: the nearest address
        server.post("v2/addresses/lookup/by-coordinates") { c ->
            val lat = c.body.field("latitude")?.toString()?.toDoubleOrNull()
            val lon = c.body.field("longitude")?.toString()?.toDoubleOrNull()
            if (lat == null || lon == null) return@post Reply.error(400, "INVALID_FORM")
            nearest(lat, lon)?.let { Reply.ok(geocoded(it, c)) } ?: Reply.error(404, "NOT_FOUND")
        }
        server.post("v2/addresses/lookup/by-lookup-id") { c ->
            candidate(c.body.string("lookupId"))?.let { Reply.ok(geocoded(it, c)) } ?: Reply.error(404, "NOT_FOUND")
        }
        // List<UniversalAddressFieldDto { fieldId, value }> → UniversalAddressDto { id, additionalInformation, formattedAddress }: a new candidate in the directory
        server.put("v1/locations/addresses-by-form") { c ->
            val f = c.body.list().associate { it.string("fieldId").orEmpty() to it.string("value").orEmpty().trim() }
            val line1 = f["addressLine1"]; val city = f["city"]; val postcode = f["postalCode"]
            if (line1.isNullOrEmpty() || city.isNullOrEmpty() || postcode.isNullOrEmpty()) return@put Reply.error(400, "INVALID_FORM")
            val area = s.areas.firstOrNull { norm(it.postalCode) == norm(postcode).take(norm(it.postalCode).length) }
            val a = ShopState.Address(ShopState.newId("d"), line1, city, postcode, area?.lat, area?.lon)
            s.directory += a
            Reply.ok(obj("id" to a.id, "additionalInformation" to "", "formattedAddress" to formatted(a)))
        }
        // AddAddressDto { candidateId, nickname?, notes, additionalInformation?, formattedAddress? } → DeliveryAddressDto: the candidate joins the customer's addresses
        server.put("v1/addresses") { c ->
            val d = candidate(c.body.string("candidateId")) ?: return@put Reply.error(404, "NOT_FOUND")
            val a = d.copy(id = ShopState.newId("a"))
            s.addresses += a
            val n = ShopState.AddressNote(c.body.string("nickname"), c.body.string("notes"), c.body.string("additionalInformation"))
            s.addressNotes[a.id] = n
            Reply.ok(obj("addressId" to a.id, "address" to formatted(a), "additionalInformation" to n.additionalInformation, "nickname" to n.nickname, "notes" to n.notes,
                "primary" to (a == s.addresses.first()), "latitude" to a.lat, "longitude" to a.lon, "deliverableFromCurrentRegion" to deliverable(a.lat, a.lon)))
        }
        // EditAddressDto { notes?, nickname? }
        server.put("v1/addresses/{addressId}") { c ->
            val a = s.addresses.firstOrNull { it.id == c.path("addressId") } ?: return@put Reply.error(404, "NOT_FOUND")
            val n = s.addressNotes.getOrPut(a.id) { ShopState.AddressNote() }
            c.body.string("notes")?.let { n.notes = it }
            c.body.string("nickname")?.let { n.nickname = it }
            Reply.noContent()
        }
        // AddAddressMapDto { addressName, language, countryCode, formattedAddress?, additionalInformation?, addressDetails, location?, lookupId? } → RegisteredAddressDto { addressId, addressName, deliverableFromCurrentRegion }
        server.post("v2/addresses/create") { c ->
            val d = c.body.field("addressDetails") ?: return@post Reply.error(400, "INVALID_FORM")
            val line1 = d.string("addressLine1") ?: return@post Reply.error(400, "INVALID_FORM")
            val at = c.body.field("location")
            val known = candidate(c.body.string("lookupId"))
            val a = ShopState.Address(ShopState.newId("a"), line1, d.string("city").orEmpty(), d.string("postalCode").orEmpty(),
                at?.field("latitude")?.toString()?.toDoubleOrNull() ?: known?.lat, at?.field("longitude")?.toString()?.toDoubleOrNull() ?: known?.lon)
            s.addresses += a
            s.addressNotes[a.id] = ShopState.AddressNote(c.body.string("addressName"), null, c.body.string("additionalInformation"))
            Reply.ok(obj("addressId" to a.id, "addressName" to c.body.string("addressName"), "deliverableFromCurrentRegion" to deliverable(a.lat, a.lon)))
        }
        // AddBillingAddressDto { customerDetails { fullName, taxNumber? }, addressDetails } → BillingAddressDto { billingAddressId, customerDetails, addressDetails }
        server.post("v1/billing-addresses") { c ->
            val customer = c.body.field("customerDetails")
            if (customer?.string("fullName").isNullOrBlank() || c.body.field("addressDetails")?.string("addressLine1") == null) return@post Reply.error(400, "INVALID_FORM")
            val b = obj("billingAddressId" to ShopState.newId("billing"), "customerDetails" to customer, "addressDetails" to c.body.field("addressDetails"))
            s.billingAddress = b
            Reply.ok(b)
        }
        server.get("v1/billing-addresses/default") { s.billingAddress?.let { Reply.ok(it) } ?: Reply.error(404, "NOT_FOUND") }
    }
}
