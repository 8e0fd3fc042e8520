package com.renmero.mobile.android.core.util.serviceloader

/** Whether the current basket edits a placed order. */
interface IsEditOrderUseCase {
    operator fun invoke(): Boolean
}
