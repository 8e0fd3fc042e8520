/*
 * Argument-free serializable singleton; it carries no state beyond its type.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import kotlinx.serialization.Serializable

@Serializable
public data object AutocompleteLookupDestination
