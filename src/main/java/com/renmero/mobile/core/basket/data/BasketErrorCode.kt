package com.renmero.mobile.core.basket.data

/**
 * The failure of a basket update call: the server failed, the network failed or the device is
 * offline, or the cart reached its maximum quantity. The basket update repository turns each into
 * the [BasketError] shown to the user.
 */
sealed class BasketErrorCode : Throwable() {
    class Server : BasketErrorCode()

    class Network : BasketErrorCode()

    class Offline : BasketErrorCode()

    class MaxQuantity : BasketErrorCode()
}
