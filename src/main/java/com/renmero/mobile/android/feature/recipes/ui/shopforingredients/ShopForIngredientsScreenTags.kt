/*
 * Holds fixed string identifiers, one for each of the screen's success, error and loading states.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients

object ShopForIngredientsScreenTags {
    const val SUCCESS_SCREEN = "shop-for-ingredients-success-screen"
    const val ERROR_SCREEN = "shop-for-ingredients-error-screen"
    const val LOADING_SCREEN = "shop-for-ingredients-loading-screen"
}
