/*
 * Sealed serializable root for checkout results, so its subtypes decode polymorphically.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
internal sealed interface CheckoutResultDto
