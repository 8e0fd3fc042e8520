/*
 * Holds a user's names, customer ids and instant-shop flag; external ids per provider may be null.
 */
package com.renmero.mobile.android.lib.user.domain.model

data class UserResult(
    val firstName: String,
    val fullName: String,
    val username: String,
    val instantShopAvailable: Boolean,
    val customerId: String,
    val externalCustomerIds: Map<AuthProvider, String?>,
)
