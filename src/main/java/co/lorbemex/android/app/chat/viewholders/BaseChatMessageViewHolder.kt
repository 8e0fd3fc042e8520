/*
 * Abstract base for chat message view holders that keeps the shared interactor and configuration
 * instance and caches the pixel sizes of three dimension resources, read once when the holder is
 * built. Subclasses inflate their item layout through the companion helpers, which never attach
 * the view to the parent, because RecyclerView attaches item views itself.
 */
package co.lorbemex.android.app.chat.viewholders

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.ui.R

internal abstract class BaseChatMessageViewHolder(
    val interactor: ChatAdapterInteractor,
    view: View
) : RecyclerView.ViewHolder(view) {

    val configuration = Configuration.getInstance()
    private val dimenPixelSizes = mapOf(
        R.dimen.ujet_chat_message_avatar_size_half to view.context.resources.getDimensionPixelSize(R.dimen.ujet_chat_message_avatar_size_half),
        R.dimen.ujet_chat_message_padding to view.context.resources.getDimensionPixelSize(R.dimen.ujet_chat_message_padding),
        R.dimen.ujet_chat_corner_radius to view.context.resources.getDimensionPixelSize(R.dimen.ujet_chat_corner_radius)
    )

    /**
     * Only the three cached ids resolve; any other id returns 0 rather than reading resources.
     */
    fun getDimensionSize(@DimenRes dimenRes: Int) = dimenPixelSizes[dimenRes] ?: 0

    companion object {
        fun inflate(activity: Activity, parent: ViewGroup, @LayoutRes layoutResId: Int): View {
            return activity.layoutInflater.inflate(layoutResId, parent, false)
        }

        fun inflate(context: Context, parent: ViewGroup, @LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(context).inflate(layoutResId, parent, false)
        }
    }
}
