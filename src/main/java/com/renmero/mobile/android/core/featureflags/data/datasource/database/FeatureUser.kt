/*
 * Room row storing a per-user enabled state for one feature id.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FeatureUser(
	@PrimaryKey val featureId: String,
	val enabled: Boolean,
)
