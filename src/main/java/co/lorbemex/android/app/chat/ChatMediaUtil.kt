package co.lorbemex.android.app.chat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.lorbemex.android.commons.R
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.graffiti.decoder.BitmapDecoder
import co.lorbemex.android.commons.libs.graffiti.decoder.DecodeOptions
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.commons.util.IOUtil
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.extensions.setVisibility
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.util.DesignUtil
import co.lorbemex.android.ui.widgets.UjetProgressBar
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Utility object for chat media and attachment operations.
 */
internal object ChatMediaUtil {

    object ImageBinder {

        fun bind(
            holder: AttachmentsAdapter.ImageViewHolder,
            file: MediaFile,
            bitmap: Bitmap?,
            radius: Float,
            fontSize: Int,
            duration: TextView,
            isSquare: Boolean,
            gridColumnWidth: Int,
            isVideo: Boolean,
        ) {
            holder.imageView?.let { imageView ->
                val context = imageView.context
                bitmap?.run {
                    // Outside square mode the view takes the bitmap's own pixel size.
                    val size = if (isSquare) Pair(gridColumnWidth, gridColumnWidth) else Pair(width, height)
                    val w: Int = size.first
                    val h: Int = size.second
                    val layoutParams = imageView.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = h
                    layoutParams.width = w
                    imageView.layoutParams = layoutParams
                    val decode = BitmapDecoder(DecodeOptions())
                    // Square cells get all corners rounded, while other images go through the
                    // limited-corner variant.
                    val res = if (isSquare) {
                        decode.getRoundedCornerBitmap(this, radius.toInt())
                    } else {
                        decode.getBitmapWithLimitedRoundedCorners(this, radius)
                    }
                    imageView.setImageBitmap(res)
                } ?: run {
                    val resId = when (file.type) {
                        MediaFile.Type.Photo -> R.drawable.ujet_file_image
                        MediaFile.Type.Video -> R.drawable.ujet_file_video
                        else -> 0
                    }

                    // Types other than Photo and Video map to 0, and then neither image nor size
                    // is changed.
                    if (resId != 0) {
                        file.type?.let {
                            // The 480×270 placeholder has a 16:9 shape. Square mode uses the grid
                            // cell instead.
                            val size = if (isSquare) Pair(gridColumnWidth, gridColumnWidth) else Pair(480, 270)
                            val layoutParams = imageView.layoutParams as ViewGroup.LayoutParams
                            layoutParams.height = size.second
                            layoutParams.width = size.first
                            imageView.layoutParams = layoutParams
                        }
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                        imageView.setImageResource(resId)
                    }
                }

                imageView.contentDescription = file.filename
                if (isVideo) {
                    AccessibilityUtil.addChatUserRole(context.getString(co.lorbemex.android.R.string.ujet_chat_human_agent),
                        holder.itemView,
                        timestamp = duration,
                        videoType = context.getString(co.lorbemex.android.R.string.ujet_chat_type_video), // video
                        isVideo = true,
                        isClickable = true, adapterPosition = fontSize)
                } else {
                    AccessibilityUtil.addChatUserRole(context.getString(co.lorbemex.android.R.string.ujet_chat_human_agent),
                        holder.itemView,
                        timestamp = duration,
                        imageType = context.getString(co.lorbemex.android.R.string.ujet_chat_type_image), // image
                        isImage = true,
                        isClickable = true, adapterPosition = fontSize)
                }
            }
        }
    }

