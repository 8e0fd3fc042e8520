/*
 * Declares a parameterless Boolean check that callers run like a function through operator invoke.
 */
package com.renmero.mobile.android.lib.loyalty.domain.usecase

interface IsWaonPointsEnabledUseCase {
    operator fun invoke(): Boolean
}
