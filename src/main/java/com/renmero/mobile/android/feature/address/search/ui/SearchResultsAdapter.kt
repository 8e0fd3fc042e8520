/*
 * Adapts autocomplete results to a RecyclerView list with three row kinds: address rows that
 * report taps, a single message row standing in for an empty result list, and an optional loading
 * row at the end. setItems and setLoadingFooterVisible only change fields and do not notify the
 * adapter, so callers must refresh it afterwards.
 */
package com.renmero.mobile.android.feature.address.search.ui

import javax.inject.Inject
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.ViewUtils
import com.renmero.mobile.android.feature.address.AddressLayoutIds
import com.renmero.mobile.android.feature.address.AddressViewIds
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult

class SearchResultsAdapter @Inject constructor(private val resources: Resources) :
    RecyclerView.Adapter<SearchResultsAdapter.ResultViewHolder>() {
    /**
     * Sentinel stored in place of an empty list; getItemViewType finds it by equality.
     */
    private val emptyItem = AutoCompleteResult("empty", "")

    private var items: List<AutoCompleteResult> = emptyList()

    private var showLoadingFooter: Boolean = false

    private var onItemClickListener: ((AutoCompleteResult, Int) -> Unit)? = null

    /**
     * The listener is read at tap time, so replacing it also affects rows that are already bound.
     */
    fun setOnItemClickListener(onItemClickListener: ((AutoCompleteResult, Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setLoadingFooterVisible(visibility: Boolean) {
        showLoadingFooter = visibility
    }

    /**
     * Null gives no rows, and an empty list gives one message row. Any other list is kept as
     * given.
     */
    fun setItems(items: List<AutoCompleteResult>?) {
        this.items = items?.let {
            items.ifEmpty { listOf(emptyItem) }
        } ?: emptyList()
    }

    /**
     * The loading footer adds one row; for example, three results with the footer on give four
     * rows.
     */
    override fun getItemCount() = if (showLoadingFooter) items.size + 1 else items.size

    override fun getItemViewType(position: Int) =
        when {
            // The footer test comes first, so while the footer is shown the last row is always the
            // loader, even after the sentinel.
            showLoadingFooter && position == itemCount - 1 -> VIEW_TYPE_LOADING
            // When the sentinel is present, every row other than the footer is a message row.
            items.contains(emptyItem) -> VIEW_TYPE_MESSAGE
            else -> VIEW_TYPE_ADDRESS
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            VIEW_TYPE_LOADING -> {
                createLoadingViewHolder(parent)
            }

            VIEW_TYPE_MESSAGE -> {
                createMessageViewHolder(parent)
            }

            else -> {
                createAddressViewHolder(parent)
            }
        }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        when (holder) {
            is ResultViewHolder.LoadingViewHolder -> {
                // Don't bind anything
            }

            is ResultViewHolder.MessageViewHolder -> {
                with(holder) {
                    messageView.text = resources.getString(ResourceIds.noSearchResultsMessage)
                }
            }

            is ResultViewHolder.AddressViewHolder -> {
                with(holder) {
                    addressView.text = items[position].label
                    with(holder.itemView) {
                        // The tap passes the result and the position captured at bind time.
                        setOnClickListener { onItemClickListener?.invoke(items[position], position) }
                    }
                }
            }
        }
    }

    private fun createAddressViewHolder(parent: ViewGroup): ResultViewHolder.AddressViewHolder {
        val layout = ViewUtils.inflateView(
            parent,
            AddressLayoutIds.addressSearchResultItem,
            false,
        )
        return ResultViewHolder.AddressViewHolder(layout)
    }

    private fun createLoadingViewHolder(parent: ViewGroup): ResultViewHolder.LoadingViewHolder {
        val layout = ViewUtils.inflateView(
            parent,
            AddressLayoutIds.addressSearchLoadingItem,
            false,
        )
        return ResultViewHolder.LoadingViewHolder(layout)
    }

    private fun createMessageViewHolder(parent: ViewGroup): ResultViewHolder.MessageViewHolder {
        val layout =
            ViewUtils.inflateView(
                parent,
                AddressLayoutIds.addressSearchMessageItem,
                false,
            )
        return ResultViewHolder.MessageViewHolder(layout)
    }

    /**
     * The class is sealed, so the when in onBindViewHolder covers every holder kind.
     */
    sealed class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class AddressViewHolder(view: View) : ResultViewHolder(view) {
            val addressView: TextView = view.findViewById(AddressViewIds.addressText)
        }

        class LoadingViewHolder(view: View) : ResultViewHolder(view)

        class MessageViewHolder(view: View) : ResultViewHolder(view) {
            val messageView: TextView = view.findViewById(AddressViewIds.messageText)
        }
    }

    private companion object {
        /**
         * View type ids returned by getItemViewType and read back in onCreateViewHolder. Any id
         * not listed falls to the address layout.
         */
        const val VIEW_TYPE_ADDRESS = 0
        const val VIEW_TYPE_LOADING = 1
        const val VIEW_TYPE_MESSAGE = 2
    }
}
