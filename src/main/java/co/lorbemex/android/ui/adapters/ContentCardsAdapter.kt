/*
 * Shows a fixed list of content cards in a RecyclerView, with one ContentCardViewHolder per card.
 * onCreateViewHolder inflates the card layout and gives each holder the card style, the general
 * style and the adapter position passed to this adapter. onBindViewHolder then fills a holder from
 * the card at its index, adding the accessibility role labels and the click callback. The list is
 * kept as given, so the item count and binding follow it directly.
 */
package co.lorbemex.android.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.lorbemex.android.commons.domain.chat.ContentCard
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.modulemanager.common.ui.domain.ContentCardStyle
import co.lorbemex.android.ui.R
import co.lorbemex.android.ui.adapters.viewholders.ContentCardViewHolder
import co.lorbemex.android.ui.adapters.viewholders.ContentCardViewHolder.CardClickedCallback
import co.lorbemex.android.ui.style.UjetStyle

/**
 * Chat content card adapter.
 */
class ContentCardsAdapter(private val contentCards: List<ContentCard>,
                          private val ujetStyle: UjetStyle,
                          private val contentCardStyle: ContentCardStyle?,
                          private val adapterPosition: Int,
                          private val accessibilityUserRole: String,
                          private val accessibilityLinkRole: String,
                          private val callback: CardClickedCallback?) : RecyclerView.Adapter<ContentCardViewHolder>() {

    override fun getItemCount(): Int = contentCards.size

    override fun onBindViewHolder(holder: ContentCardViewHolder, position: Int) {
        // RecyclerView only asks for positions from 0 up to getItemCount minus one, so this index
        // stays within the list.
        val contentCard = contentCards[position]
        // Binding runs first, and the role-description reset below runs after it, so that reset is
        // the value left on the item view.
        holder.bind(holder.itemView.context, contentCard, accessibilityUserRole, accessibilityLinkRole, callback)

        // Clear the role description announced for the card item
        AccessibilityUtil.updateRoleDescription(holder.itemView, "")
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentCardViewHolder {
        // Every holder gets the same adapterPosition from the constructor, not the index of its
        // own card.
        return ContentCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.chat_content_card_layout, parent, false),
                contentCardStyle,
                ujetStyle,
                adapterPosition)
    }
}
