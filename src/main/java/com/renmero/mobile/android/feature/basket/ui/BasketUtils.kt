/*
 * Groups the three basket view resource IDs into one read-only set.
 */
package com.renmero.mobile.android.feature.basket.ui

import com.renmero.mobile.feature.basket.R

val basketViewIds = setOf(R.id.basket_view, R.id.basket_list_view, R.id.basket_summary_view)
