/*
 * Membership checks over a list of ExternalAddress values, compiled under the JVM class name
 * BasketStateKt; each is a single isEmpty or contains call, so duplicates in the list change
 * nothing.
 */
@file:JvmName("BasketStateKt")

package com.renmero.mobile.core.basket.domain.model

import com.renmero.mobile.android.core.common.domain.model.ExternalAddress


fun List<ExternalAddress>.isEmptyList(): Boolean = isEmpty()

/**
 * Negated check: true whenever NotReachedThreshold is absent, an empty list included.
 */
fun List<ExternalAddress>.lacksNotReachedThreshold(): Boolean = !contains(ExternalAddress.NotReachedThreshold)

fun List<ExternalAddress>.hasEmptyBasket(): Boolean = contains(ExternalAddress.EmptyBasket)

fun List<ExternalAddress>.hasInvalidSlot(): Boolean = contains(ExternalAddress.InvalidSlot)

fun List<ExternalAddress>.hasMissingSlot(): Boolean = contains(ExternalAddress.MissingSlot)

/** Like the other membership checks: true only while ExpiredSlot is in the list. */
fun List<ExternalAddress>.hasExpiredSlot(): Boolean = contains(ExternalAddress.ExpiredSlot)
