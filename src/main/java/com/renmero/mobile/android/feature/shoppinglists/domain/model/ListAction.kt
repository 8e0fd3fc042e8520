package com.renmero.mobile.android.feature.shoppinglists.domain.model

/** A change to one shopping list (or to a product's lists), as the repository emits it to its observers. */
data class ListAction(val listId: String, val changeType: ChangeType) {

    /** The change type, under the name some observers read. */
    val type: ChangeType get() = changeType

    enum class ChangeType { Create, Edit, Delete }
}
