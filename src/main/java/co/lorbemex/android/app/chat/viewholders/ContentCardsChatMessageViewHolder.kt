/*
 * Shows a message's content cards as a horizontally paged carousel: a ViewPager2 backed by
 * ContentCardsAdapter, with card and card-button clicks forwarded to the interactor's item click
 * listener. Binding sets the adapter, sets side padding so that neighbouring cards stay partly
 * visible, and installs a composite page transformer that adds a page margin, a dynamic height and
 * a scroll offset for the first page. This holder extends BaseChatMessageViewHolder directly and
 * keeps its own style.
 */
package co.lorbemex.android.app.chat.viewholders

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.commons.domain.chat.ContentCard
import co.lorbemex.android.commons.domain.chat.ContentCardButton
import co.lorbemex.android.commons.domain.chat.message.ContentCardChatMessage
import co.lorbemex.android.modulemanager.common.ui.domain.ContentCardStyle
import co.lorbemex.android.ui.R
import co.lorbemex.android.ui.adapters.ContentCardsAdapter
import co.lorbemex.android.ui.adapters.viewholders.ContentCardViewHolder
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.util.DesignUtil
import co.lorbemex.android.ui.util.viewpager.DynamicHeightPageTransformer

import java.util.Objects

internal class ContentCardsChatMessageViewHolder(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
    private val style: UjetStyle
) : BaseChatMessageViewHolder(interactor, inflate(activity as Context, parent, R.layout.chat_content_cards_container_layout)){
    fun bindContentCards(message: ContentCardChatMessage) {
        val viewPager: ViewPager2 = itemView.findViewById(R.id.view_pager)
        val context = viewPager.context

        val contentCards = message.contentCards
        // The 48dp side padding leaves room for neighbouring cards to show at each edge. The 16dp
        // offset is the gap MarginPageTransformer puts between pages.
        val pageMarginPx: Int = DesignUtil.dpToPx(context, 48).toInt()
        val offsetPx: Int = DesignUtil.dpToPx(context, 16).toInt()

        val contentCardsStyle : ContentCardStyle? = configuration.stylesOptions?.chatStyles?.contentCard

        // Keeps every card page laid out. An empty card list uses the default limit, since
        // ViewPager2 rejects 0 with IllegalArgumentException.
        viewPager.offscreenPageLimit = if (contentCards.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else contentCards.size
        // The adapter receives the adapter position as it stands at bind time, along with the two
        // accessibility strings.
        val adapter = ContentCardsAdapter(contentCards, style, contentCardsStyle, adapterPosition,
            Objects.requireNonNull(context.getString(co.lorbemex.android.R.string.ujet_chat_content_card_accessibility)),
            Objects.requireNonNull(context.getString(co.lorbemex.android.R.string.ujet_chat_content_card_link_accessibility)),
            object : ContentCardViewHolder.CardClickedCallback {
                override fun onCardButtonClicked(
                    button: ContentCardButton,
                    card: ContentCard,
                    position: Int
                ) {
                    interactor.itemClickListener?.onContentCardButtonClick(button, card, position)
                }

                override fun onCardClicked(card: ContentCard) {
                    interactor.itemClickListener?.onContentCardClick(card)
                }
            })
        viewPager.adapter = adapter

        viewPager.setPaddingRelative(pageMarginPx, 0, pageMarginPx, 0)
        // ViewPager2 hosts its pages in a RecyclerView child. The type check keeps the over-scroll
        // change from running on any other view.
        val recyclerView = viewPager.getChildAt(0)

        if (recyclerView is RecyclerView) {
            //Disabling the over-scroll mode
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(offsetPx))
        transformer.addTransformer(DynamicHeightPageTransformer(viewPager))
        // The page transformer runs for each attached page on every scroll. On the first page, it
        // scrolls the pager by 48dp, which cancels the start padding: in LTR, scrollX=+48dp moves
        // the first card from 48dp to the left edge, and in RTL it uses -48dp. On any other page,
        // scrollX is reset to 0, so the padding shows neighbours on both sides.
        transformer.addTransformer { view, _ ->
            if (viewPager.currentItem == 0) {
                val layoutDirection = view.parent.layoutDirection
                val margin = DesignUtil.dpToPx(context, 48).toInt()
                if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    viewPager.scrollX = margin
                    return@addTransformer
                } else {
                    viewPager.scrollX = -margin
                }
            } else {
                viewPager.scrollX = 0
            }
        }
        viewPager.setPageTransformer(transformer)
    }
}
