/*
 * Serializable set of five required string fields for shared event data. The three ID properties
 * are written under keys ending in Id, such as bannerId for bannerID.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SharedBaseEventDefinitionV1 (

  @SerialName("bannerId")
  public val bannerID: String,

  public val id: String,

  @SerialName("pageViewId")
  public val pageViewID: String,

  @SerialName("sessionId")
  public val sessionID: String,

  public val timestamp: String,

)
