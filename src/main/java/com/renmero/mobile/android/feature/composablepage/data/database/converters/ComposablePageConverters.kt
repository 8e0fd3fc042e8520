/*
 * Maps the page config size, page config width and page item type enums to their value integer for
 * Room storage, and maps the integer back again on read.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.converters

import androidx.room.TypeConverter
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageConfigSize
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageConfigWidth
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageItemType

internal class ComposablePageConverters {
    @TypeConverter
    fun pageConfigSizeToInt(pageConfigSize: PageConfigSize) = pageConfigSize.value
    @TypeConverter
    fun pageConfigWidthToInt(pageConfigWidth: PageConfigWidth) = pageConfigWidth.value
    @TypeConverter
    fun pageItemTypeToInt(pageItemType: PageItemType) = pageItemType.value
    @TypeConverter
    fun intToPageConfigSize(pageConfigSize: Int) = PageConfigSize.values().first { it.value == pageConfigSize }
    @TypeConverter
    fun intToPageConfigWidth(pageConfigWidth: Int) = PageConfigWidth.values().first { it.value == pageConfigWidth }
    @TypeConverter
    fun intToPageItemType(pageItemType: Int) = PageItemType.values().first { it.value == pageItemType }
}