    object DefaultDownloadButton {
        /**
         * Apply styling to the default download button
         * 
         * @param downloadIcon ImageView containing the download icon
         */
        fun styleDownloadButton(downloadIcon: ImageView, style: UjetStyle) {
            val context = downloadIcon.context
            val verticalMargin = context.resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_channel_button_stroke)
            val cornerRadius = context.resources.getDimensionPixelSize(co.lorbemex.android.ui.R.dimen.ujet_download_attachment_icon_corner_radius).toFloat()
            val downloadIconBg = DesignUtil.getStateListDrawable(
                DesignUtil.createRoundedRectangleDrawable(style.primaryBackgroundColor, style.pickerSeparatorColor, verticalMargin, cornerRadius),
                DesignUtil.createRoundedRectangleDrawable(
                    style.textFocusBackgroundColor,
                    style.pickerSeparatorColor,
                    verticalMargin,
                    cornerRadius
                )
            )
            downloadIcon.background = downloadIconBg
            downloadIcon.setImageResource(co.lorbemex.android.ui.R.drawable.ujet_download_attachment_icon)
            val iconResId = if (style.isDarkModeEnabled) {
                co.lorbemex.android.ui.R.color.ujet_attachment_download_icon_dark
            } else {
                co.lorbemex.android.ui.R.color.ujet_attachment_download_icon
            }
            val iconColor = ContextCompat.getColor(context, iconResId)
            // The entries are matched in order, so the disabled state must come before the empty
            // catch-all set.
            val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf())
            // Disabled icons use alpha 76, which is 30% of 255.
            val disabledColor = ColorUtils.setAlphaComponent(iconColor, (255 * 0.3).toInt())
            val colors = intArrayOf(disabledColor, iconColor)
            val tint = ColorStateList(states, colors)
            downloadIcon.imageTintList = tint
            // Use consistent padding regardless of theme
            val padding = DesignUtil.dpToPx(context, 10).toInt()
            downloadIcon.setPadding(padding, padding, padding, padding)
            val layoutParams = downloadIcon.layoutParams as ViewGroup.LayoutParams
            // Wrap-content undoes any fixed width and height written by setDownloadResultIcon.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            downloadIcon.layoutParams = layoutParams
        }
    }

    fun applyDownloadButtonStyle(downloadIcon: ImageView, style: UjetStyle) {
        DefaultDownloadButton.styleDownloadButton(downloadIcon, style)
    }
    const val DURATION_FORMAT_MINUTES = "%02d:%02d" // MM:SS format for >= 10 minutes
    const val DURATION_FORMAT_SECONDS = "%01d:%02d" // M:SS format for < 10 minutes
    const val MINUTES_THRESHOLD = 10 // Use MM:SS format when minutes >= this value
    const val DEFAULT_THUMBNAIL_SIZE = 3 // MediaStore.Video.Thumbnails.MICRO_KIND
    const val API_29_VERSION = 29 // API level 29+ has improved ThumbnailUtils

    const val IMAGE_PLACEHOLDER_SIZE = 480

    /**
     * Create a video thumbnail from a file with the specified dimensions.
     * 
     * This method uses API-level appropriate thumbnail generation:
     * - API 29+: Uses the new ThumbnailUtils API with Size parameter
     * - API < 29: Falls back to deprecated ThumbnailUtils.createVideoThumbnail method
     * 
     * @param file The video file to create a thumbnail from
     * @param reqWidth The desired width of the thumbnail
     * @param reqHeight The desired height of the thumbnail
     * @return The scaled thumbnail bitmap, or null if creation fails
     */
    @Throws(IOException::class)
    fun createVideoThumbnail(file: File, reqWidth: Int, reqHeight: Int): Bitmap? {
        val thumbnail = if (Build.VERSION.SDK_INT >= API_29_VERSION) {
            ThumbnailUtils.createVideoThumbnail(file, Size(reqWidth, reqHeight), null)
        } else {
            // Before API 29 the thumbnail comes at a fixed small kind and relies on the scaling
            // below to reach the requested size.
            @Suppress("DEPRECATION") ThumbnailUtils.createVideoThumbnail(file.absolutePath, DEFAULT_THUMBNAIL_SIZE)
        }
        // The thumbnail is stretched to exactly reqWidth×reqHeight, so the source aspect ratio is
        // not kept. A null thumbnail passes through as null.
        return thumbnail?.let { Bitmap.createScaledBitmap(it, reqWidth, reqHeight, true) }
    }

    /**
     * Format duration in milliseconds to MM:SS or M:SS format.
     * 
     * Uses MM:SS format if minutes >= 10, otherwise M:SS format.
     * 
     * @param duration Duration in milliseconds
     * @return Formatted duration string
     */
    fun formatDuration(duration: Long): String {
        // Minutes are truncated, and the remaining seconds are total seconds minus whole minutes.
        // 754000 ms gives 12 and 34, so "12:34". 65000 ms gives 1 and 5, so "1:05".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
        // The format string picks zero-padded minutes only at 10 minutes or more.
        return String.format(
            Locale.getDefault(),
            timeString(minutes),
            minutes,
            TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes),
        )
    }

    /**
     * Build video duration from the file using MediaMetadataRetriever.
     * 
     * @param context Context for metadata retrieval
     * @param file Video file to extract duration from
     * @return Formatted duration string, or empty string if extraction fails
     */
    fun getVideoDuration(context: Context, file: File): String {
        val mmr = MediaMetadataRetriever()
        var duration = 0L
        try {
            // Any failure here, including a non-numeric duration in toLong, returns "" instead of
            // a time.
            mmr.setDataSource(context, Uri.fromFile(file))
            val rawDuration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

            // A missing duration key leaves duration at 0, which formats as "0:00" rather than "".
            rawDuration?.let {
                duration = it.toLong()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        } finally {
            // The retriever is released on every path, including the early return from the catch
            // block.
            mmr.release()
        }

        return formatDuration(duration)
    }

    /**
     * Internal helper method for time string formatting.
     * 
     * @param minutes Minutes value used to determine format style
     * @return Format string to use for time formatting
     */
    private fun timeString(minutes: Long): String = if (minutes >= MINUTES_THRESHOLD) {
        DURATION_FORMAT_MINUTES // MM:SS format
    } else {
        DURATION_FORMAT_SECONDS // M:SS format
    }

    /**
     * Shorten a file name so it fits into the given width, keeping the last character
     * before the extension and the extension itself.
     *
     * @param fileName File name to shorten
     * @param maxWidth Available width in pixels
     * @param textView TextView whose paint is used to measure the text
     * @return The file name, shortened with "..." if it is too wide
     */
    fun ellipsizeFileName(fileName: String, maxWidth: Int, textView: TextView): String {
        // The extension is the text after the last dot, or empty when there is no dot. The
        // extension index is just past that last dot, or one past the end when there is no dot.
        val extension = fileName.substringAfterLast('.', "")
        val extensionIndex = fileName.lastIndexOf('.').let { if (it >= 0) it + 1 else fileName.length + 1 }
        // These are the two characters just before the extension, so they include the dot. For
        // "report_final.pdf", extensionIndex is 13 and lastCharacters is "l.". The name needs at
        // least two characters before the extension for the full pair; shorter names get fewer.
        val lastCharacters = fileName.substring((extensionIndex - 2).coerceAtLeast(0), min(extensionIndex, fileName.length))
        // The base name runs up to the dot, not including it. For "report_final.pdf" it is
        // "report_final", so the shortened form starts as "report_final...l.pdf".
        var baseName = fileName.substring(0, min(extensionIndex - 1, fileName.length).coerceAtLeast(0))
        val maxWidthPx = maxWidth.toFloat()
        // A name that already fits is returned unchanged, before any shortening.
        if (textView.paint.measureText(fileName) <= maxWidthPx) {
            return fileName
        }
        var shortened = "$baseName...$lastCharacters$extension"
        // Drop characters from the end of the base name until the text fits
        while (textView.paint.measureText(shortened) > maxWidthPx && baseName.isNotEmpty()) {
            baseName = baseName.substring(0, baseName.length - 1)
            shortened = "$baseName...$lastCharacters$extension"
        }
        return shortened
    }

    fun getAttachmentSize(context: Context, type: MediaFile.Type?): Pair<Int, Int> {
        return if (type == MediaFile.Type.Photo) {
            // On a 1080 px wide screen this gives 508×508 when the Degrees check holds, and
            // 412×515 otherwise.
            if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) Pair(
                (context.resources.displayMetrics.widthPixels * 0.4704).toInt(),
                (context.resources.displayMetrics.widthPixels * 0.4704).toInt()
            )
            else Pair(
                (context.resources.displayMetrics.widthPixels * 0.3815).toInt(),
                (context.resources.displayMetrics.widthPixels * 0.4769).toInt()
            )
        } else {
            // For videos the same 1080 px screen gives 508×285 when the Degrees check holds, and
            // 412×515 otherwise.
            if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) Pair(
                (context.resources.displayMetrics.widthPixels * 0.4704).toInt(),
                (context.resources.displayMetrics.widthPixels * 0.2639).toInt()
            )
            else Pair(
                (context.resources.displayMetrics.widthPixels * 0.3815).toInt(),
                (context.resources.displayMetrics.widthPixels * 0.4769).toInt()
            )
        }
    }

    fun resizeAttachmentItem(recyclerView: RecyclerView, attachmentWith: Int, attachmentHeight: Int) {
        val context = recyclerView.context
        val spaceBetweenItems = DesignUtil.dpToPx(context, 10).toInt()
        val downloadIconSize = DesignUtil.dpToPx(context, 28).toInt()
        val paddingIcon = DesignUtil.dpToPx(context, 18).toInt()
        val giveWayForMore = spaceBetweenItems + downloadIconSize + paddingIcon
        // The reserved space is the gap, the icon and its padding, plus 8.7% of the screen width.
        val overAllPadding = (giveWayForMore + context.resources.displayMetrics.widthPixels * 0.087).toInt()
        val padding = context.resources.displayMetrics.widthPixels - (overAllPadding + attachmentWith)
        // An attachment wider than the remaining space is clamped to it. Height is never clamped.
        val width = if (padding < 0) context.resources.displayMetrics.widthPixels - overAllPadding
        else attachmentWith
        val layoutParams = recyclerView.layoutParams
        // One gap is added to the width so the item keeps its spacing inside the list.
        layoutParams.width = width + spaceBetweenItems
        layoutParams.height = attachmentHeight
        recyclerView.layoutParams = layoutParams
    }

    fun resizeAttachmentGrid(
        recyclerView: RecyclerView,
        mediaFiles: ArrayList<MediaFile>,
        attachmentWidth: Int,
    ) {
        // This mirrors the column count from calculateGridColumnWidth, so grid and cell sizes
        // agree.
        val divisor = min(mediaFiles.size, 3)
        val context = recyclerView.context
        val spaceBetweenItems = DesignUtil.dpToPx(context, 10).toInt() * divisor
        // This is ceiling division: 4 files give 2 rows and 3 files give 1 row.
        val rows = (mediaFiles.size + 2) / 3
        val spaceBetweenRows = DesignUtil.dpToPx(context, 10).toInt() * (rows - 1)
        // An empty list leaves the layout untouched. A single file uses the fixed placeholder size
        // through resizeAttachmentItem.
        if (mediaFiles.size > 1) {
            val layoutParams = recyclerView.layoutParams
            layoutParams?.width = (attachmentWidth * divisor) + spaceBetweenItems
            layoutParams?.height = (attachmentWidth * rows) + spaceBetweenRows
            recyclerView.layoutParams = layoutParams
        } else if (mediaFiles.size == 1) {
            resizeAttachmentItem(
                recyclerView,
                IMAGE_PLACEHOLDER_SIZE,
                IMAGE_PLACEHOLDER_SIZE
            )
        }
    }

    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        desiredWidth: Int?,
        desiredHeight: Int?,
    ): Int {
        // The pair is built as (outHeight, outWidth), so the destructuring order must stay height
        // first.
        val (height: Int, width: Int) = with(options) { Pair(outHeight, outWidth) }
        var inSampleSize = 1
        // If either desired dimension is null, no subsampling is done and 1 is returned.
        desiredWidth?.let { desiredWidth ->
            desiredHeight?.let { desiredHeight ->
                if (height > desiredHeight || width > desiredWidth) {
                    val heightRatio: Int = (height.toFloat() / desiredHeight.toFloat()).roundToInt()
                    val widthRatio: Int = (width.toFloat() / desiredWidth.toFloat()).roundToInt()

                    // The smaller ratio is chosen so that neither side is reduced more than its
                    // own ratio allows. A 4000x3000 source with 500x500 requested gives widthRatio
                    // 8 and heightRatio 6, and 6 is used. The result need not be a power of two.
                    inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
                }
            }
        }
        return inSampleSize
    }

    fun loadBitmapFromCacheFile(context: Context, owner: LifecycleOwner, mediaFiles: ArrayList<MediaFile>, callback: (ArrayList<Bitmap?>) -> Unit) {
        owner.lifecycleScope.launch {
            mediaFiles.apply {
                // With more than one file the images are square grid cells; a single file keeps
                // its own aspect, bounded by getAttachmentSize.
                val isSquare = size > 1
                val attachments = arrayListOf<Bitmap?>()
                // Every file adds exactly one entry, null on failure or for other types. That
                // keeps the callback list index-aligned with mediaFiles.
                forEach { mediaFile ->
                    val cacheFile = mediaFile.cacheFilePath?.let { File(it) }
                    val attachment = when (mediaFile.type) {
                        MediaFile.Type.Photo -> {
                            if (isSquare) {
                                cacheFile?.let {
                                    val columnWidth = calculateGridColumnWidth(context, mediaFiles)
                                    withContext(Dispatchers.IO) {
                                        try {
                                            val fileInputStream = FileInputStream(cacheFile)
                                            val fd = fileInputStream.fd
                                            val options = BitmapFactory.Options()
                                            if (columnWidth > 0 && columnWidth > 0) {
                                                // The first pass reads only the dimensions, which
                                                // calculateInSampleSize needs before the real
                                                // decode.
                                                options.inJustDecodeBounds = true
                                                BitmapFactory.decodeFileDescriptor(fd, null, options)

                                                options.inSampleSize = calculateInSampleSize(
                                                    options,
                                                    columnWidth,
                                                    columnWidth
                                                )
                                            }
                                            // This is reset unconditionally so that the second
                                            // decode returns pixels even when the bounds pass was
                                            // skipped.
                                            options.inJustDecodeBounds = false
                                            val bitmap =
                                                BitmapFactory.decodeFileDescriptor(
                                                    fd,
                                                    null,
                                                    options
                                                )
                                            IOUtil.closeQuietly(fileInputStream)
                                            val decode = BitmapDecoder(DecodeOptions())
                                            // The decoded bitmap goes through BitmapDecoder.rotate
                                            // with the cache file before being returned.
                                            decode.rotate(cacheFile, bitmap)
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                            null
                                        }
                                    }
                                }
                            } else {
                                val (width, height) = getAttachmentSize(context, mediaFile.type)
                                val imagePath = mediaFile.cacheFilePath

                                if (!imagePath.isNullOrEmpty()) {
                                    withContext(Dispatchers.IO) {
                                        try {
                                            val options = BitmapFactory.Options().apply {
                                                inJustDecodeBounds = true
                                            }

                                            // This is the bounds-only pass. The real decode below
                                            // uses the sample size computed from it.
                                            BitmapFactory.decodeFile(imagePath, options)

                                            options.inSampleSize = calculateInSampleSize(
                                                options,
                                                width,
                                                height
                                            )

                                            options.inJustDecodeBounds = false
                                            BitmapFactory.decodeFile(imagePath, options)
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                            null
                                        }
                                    }
                                } else {
                                    null
                                }
                            }
                        }

                        MediaFile.Type.Video -> {
                            cacheFile?.let { videoFile ->
                                val (thumbnailWidth, thumbnailHeight) = getAttachmentSize(context, mediaFile.type)
                                withContext(Dispatchers.IO) {
                                    try {
                                        // Any failure, including IOException from
                                        // createVideoThumbnail, yields a null entry for this file.
                                        createVideoThumbnail(videoFile, thumbnailWidth, thumbnailHeight)
                                    } catch (ex: Exception) {
                                        null
                                    }
                                }
                            }
                        }
                        else -> {
                            null
                        }
                    }
                    attachments.add(attachment)
                }

                // The callback runs once, after all files are processed, on the lifecycleScope's
                // dispatcher rather than IO.
                callback(attachments)
            }
        }
    }

    private const val GAP_BETWEEN_ATTACHMENT = 10 // dp
    private const val ACTION_ICON_SIZE = 28 // dp
    private const val INTERNAL_PADDING_OF_ICON = 18 // dp
    private const val MAX_NUMBER_OF_GRID_ITEM = 3
    private const val SAFE_PADDING_AROUND = 0.087

    /**
     * Calculate the column width for grid layout
     * @param context Context
     * @param mediaFiles ArrayList of media files
     * @return Column width in pixels
     */
    fun calculateGridColumnWidth(context: Context, mediaFiles: ArrayList<MediaFile>): Int {
        // calculate width according to desired gap between items
        val displayMetrics = context.resources.displayMetrics
        val screenWidthInPx = displayMetrics.widthPixels
        // Below three files the divisor equals the file count (1 or 2). From three files up it is
        // 3, matching the grid's column cap.
        val divisor = if (mediaFiles.size < MAX_NUMBER_OF_GRID_ITEM) mediaFiles.size % MAX_NUMBER_OF_GRID_ITEM else MAX_NUMBER_OF_GRID_ITEM
        val spaceBetweenItems = DesignUtil.dpToPx(context, GAP_BETWEEN_ATTACHMENT).toInt() * divisor
        // give way for download icon
        val downloadIconSize = DesignUtil.dpToPx(context, ACTION_ICON_SIZE).toInt()
        val paddingIcon = DesignUtil.dpToPx(context, INTERNAL_PADDING_OF_ICON).toInt()
        val giveWayForIcon = downloadIconSize + paddingIcon
        // safe padding around screen width
        val padding = (context.resources.displayMetrics.widthPixels * SAFE_PADDING_AROUND).toInt()
        val overAllPadding = giveWayForIcon + spaceBetweenItems + padding
        // When Degrees.isLandscape(Degrees.getDisplayRotation(context)) holds, the width is half the screen height minus the
        // icon size instead, and the divisor is not used.
        return if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
            context.resources.displayMetrics.heightPixels / 2 - downloadIconSize
        } else {
            (screenWidthInPx - overAllPadding) / divisor
        }
    }

    /**
     * Show download attachment icon and hide progress bar
     * @param view The view containing the download icon and progress bar
     */
    fun showDownloadAttachmentIcon(view: View) {
        val downloadAttachmentIcon = view.findViewById<ImageView>(co.lorbemex.android.R.id.download_attachment_icon)
        val progressBar = view.findViewById<UjetProgressBar>(co.lorbemex.android.R.id.progressBar)
        // This is the reverse of showDownloadProgress. Missing views are skipped rather than
        // failing.
        downloadAttachmentIcon?.setVisibility(true)
        progressBar?.setVisibility(false)
    }

    /**
     * Set click listener for download attachment icon with automatic styling.
     * 
     * @param downloadIcon The ImageView for the download icon
     * @param onDownloadClick Callback function invoked when download icon is clicked
     * @param style UjetStyle for theme colors and styling
     */
    fun setDownloadClickListener(downloadIcon: ImageView?, style: UjetStyle, onDownloadClick: (() -> Unit)) {
        // A null icon makes this a no-op, so no style or listener is applied.
        downloadIcon?.let { icon ->
            // Apply default download button styling
            applyDownloadButtonStyle(icon, style)

            // Set click listener
            icon.setOnClickListener { onDownloadClick() }
        }
    }

    /**
     * Set default click listener for download attachment icon with automatic styling.
     * This is a convenience method that sets up the download button with default behavior.
     * 
     * @param downloadIcon The ImageView for the download icon
     * @param style UjetStyle for theme colors and styling
     */
    fun setDefaultDownloadClickListener(downloadIcon: ImageView?, style: UjetStyle) {
        // The empty lambda still attaches a click listener, so the icon stays clickable but does
        // nothing.
        setDownloadClickListener(downloadIcon, style) {
            // Default no-op behavior
        }
    }

    /**
     * Show downloading state: hide download icon, show progress bar and notify the listener
     * @param view The view containing the download icon and progress bar
     * @param primaryColor Primary color for the progress bar
     * @param listener Click listener for attachment click
     * @param attachments List of media files
     * @param position Position of the media file
     * @param mimeType MIME type of the media file
     */
    fun showDownloadProgress(
        view: View,
        primaryColor: Int,
        listener: ChatAdapter.ChatItemClickListener?,
        attachments: ArrayList<MediaFile>,
        position: Int,
        mimeType: String,
    ) {
        val progressBar = view.findViewById<UjetProgressBar>(co.lorbemex.android.R.id.progressBar)
        progressBar?.colorFilter = (
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                primaryColor,
                BlendModeCompat.SRC_IN
            )
        )
        val downloadAttachmentIcon = view.findViewById<ImageView>(co.lorbemex.android.R.id.download_attachment_icon)
        // Hide download icon
        downloadAttachmentIcon?.setVisibility(false)
        // Show progress bar
        progressBar?.setVisibility(true)
        // Notify listener
        listener?.onAttachmentClick(attachments, position, mimeType)
    }

    /**
     * Set download result icon (success/error) with theme support
     * @param downloadIcon The ImageView for the download icon
     * @param style UjetStyle for theme colors
     * @param isSuccess Whether the download was successful
     */
    fun setDownloadResultIcon(downloadIcon: ImageView?, style: UjetStyle, isSuccess: Boolean) {
        downloadIcon?.let { icon ->
            val context = icon.context

            // Clear any existing styling
            icon.imageTintList = null
            icon.background = null
            icon.setImageResource(0) // Temporarily clear image

            // Store current dimensions to maintain layout consistency
            val currentWidth = icon.width
            val currentHeight = icon.height

            // Set flat padding to prevent size changes
            icon.setPadding(0, 0, 0, 0)

            // Set new success/error image based on result and theme
            val imageResource = when {
                isSuccess && style.isDarkModeEnabled -> {
                    co.lorbemex.android.R.drawable.ujet_download_attachment_success_dark
                }

                isSuccess -> {
                    co.lorbemex.android.R.drawable.ujet_download_attachment_success
                }

                style.isDarkModeEnabled -> {
                    co.lorbemex.android.R.drawable.ujet_download_attachment_error_dark
                }

                else -> {
                    co.lorbemex.android.R.drawable.ujet_download_attachment_error
                }
            }

            // Dark mode and success each pick one of four drawables, and success is checked first.
            icon.setImageResource(imageResource)

            // Restore layout parameters to maintain consistent sizing
            val layoutParams = icon.layoutParams
            layoutParams.width = currentWidth
            layoutParams.height = currentHeight
            icon.layoutParams = layoutParams

            // After 3 seconds, restore default download icon styling
            MainLooper.postDelayed({
                applyDownloadButtonStyle(icon, style)
            }, 3000)
        }
    }
}
