package com.renmero.mobile.core.basket.data

/** Why a basket update failed, as shown to the user; null where nothing failed. */
enum class BasketError {
    GENERAL,
    MULTIPLE_PRODUCTS_UPDATE_FAILED,
    PRODUCT_MAX_QUANTITY,
    PRODUCT_OUT_OF_STOCK,
    CART_MAX_QUANTITY,
    CART_MAX_UNSELECTED_SIZE,
    SERVER_CONNECTION_ERROR,
    OFFLINE_ERROR,
}

/** The basket repository names the same errors BasketErrorType. */
typealias BasketErrorType = BasketError
