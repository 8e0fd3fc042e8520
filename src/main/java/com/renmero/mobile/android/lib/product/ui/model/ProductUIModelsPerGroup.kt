/*
 * Groups clustered product items under a group name, in list order.
 */
package com.renmero.mobile.android.lib.product.ui.model

data class ProductUIModelsPerGroup(val groupName: String, val items: List<ClusteredProductItemWithId>)
