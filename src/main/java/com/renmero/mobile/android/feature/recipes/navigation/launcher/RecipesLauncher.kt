/*
 * Turns a recipes navigation target into one call on the injected MainNavigator, picking the main
 * view id and the argument bundle for each target. @Singleton scoping makes one launcher instance
 * per scoping component, and it keeps no state beyond the navigator.
 */
package com.renmero.mobile.android.feature.recipes.navigation.launcher

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.feature.recipes.navigation.RecipeToHomeLauncher
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationTarget
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecipesLauncher @Inject internal constructor(
    private val navigator: MainNavigator,
) : RecipeToHomeLauncher {

    override fun launch(
        activity: Activity,
        target: RecipesNavigationTarget,
        sourceEventId: UUID?,
    ) {
        when (target) {
            // HOME ignores sourceEventId and passes an empty bundle.
            RecipesNavigationTarget.HOME -> {
                navigator.navigateToMain(
                    activity,
                    ViewIds.HOME,
                    Bundle(),
                    false,
                )
            }
            RecipesNavigationTarget.BROWSE_RECIPES -> {
                // BROWSE_RECIPES sends tabIndex 1 together with sourceEventId; a null id is still
                // stored, as a null value under its key.
                navigator.navigateToMain(
                    activity,
                    ViewIds.RECIPES,
                    bundleOf(
                        "tabIndex" to 1,
                        "sourceEventId" to sourceEventId,
                    ),
                    false,
                )
            }
        }
    }

    companion object
}
