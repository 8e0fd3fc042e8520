/*
 * Serializable data holder that pairs a page attribute type with its list of string values.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.Serializable

@Serializable
public data class CouponsAvailableEventV1PageAttribute (

  public val pageAttributeType: PageAttributeType,

  public val pageAttributeValues: List<String>,

)
