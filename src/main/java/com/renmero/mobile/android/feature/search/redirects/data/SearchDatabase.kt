package com.renmero.mobile.android.feature.search.redirects.data

import androidx.room.a0

/**
 * Room database holding only search redirects, reached through searchRedirectDao.
 */
internal abstract class SearchDatabase : a0() {

    abstract fun searchRedirectDao(): SearchRedirectDao

    companion object
}
