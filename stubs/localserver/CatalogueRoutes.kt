/*
 * Stand-in server (not the project's own code): browsing the catalogue by category (BrowseApi), featured
 * products and (empty) home page components (HomeService), (no) adverts and a product's details and its similar,
 * related and alternative products (ProductApi), with the paths and JSON shapes of their DTOs, working on the
 * catalogue, categories, promotions and orders of ShopState.
 */
package localserver

import kotlinx.serialization.json.JsonObject

object CatalogueRoutes {

    fun register(server: LocalServer, s: ShopState) {
        fun category(id: String?) = s.categories.firstOrNull { it.id == id }
        fun children(id: String?) = s.categories.filter { it.parentId == id }
        fun products(ids: List<String>) = ids.distinct().mapNotNull { s.product(it) }
        fun promoted(id: String) = s.promotions.any { p -> p.groups.any { id in it.productIds } }
        // CatalogTagDto { locationId, description, productCount, tagCount, retailerCategoryId, representativeProductImageId }
        fun tag(k: ShopState.Category): JsonObject {
            val ids = s.categoryProducts(k.id)
            return obj("locationId" to k.id, "description" to k.name, "productCount" to ids.size, "tagCount" to children(k.id).size,
                "retailerCategoryId" to k.id, "representativeProductImageId" to ids.firstNotNullOfOrNull { s.product(it) }?.imageId)
        }
        // BreadcrumbDto { name, categoryId, retailerCategoryId }: from the top category down to this one
        fun breadcrumbs(k: ShopState.Category?): List<JsonObject> =
            if (k == null) emptyList() else breadcrumbs(category(k.parentId)) + obj("name" to k.name, "categoryId" to k.id, "retailerCategoryId" to k.id)

        // CategoryListDto { links, name?, retailerCategoryId?, breadcrumbs? }: the top categories, or a category's sub-categories
        server.get("v1/category/categoryList") { c ->
            val k = c.query["categoryId"]?.let { category(it) ?: return@get Reply.error(404, "NOT_FOUND") }
            Reply.ok(obj("links" to children(k?.id).map { tag(it) }, "name" to k?.name, "retailerCategoryId" to k?.id, "breadcrumbs" to breadcrumbs(k)))
        }
        // CatalogPageDtoV4 { links, totalProducts, advertisingBanners, filters, missedPromotions, name?, retailerCategoryId?, breadcrumbs?,
        // productGroups: [ProductGroupDto { type, products: [FopDto { productId, product }], name, tags: [{ id, name }], ... }], sortOptions?, nextPageToken? }:
        // one group a sub-category (a category without sub-categories is its own group); the promotions page keeps the promoted products only.
        // sortOptionId orders each group (SortOptionDto { sortOptionId, message, selected }); filters ("offers=onOffer", as FilterQueryBuilder
        // writes it) keeps the promoted products (ProductFilterDto { id, label, type, attributes: [{ filterAttributeId, label, selected }] });
        // pageToken/maxPageSize page through the products of all groups
        val sorts = linkedMapOf<String, Comparator<ShopState.Product>>("relevance" to Comparator { _, _ -> 0 },
            "priceAscending" to compareBy { it.price }, "priceDescending" to compareByDescending { it.price })
        fun page(c: Call, onlyPromoted: Boolean): Reply {
            val k = c.query["categoryId"]?.let { category(it) ?: return Reply.error(404, "NOT_FOUND") }
            val sort = c.query["sortOptionId"]?.takeIf { it in sorts } ?: "relevance"
            val chosen = c.query["filters"].orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=', "").split(',').filter(String::isNotEmpty) }
            val onOffer = "onOffer" in chosen["offers"].orEmpty()
            val groups = (if (k == null) s.categories.filter { it.parentId == null } else children(k.id).ifEmpty { listOf(k) })
                .map { g -> g to products(s.categoryProducts(g.id)).filter { (!onlyPromoted && !onOffer) || promoted(it.id) }.sortedWith(sorts.getValue(sort)) }
                .filter { it.second.isNotEmpty() }
            val all = groups.flatMap { (g, list) -> list.map { g to it } }
            val from = c.query["pageToken"]?.toIntOrNull() ?: 0
            val size = c.query["maxPageSize"]?.toIntOrNull() ?: 100
            val shown = all.drop(from).take(size).groupBy({ it.first }, { it.second })
            return Reply.ok(obj("links" to children(k?.id).map { tag(it) }, "totalProducts" to all.size, "advertisingBanners" to emptyList<Any>(),
                "filters" to listOf(obj("id" to "offers", "label" to "Offers", "type" to "boolean",
                    "attributes" to listOf(obj("filterAttributeId" to "onOffer", "label" to "On offer", "selected" to onOffer)))),
                "missedPromotions" to emptyList<Any>(), "name" to k?.name, "retailerCategoryId" to k?.id, "breadcrumbs" to breadcrumbs(k),
                "sortOptions" to sorts.keys.map { obj("sortOptionId" to it, "message" to it, "selected" to (it == sort)) },
                "nextPageToken" to if (from + size < all.size) (from + size).toString() else null,
                "productGroups" to shown.map { (g, list) -> obj("type" to "CATEGORY", "name" to g.name, "tags" to listOf(obj("id" to g.id, "name" to g.name)),
                    "products" to list.map { obj("productId" to it.id, "product" to ShopRoutes.productDto(s, it)) }) }))
        }
        server.get("v4/catalog") { c -> page(c, false) }
        server.get("v4/catalog/promotions") { c -> page(c, true) }

        // AdvertApi, AdvertisingBannerRestClient, HomeService: the stand-in holds no adverts, pop-ups or home page components
        // List<AdvertResponseDto>; AdvertBatchResponseDto { adverts, modules }; PopupAdvertDto (none: 404); ComponentisedAreaDto { items }
        server.get("v1/adverts") { Reply.ok(arr(emptyList())) }
        server.put("v1/adverts/batch-query/{page}") { Reply.ok(obj("adverts" to emptyList<Any>(), "modules" to emptyList<Any>())) }
        server.get("v1/pop-up") { Reply.error(404, "NOT_FOUND") }
        server.get("v2/componentised-area/loggedouthomepage") { Reply.ok(obj("items" to emptyList<Any>())) }
        server.get("v2/componentised-area/loggedinhomepage") { Reply.ok(obj("items" to emptyList<Any>())) }

        // HomeFeaturedProductsDto { products, missedPromotions }: the promoted products
        server.get("v1/products/featured") { Reply.ok(obj("products" to s.catalogue.filter { promoted(it.id) }.map { ShopRoutes.productDto(s, it) }, "missedPromotions" to emptyList<Any>())) }

        fun sameCategory(id: String) = s.categories.filter { id in it.productIds }.flatMap { it.productIds }.filter { it != id }
        // ProductListDto { decoratedProducts, missedPromotions }
        fun list(ids: List<String>) = Reply.ok(obj("decoratedProducts" to products(ids).map { ShopRoutes.productDto(s, it) }, "missedPromotions" to emptyList<Any>()))
        fun known(c: Call) = s.product(c.path("retailerProductId"))?.id
        // similar: the other products of its category
        server.get("v3/products/{retailerProductId}/similar") { c -> known(c)?.let { list(sameCategory(it)) } ?: Reply.error(404, "PRODUCT_NOT_FOUND") }
        // related: the products ordered with it, most often first, up to limit
        server.get("v3/products/{retailerProductId}/related") { c ->
            val id = known(c) ?: return@get Reply.error(404, "PRODUCT_NOT_FOUND")
            val together = s.orders.filter { id in it.lines }.flatMap { it.lines.keys }.filter { it != id }
            list(together.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.map { it.key }.take(c.query["limit"]?.toIntOrNull() ?: 10))
        }
        // relatedFeatured: the products of the promotions it is in
        server.get("v3/products/bop/{retailerProductId}/relatedFeatured") { c ->
            val id = known(c) ?: return@get Reply.error(404, "PRODUCT_NOT_FOUND")
            list(s.promotions.filter { p -> p.groups.any { id in it.productIds } }.flatMap { p -> p.groups.flatMap { it.productIds } }.filter { it != id })
        }
        // ProductAlternativesRequestDto { retailerProductId, ... } → AlternativeProductsDto { alternatives, missedPromotions }: its category's other products
        server.post("v1/products/alternatives") { c ->
            val id = s.product(c.body.string("retailerProductId").orEmpty())?.id ?: return@post Reply.error(404, "PRODUCT_NOT_FOUND")
            Reply.ok(obj("alternatives" to products(sameCategory(id)).map { ShopRoutes.productDto(s, it) }, "missedPromotions" to emptyList<Any>()))
        }
        // ProductDetailsDto { product: ProductDto, fields: [{ title, order, content }], tables, promotions: [ItemPromotionDto { promotionId, retailerPromotionId, description,
        // promoType, presentationMode, longDescription }], shareLink, detailedImages }: the description as a field, the promotions it is in
        server.get("v2/products/{retailerProductId}/bop") { c ->
            val p = s.product(c.path("retailerProductId")) ?: return@get Reply.error(404, "PRODUCT_NOT_FOUND")
            Reply.ok(obj("product" to ShopRoutes.productDto(s, p), "fields" to listOf(obj("title" to p.name, "order" to 0, "content" to p.description)), "tables" to emptyList<Any>(),
                "promotions" to s.promotions.filter { q -> q.groups.any { p.id in it.productIds } }.map { q ->
                    obj("promotionId" to q.id, "retailerPromotionId" to q.id, "description" to q.short, "promoType" to q.type, "presentationMode" to "DEFAULT", "longDescription" to q.long) },
                "shareLink" to "${with(ShopRoutes) { c.localBase() }}products/${p.id}", "detailedImages" to null))
        }
        // List<String> of ids → ProductsResultDto { items, missedPromotions }: the ones the catalogue holds
        server.put("v1/products") { c ->
            Reply.ok(obj("items" to products(c.body.list().map { it.toString().trim('"') }).map { ShopRoutes.productDto(s, it) }, "missedPromotions" to emptyList<Any>()))
        }
    }
}
