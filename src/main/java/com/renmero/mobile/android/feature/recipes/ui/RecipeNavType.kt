/*
 * Makes a nullable RecipeCollection usable as a navigation argument. In a Bundle it is stored as a
 * Parcelable. In route text it is URL-encoded JSON, with the literal "null" standing for no value;
 * parseValue turns that text back.
 */
package com.renmero.mobile.android.feature.recipes.ui

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavType
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json

internal object RecipeNavType : NavType<RecipeCollection?>(
    isNullableAllowed = true,
) {
    override fun put(bundle: Bundle, key: String, value: RecipeCollection?) {
        bundle.putParcelable(key, value)
    }

    override fun serializeAsValue(value: RecipeCollection?): String {
        // For example, a null value becomes "null", while a collection becomes JSON with
        // URI-reserved characters escaped by Uri.encode.
        return value?.let { Uri.encode(Json.encodeToString(it)) } ?: "null"
    }

    override fun get(bundle: Bundle, key: String): RecipeCollection? {
        return BundleCompat.getParcelable(bundle, key, RecipeCollection::class.java)
    }

    override fun parseValue(value: String): RecipeCollection? {
        return try {
            if (value == "null") {
                null
            } else {
                Json.decodeFromString<RecipeCollection>(value)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            // Malformed or mismatched JSON yields null, the same result as the "null" marker.
            null
        }
    }
}
