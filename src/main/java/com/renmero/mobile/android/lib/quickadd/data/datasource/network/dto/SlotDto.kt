/*
 * Network form of a slot's start and end times; both ZonedDateTime fields need a contextual
 * serializer registered at runtime to be read or written.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class SlotDto(@Contextual val localizedStartTime: ZonedDateTime, @Contextual val localizedEndTime: ZonedDateTime)
