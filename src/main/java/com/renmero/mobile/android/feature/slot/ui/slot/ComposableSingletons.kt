package com.renmero.mobile.android.feature.slot.ui.slot

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renmero.mobile.android.feature.slot.ui.components.SlotsCommonItem

/**
 * Lazy list item content of the slot grid that shows the common slots item.
 * It captures nothing, so a single instance is shared.
 */
private val gridSlotContentLambda: @Composable LazyItemScope.() -> Unit = { SlotsCommonItem() }

/**
 * Every call returns the same lambda object, so the item content never differs between
 * recompositions.
 */
fun getGridSlotContentLambda(): @Composable LazyItemScope.() -> Unit = gridSlotContentLambda
