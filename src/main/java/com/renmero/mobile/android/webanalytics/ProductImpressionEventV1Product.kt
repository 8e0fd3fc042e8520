/*
 * Models one product shown in an impression analytics event as a kotlinx.serialization class, with
 * nested checkout-walk and promotion objects encoded and decoded along with it.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only productID and retailerProductID lack defaults, so decoding fails when either key is
 * missing; every other field is nullable and falls back to null. SerialName keeps JSON keys such
 * as "productId" ending in "Id" while the Kotlin names end in "ID".
 */
@Serializable
public data class ProductImpressionEventV1Product(
  @SerialName("advertId")
  public val advertID: String? = null,
  public val badges: List<String>? = null,
  @SerialName("campaignId")
  public val campaignID: String? = null,
  public val campaignName: String? = null,
  public val checkoutWalk: ProductImpressionEventV1CheckoutWalk? = null,
  public val clusterName: String? = null,
  @SerialName("gridId")
  public val gridID: String? = null,
  public val groupName: String? = null,
  public val groupType: String? = null,
  public val isFavorite: Boolean? = null,
  public val isInList: Boolean? = null,
  public val isNew: Boolean? = null,
  public val isPersonalised: Boolean? = null,
  public val isRegular: Boolean? = null,
  @SerialName("productId")
  public val productID: String,
  public val productStarRating: String? = null,
  public val promotion: List<ProductImpressionEventV1Promotion>? = null,
  @SerialName("promotionId")
  public val promotionID: String? = null,
  public val promotionText: String? = null,
  public val rankingScore: String? = null,
  @SerialName("retailerProductId")
  public val retailerProductID: String,
  public val sequence: Int? = null,
  public val unavailableReason: String? = null,
)
