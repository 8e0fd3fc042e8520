/*
 * Holds a basket notification's message and status with value equality: two models are equal when
 * both fields match. The hash code mixes the same two fields, so equal models always hash alike.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.salt.components.notifications.NotificationStatus

class AddToBasketNotificationModel(
    val message: String,
    val status: NotificationStatus,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddToBasketNotificationModel) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return status == other.status
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddToBasketNotificationUIModel(" +
            "message=$message, " +
            "status=$status" +
            ")"
    }
}
