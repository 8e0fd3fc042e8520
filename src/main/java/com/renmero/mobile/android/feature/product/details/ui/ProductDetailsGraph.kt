/*
 * Argument-free serializable singleton whose identity alone carries its meaning.
 */
package com.renmero.mobile.android.feature.product.details.ui

import kotlinx.serialization.Serializable

@Serializable
internal object ProductDetailsGraph
