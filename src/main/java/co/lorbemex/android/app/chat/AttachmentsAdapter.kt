/*
 * Shows a list of media files as image items in a RecyclerView, with optional play-button and
 * duration overlays. Each view holder centres its overlay once after its first layout. On bind it
 * sizes the play button, sets the margins and hands image loading to ChatMediaUtil.ImageBinder.
 * Clicks are reported through the callback with the holder's adapter position. thumbnails has to
 * be set before positions can bind.
 */
package co.lorbemex.android.app.chat

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.viewholders.MediaClickedCallback
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.ui.util.DesignUtil
import java.util.ArrayList

internal class AttachmentsAdapter(
        private val context: Context,
        val mediaFiles: ArrayList<MediaFile>,
        private val density: Float,
        private val captionView: TextView,
        private val mediaClickedCallback: MediaClickedCallback?,
        private val showOverlays: Boolean,
        private val mediaMaxSize: Int
) : RecyclerView.Adapter<AttachmentsAdapter.ImageViewHolder>() {
    /**
     * Thumbnails indexed by item position; until it is set, or while it is shorter than the media
     * list, uncovered positions are not bound at all.
     */
    var thumbnails: ArrayList<Bitmap?>? = null
    /**
     * 10 dp converted to pixels once, used as the top margin from the fourth item on.
     */
    private val topMarginPx: Int = DesignUtil.dpToPx(context, 10).toInt()

    override fun getItemCount(): Int {
        return mediaFiles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.ujet_layout_media_item, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // A skipped position keeps whatever a recycled holder showed before, since nothing is
        // reset here.
        if (thumbnails == null || position >= thumbnails!!.size) {
            return
        }
        if (position >= mediaFiles.size) {
            return
        }
        val mediaFile = mediaFiles.get(position)
        holder.bind(mediaFile, position)
    }

    internal inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView? = view.findViewById(R.id.media_image_view)
        private val playButton: ImageButton? = view.findViewById(R.id.media_play_button)
        private val overlayView: RelativeLayout? = view.findViewById(R.id.media_overlay_view)
        private val durationView: TextView? = view.findViewById(R.id.media_duration)
        /**
         * Top margin from the inflated layout, kept so the first three positions restore it when a
         * holder last bound to a later position is reused.
         */
        private val baseTopMargin: Int =
                (imageView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        /**
         * Evaluated once per holder from the list size at creation, unlike the size checks in
         * bind, which read the list each time.
         */
        private val multipleMedia = mediaFiles.size > 1

        /**
         * The overlay can only be centred once real sizes exist, so a one-shot global layout
         * listener removes itself and then sets equal margins on opposite sides. For a 300×200
         * image and a 100×50 overlay, the margins become 100 left and right and 75 top and bottom.
         */
        init {
            if (showOverlays && imageView != null) {
                imageView.viewTreeObserver
                        ?.addOnGlobalLayoutListener(
                                object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        imageView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                        val actionWidth = overlayView?.width ?: 0
                                        val containerWidth = imageView.width
                                        val actionHeight = overlayView?.height ?: 0
                                        val containerHeight = imageView.height
                                        // Compute margins between container view edges and action buttons
                                        val widthMargin = (containerWidth - actionWidth) / 2
                                        val heightMargin = (containerHeight - actionHeight) / 2
                                        if (overlayView != null) {
                                            val params = overlayView.layoutParams as ViewGroup.MarginLayoutParams
                                            // Set margins so the buttons will be inside the container view and anchored to its center
                                            params.setMargins(
                                                    widthMargin,
                                                    heightMargin,
                                                    widthMargin,
                                                    heightMargin
                                            )
                                            overlayView.layoutParams = params
                                        }
                                    }
                                })
            }
        }

        /**
         * With overlays on, the duration text shows only for a single file and the play button is
         * sized by list size. Click handling, the thumbnail lookup, the delegated image binding
         * and the top margin apply in every case.
         */
        fun bind(mediaFile: MediaFile, position: Int) {
            imageView?.scaleType = if (multipleMedia) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.FIT_START
            if (showOverlays) {
                overlayView?.visibility = View.VISIBLE
                durationView?.visibility = if (mediaFiles.size == 1) View.VISIBLE else View.GONE
                durationView?.text = mediaFile.duration
                playButton?.let { playButton ->
                    // Set play button dimensions and resource based on whether it's
                    // for single or multiple media
                    val (dimension, resource) = if (mediaFiles.size >= 2) {
                        // Multiple media use a fixed-size play button
                        val playSize = DesignUtil.dpToPx(context, 15).toInt()
                        Pair(playSize,
                                R.drawable.ujet_chat_multi_media_play_button
                        )
                    } else {
                        // Let single play button match natural image size
                        // and keep its ratio
                        Pair(ViewGroup.LayoutParams.WRAP_CONTENT,
                                R.drawable.ujet_chat_single_media_play_button
                        )
                    }

                    // Width and height get the same value, so the multiple-media button is a 15 dp
                    // square.
                    playButton.layoutParams = (playButton.layoutParams as ViewGroup.LayoutParams).apply {
                        height = dimension
                        width = dimension
                    }
                    playButton.setImageResource(resource)
                    // Play and image clicks both call onMediaItemClicked with adapterPosition, so
                    // the receiver cannot tell them apart. adapterPosition is read at click time
                    // and can differ from the position that was bound.
                    playButton.setOnClickListener { onPlayClicked(this) }
                }
            } else {
                overlayView?.visibility = View.GONE
            }

            imageView?.setOnClickListener { onMediaClicked(this) }

            // The thumbnail is looked up by the bound position, which onBindViewHolder has already
            // checked against the size of thumbnails, while ImageBinder receives adapterPosition.
            val thumbnail = thumbnails?.get(position)
            ChatMediaUtil.ImageBinder.bind(this,
                    mediaFile,
                    thumbnail,
                    density,
                    adapterPosition,
                    captionView,
                    multipleMedia,
                    mediaMaxSize,
                    showOverlays
            )

            // Media items after the first three get a top margin
            imageView?.let { imageView ->
                val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = if (position >= 3) topMarginPx else baseTopMargin
                imageView.layoutParams = params
            }
        }

        private fun onPlayClicked(holder: ImageViewHolder) {
            mediaClickedCallback?.onMediaItemClicked(holder.adapterPosition)
        }

        private fun onMediaClicked(holder: ImageViewHolder) {
            mediaClickedCallback?.onMediaItemClicked(holder.adapterPosition)
        }
    }
}
