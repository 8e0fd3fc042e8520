/*
 * Epoxy model for one sub-header row in the orders list: the holder looks up its text view in
 * bindView, and bind copies the lateinit title into it. The title must therefore be set before the
 * model is bound.
 */
package com.renmero.mobile.android.feature.order.ui.orders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.renmero.mobile.android.feature.order.R

@EpoxyModelClass
internal abstract class OrdersSubHeaderViewHolder : EpoxyModelWithHolder<OrdersSubHeaderViewHolder.Holder>() {

    @EpoxyAttribute
    lateinit var title: String

    override fun bind(holder: Holder) {
        holder.titleTextView.text = title
    }

    override fun getDefaultLayout(): Int = R.layout.list_item_orders_sub_header

    inner class Holder : EpoxyHolder() {
        lateinit var titleTextView: TextView

        override fun bindView(itemView: View) {
            titleTextView = itemView.findViewById(R.id.textViewOrdersSubHeader)
        }
    }
}
