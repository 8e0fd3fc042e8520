/*
 * Registers two image-viewer destinations in a navigation graph. The ImageDetails destination
 * reads only its starting position from the route and gets the images from the caller's lambda.
 * The ImageDetailsWithData destination carries the images in the route itself, so it needs a
 * custom NavType for the list.
 */
package com.renmero.mobile.android.feature.product.imagedetails.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf

fun NavGraphBuilder.addImageDetailsRoute(imageDetails: () -> List<ImageDetailsData>) =
    composable<ImageDetails> {
        val id = it.toRoute<ImageDetails>()

        ImageDetailScreen(imageDetails(), startingPosition = id.startingPosition)
    }

fun NavGraphBuilder.addImageDetailsWithDataRoute() = composable<ImageDetailsWithData>(
    typeMap = mapOf(
        typeOf<List<ImageDetailsData>>() to object : NavType<List<ImageDetailsData>>(false) {
            override fun get(bundle: Bundle, key: String): List<ImageDetailsData>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later use the typed lookup, while older releases fall back to the
                    // deprecated untyped one.
                    bundle.getParcelableArrayList(key, ImageDetailsData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArrayList(key)
                }

            override fun parseValue(value: String): List<ImageDetailsData> =
                Json.decodeFromString(ListSerializer(ImageDetailsData.serializer()), value)

            override fun put(bundle: Bundle, key: String, value: List<ImageDetailsData>) {
                // Bundle only accepts an ArrayList here, so the list is copied into one.
                bundle.putParcelableArrayList(key, ArrayList(value))
            }

            // URI-encoding keeps the JSON quotes, braces and slashes from breaking the route
            // string.
            override fun serializeAsValue(value: List<ImageDetailsData>): String =
                Uri.encode(Json.encodeToString(ListSerializer(ImageDetailsData.serializer()), value))
        },
    ),
) {
    ImageDetailsComposableSingletons.imageDetailsContent(this, it)
}
