/*
 * Supplies the content for the image-details navigation destination. It reads the back-stack
 * entry's typed ImageDetailsWithData route and opens ImageDetailScreen at the given starting
 * position.
 */
package com.renmero.mobile.android.feature.product.imagedetails.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

object ImageDetailsComposableSingletons {
    /**
     * Declared as a var, so the content can be reassigned.
     */
    var imageDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            val args = backStackEntry.toRoute<ImageDetailsWithData>()
            ImageDetailScreen(
                list = args.data.toList(),
                startingPosition = args.startingPosition,
            )
        }
}
