/*
 * Serializable section details with three optional string fields, each defaulting to null, so
 * input that lacks any of them still decodes.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.Serializable

@Serializable
public data class ProductImpressionEventV1CheckoutWalk (

  public val sectionIndex: String? = null,

  public val sectionName: String? = null,

  public val sectionProductsEngine: String? = null,

)
