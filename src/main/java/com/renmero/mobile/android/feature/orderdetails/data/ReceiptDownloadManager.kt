/*
 * Contract for starting an order receipt download and observing its String result.
 */
package com.renmero.mobile.android.feature.orderdetails.data

import com.renmero.mobile.android.core.common.reference.OrderReference
import io.reactivex.Observable

interface ReceiptDownloadManager {

    fun downloadReceipt(orderReference: OrderReference): Observable<String>
}
