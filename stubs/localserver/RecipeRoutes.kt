/*
 * Stand-in server (not the project's own code): RecipeApi (feature/recipes) and the meal assistant's MealAgentApi, with the paths and JSON shapes
 * of its DTOs (feature/recipes/data/dto), working on the recipes, collections and saved recipes of ShopState. A
 * recipe's ingredients are searched in the catalogue by their search terms.
 */
package localserver

import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject

object RecipeRoutes {

    fun register(server: LocalServer, s: ShopState) {
        fun recipe(id: String) = s.recipes.firstOrNull { it.id == id }
        fun image(c: Call, id: String) = "${with(ShopRoutes) { c.localBase() }}images/$id"
        fun servings(r: ShopState.Recipe) = obj("number" to r.servings, "caloriesPer" to null)
        // RecipeDto { recipeId, title, totalTimeMinutes, image, servings? }
        fun brief(c: Call, r: ShopState.Recipe) = obj("recipeId" to r.id, "title" to r.title, "totalTimeMinutes" to r.prepMinutes + r.cookingMinutes,
            "image" to image(c, r.id), "servings" to servings(r))
        // RecipeCollectionDto { collectionId, title, image, numberOfRecipes }
        fun collection(c: Call, k: ShopState.RecipeCollection) = obj("collectionId" to k.id, "title" to k.title, "image" to image(c, k.id),
            "numberOfRecipes" to k.recipeIds.count { recipe(it) != null })
        /** A page of recipes by limit and offset, with the count of all: RecipeSearchDto / SavedRecipesDto { recipes, totalRecipes }. */
        fun page(c: Call, found: List<ShopState.Recipe>): JsonObject {
            val from = c.query["offset"]?.toIntOrNull() ?: 0
            val limit = c.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: found.size
            return obj("recipes" to found.drop(from).take(limit).map { brief(c, it) }, "totalRecipes" to found.size)
        }

        // RecipeHomePageDto { homePageEntities: [RecipeHomePageEntityDto { id, title, type (RECIPE | RECIPE_COLLECTION), collections, recipes, description? }], image? }:
        // the collections, then the recipes newest first
        server.get("v1/recipes/home") { c ->
            Reply.ok(obj("image" to null, "homePageEntities" to listOf(
                obj("id" to "collections", "title" to "Collections", "type" to "RECIPE_COLLECTION", "collections" to s.recipeCollections.map { collection(c, it) },
                    "recipes" to emptyList<Any>(), "description" to null),
                obj("id" to "recipes", "title" to "Recipes", "type" to "RECIPE", "collections" to emptyList<Any>(),
                    "recipes" to s.recipes.sortedByDescending { it.published }.map { brief(c, it) }, "description" to null))))
        }
        // RecipeComponentsOnHomePageDto { title, homePageComponents: [HomePageComponentDto { id, title, image { url, altText }, homePageEntity { type, id?, slug? }, description? }] }:
        // one component a collection
        server.get("v1/recipes/components/home") { c ->
            Reply.ok(obj("title" to "Recipes", "homePageComponents" to s.recipeCollections.map { k ->
                obj("id" to k.id, "title" to k.title, "image" to obj("url" to image(c, k.id), "altText" to k.title),
                    "homePageEntity" to obj("type" to "RECIPE_COLLECTION", "id" to k.id, "slug" to null), "description" to k.description)
            }))
        }
        // RecipeSearchDto: recipes whose title, description or ingredients hold every word of the term
        server.get("v1/recipes/search") { c ->
            val words = c.query["searchTerm"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
            Reply.ok(page(c, s.recipes.filter { r ->
                val text = (listOf(r.title, r.description) + r.ingredients.map { it.first }).joinToString(" ").lowercase()
                words.all { it in text }
            }))
        }
        server.get("v1/recipes/saved-recipes") { c -> Reply.ok(page(c, s.savedRecipeIds.mapNotNull { recipe(it) })) }
        // RecipeCollectionListDto { collections, totalCollections }
        server.get("v1/recipes/collections") { c ->
            val from = c.query["offset"]?.toIntOrNull() ?: 0
            val limit = c.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: s.recipeCollections.size
            Reply.ok(obj("collections" to s.recipeCollections.drop(from).take(limit).map { collection(c, it) }, "totalCollections" to s.recipeCollections.size))
        }
        // RecipeCollectionDetailsDto { title, description, image, recipes }
        server.get("v1/recipes/collections/{collectionId}") { c ->
            val k = s.recipeCollections.firstOrNull { it.id == c.path("collectionId") } ?: return@get Reply.error(404, "NOT_FOUND")
            Reply.ok(obj("title" to k.title, "description" to k.description, "image" to image(c, k.id), "recipes" to k.recipeIds.mapNotNull { recipe(it) }.map { brief(c, it) }))
        }
        // RecipeDetailsDto { title, url, description, author, publishedDate, image { url, altText }, totalTimeMinutes, ingredients: [{ displayString }],
        // method: [{ methodGroupSteps: [{ text }], methodGroupName? }], isSaved, servings?, prepTimeMinutes?, cookingTimeMinutes? }
        server.get("v1/recipes/{recipeId}") { c ->
            val r = recipe(c.path("recipeId")) ?: return@get Reply.error(404, "NOT_FOUND")
            Reply.ok(obj("title" to r.title, "url" to "${with(ShopRoutes) { c.localBase() }}recipes/${r.id}", "description" to r.description, "author" to r.author,
                "publishedDate" to r.published.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), "image" to obj("url" to image(c, r.id), "altText" to r.title),
                "totalTimeMinutes" to r.prepMinutes + r.cookingMinutes, "ingredients" to r.ingredients.map { obj("displayString" to it.first) },
                "method" to listOf(obj("methodGroupSteps" to r.steps.map { obj("text" to it) }, "methodGroupName" to null)),
                "isSaved" to (r.id in s.savedRecipeIds), "servings" to servings(r), "prepTimeMinutes" to r.prepMinutes, "cookingTimeMinutes" to r.cookingMinutes))
        }
        // IngredientSearchResultsDto { title, ingredientSearch: [{ ingredient { displayString, searchTerm }, products: [ProductDto] }] }: each ingredient's catalogue search
        server.get("v1/recipes/{recipeId}/ingredients") { c ->
            val r = recipe(c.path("recipeId")) ?: return@get Reply.error(404, "NOT_FOUND")
            Reply.ok(obj("title" to r.title, "ingredientSearch" to r.ingredients.map { (shown, term) ->
                obj("ingredient" to obj("displayString" to shown, "searchTerm" to term), "products" to s.search(term).map { ShopRoutes.productDto(s, it) })
            }))
        }
        server.put("v1/recipes/{recipeId}/save") { c ->
            val r = recipe(c.path("recipeId")) ?: return@put Reply.error(404, "NOT_FOUND")
            s.savedRecipeIds += r.id
            Reply.noContent()
        }
        server.delete("v1/recipes/{recipeId}/save") { c -> s.savedRecipeIds -= c.path("recipeId"); Reply.noContent() }
        // MealAgentApi (feature/aimealassistant): start-chat opens a conversation (StartChatResponseDto { conversationId, initialMessage });
        // messages: SendMessageRequestDto { conversationId, message?, images? } → SendMessageResponseDto { conversationId, components }: the recipe
        // whose title or ingredients' search terms a word of the message names, as an importedMeal (ImportedMeal { title, numberOfServings,
        // totalTimeInMinutes, ingredients: [{ description, products: [{ quantity, product: ProductDto }] }] }, each ingredient's catalogue search), else a text
        server.post("v1/meal-agent/start-chat") {
            val id = "chat-${s.mealChats.size + 1}".also { s.mealChats += it }
            Reply.ok(obj("conversationId" to id, "initialMessage" to "Hello ${s.customer.firstName}, what would you like to cook?"))
        }
        server.post("v1/meal-agent/messages") { c ->
            val id = c.body.string("conversationId")?.takeIf { it in s.mealChats } ?: return@post Reply.error(404, "NOT_FOUND")
            val words = c.body.string("message").orEmpty().lowercase().split(' ').filter { it.length > 2 }
            val meal = s.recipes.firstOrNull { r -> (r.title.lowercase().split(' ') + r.ingredients.map { it.second }).any { it in words } }
            Reply.ok(obj("conversationId" to id, "components" to listOf(meal?.let { r ->
                obj("type" to "importedMeal", "title" to r.title, "numberOfServings" to r.servings, "totalTimeInMinutes" to r.prepMinutes + r.cookingMinutes,
                    "ingredients" to r.ingredients.map { (shown, term) ->
                        obj("description" to shown, "products" to s.search(term).map { obj("quantity" to 1, "product" to ShopRoutes.productDto(s, it)) }) })
            } ?: obj("type" to "text", "text" to "No recipe matches \"${c.body.string("message").orEmpty()}\"."))))
        }
    }
}
