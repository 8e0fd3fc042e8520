package com.renmero.mobile.android.lib.basket.domain.usecase

/**
 * Runs an action as one basket operation. The Kotlin form of RunBasketActionUseCase.java, which
 * its Kotlin callers need (they call runAction as a suspend function); the JVM signature is the
 * same: Object runAction(Function1, Continuation).
 */
interface RunBasketActionUseCase {
    suspend fun <T> runAction(action: suspend () -> T): T
}
