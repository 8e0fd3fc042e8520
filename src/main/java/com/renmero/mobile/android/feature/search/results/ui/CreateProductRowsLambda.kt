/*
 * Holds one Epoxy model and, when called, adds it to the search results controller.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.airbnb.epoxy.EpoxyModel

internal class CreateProductRowsLambda(
    private val model: EpoxyModel<*>,
    private val context: SearchResultsController
) : () -> Unit {

    override fun invoke() {
        model.addTo(context)
    }
}
