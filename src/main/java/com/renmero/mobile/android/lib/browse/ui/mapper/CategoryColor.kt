@file:JvmName("CategoryColor")

package com.renmero.mobile.android.lib.browse.ui.mapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType

/** The Kotlin entry of CategoryColorMapper.getCategoryTintColor (compiled form): the tint of a category's icon. */
@Composable
fun categoryIconColor(categoryType: CategoryType): Color =
    Color(CategoryColorMapper.getCategoryTintColor(categoryType, currentComposer, 0).toULong())
