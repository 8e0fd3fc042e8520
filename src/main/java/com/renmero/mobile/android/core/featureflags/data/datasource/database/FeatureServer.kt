/*
 * Room row holding one feature's enabled state, keyed by its feature id.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FeatureServer(
	@PrimaryKey
	val featureId: String,
	val enabled: Boolean,
)
