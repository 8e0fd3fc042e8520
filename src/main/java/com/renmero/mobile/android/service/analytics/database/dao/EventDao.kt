/*
 * Room data access for the Event table. It offers single and batch inserts, plus one query that
 * loads every stored row in a single list.
 */
package com.renmero.mobile.android.service.analytics.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.renmero.mobile.android.service.analytics.database.entity.Event

@Dao
interface EventDao {

    @Insert
    fun insert(event: Event)

    @Insert
    fun insertAll(events: List<Event>)

    @Query("SELECT * FROM Event")
    fun getAll(): List<Event>
}
