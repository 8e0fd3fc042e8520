/*
 * One Room row per experiment, keyed by its key; the variables map is stored as a JSON object
 * string that ExperimentMapper writes and parses.
 */
package com.renmero.mobile.android.feature.experiment.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "experiments")
internal data class ExperimentEntity(
    @PrimaryKey @ColumnInfo(name = "key") val key: String,
    @ColumnInfo(name = "enabled") val enabled: Boolean,
    @ColumnInfo(name = "variation") val variation: String?,
    @ColumnInfo(name = "variables_json") val variablesJson: String,
)
