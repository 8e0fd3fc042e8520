package com.renmero.mobile.android.lib.order.details.domain.model

import java.time.LocalDate

/** A receipt item with an expiration date, by which sortItems orders a receipt's lists. */
interface ExpiringItem {
    val expirationDate: LocalDate?
}
