/*
 * Room database definition whose only table access goes through searchRedirectDao.
 */
package com.renmero.mobile.android.feature.search.redirects.data

import androidx.room.RoomDatabase

internal abstract class SearchDatabase : RoomDatabase() {

    abstract fun searchRedirectDao(): SearchRedirectDao

    companion object
}
