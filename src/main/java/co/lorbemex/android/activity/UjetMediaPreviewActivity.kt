/*
 * Shows a full-screen preview of one media item named in the launching intent. A photo string is
 * loaded into the image view, while a video or audio path is played through EasyVideoPlayer with
 * the image hidden. Only the first non-empty extra, checked in the order photo, video, audio, is
 * used. The playback position is saved and restored across recreation under a bundle key. Player
 * errors show a toast and close the task, and the cancel button closes it too.
 */
package co.lorbemex.android.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate

import co.lorbemex.android.R
import co.lorbemex.android.app.ActivityHelper
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.commons.libs.graffiti.Graffiti
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.libs.easyvideoplayer.EasyVideoCallback
import co.lorbemex.android.libs.easyvideoplayer.EasyVideoPlayer
import co.lorbemex.android.libs.logger.Logger

import java.io.File

class UjetMediaPreviewActivity : UjetBaseActivity(), EasyVideoCallback {

    var videoPlayer: EasyVideoPlayer? = null
    var imageView: ImageView? = null

    /**
     * Only warns and shows an error when the web view is unavailable; the screen still goes on to
     * set itself up.
     */
    override fun setupContent() {
        // Web view availability
        if (WebViewUtil.isWebViewUnavailable(applicationContext)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(applicationContext)
        }
    }

    /**
     * @see androidx.fragment.app.FragmentActivity#onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Enabled before super.onCreate so that vector drawables from resources can be inflated by
        // the layout that is set next.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ujet_activity_media_preview)
        imageView = findViewById(R.id.imageView)
        videoPlayer = findViewById(R.id.playbackView)
        if (videoPlayer != null) {
            // Registers this activity for player events, which routes playback errors to onError
            // below.
            videoPlayer!!.setCallback(this)
        }
        var newButton = findViewById<ImageButton>(R.id.cancel_button)
        if (newButton != null) {
            newButton.setContentDescription(getString(R.string.ujet_chat_form_close))

            // For the large text accessibility
            val context: Context = newButton.getContext()
            // With large text on, the cancel button's top margin drops to 0. The cast requires the
            // button's layout params to be MarginLayoutParams.
            if (ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(context)) {
                val layoutParams: ViewGroup.MarginLayoutParams =
                    newButton.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 0
                newButton.setLayoutParams(layoutParams)
            }
            newButton.setOnClickListener { view -> onCancelClicked(view) }
        }

        // Get the preview parameters from args
        val intent: Intent? = getIntent()
        if (intent != null) {
            val photo: String? = intent.getStringExtra("photo")
            val video: String? = intent.getStringExtra("video")
            val audio: String? = intent.getStringExtra("audio")
            // Photo is checked first, so if both a photo and a video are passed, only the photo
            // shows and the player is hidden.
            if (photo != null && photo.length > 0) {
                val photoImage = imageView
                if (photoImage != null) {
                    Graffiti.with(this)
                        .from(photo)
                        .into(photoImage)
                }
                val player = videoPlayer
                player?.visibility = View.GONE
            } else if (video != null && video.length > 0) {
                val photoImage = imageView
                photoImage?.visibility = View.GONE
                val player = videoPlayer
                if (player != null) {
                    // The video extra is treated as a local file path and turned into a file Uri;
                    // the audio branch below does the same.
                    player.setSource(Uri.fromFile(File(video)))
                }
            } else if (audio != null && audio.length > 0) {
                val photoImage = imageView
                photoImage?.visibility = View.GONE
                val player = videoPlayer
                if (player != null) {
                    player.setSource(Uri.fromFile(File(audio)))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references after destruction; the save and restore handlers check for
        // null before using the player.
        videoPlayer = null
        imageView = null
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // With no saved state the position is 0.
        val position: Int = savedInstanceState.getInt(STATE_POSITION, 0)
        // A saved value such as 12000 is handed to the player as its initial position, and with no
        // saved value the position is 0.
        if (videoPlayer != null) {
            // Restore the position of video playback
            videoPlayer!!.setInitialPosition(position)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val position: Int
        // With no player the saved position is 0, the same value restore uses when nothing was
        // saved.
        position = if (videoPlayer != null) {
            videoPlayer!!.getCurrentPosition()
        } else {
            0
        }
        outState.putInt(STATE_POSITION, position)
    }

    // region EasyVideoCallback
    override fun onStarted(player: EasyVideoPlayer) {
    }

    override fun onPaused(player: EasyVideoPlayer) {
    }

    override fun onPreparing(player: EasyVideoPlayer) {
    }

    override fun onPrepared(player: EasyVideoPlayer) {
    }

    override fun onCompletion(player: EasyVideoPlayer) {
    }

    /**
     * Any playback error shows a long toast and closes the task; the other player callbacks are
     * left empty.
     */
    override fun onError(player: EasyVideoPlayer, e: Exception) {
        val error: Toast =
            Toast.makeText(this, R.string.ujet_common_error, Toast.LENGTH_LONG)
        error.show()
        ActivityHelper.closeTask(this)
    }

    override fun onSubmit(player: EasyVideoPlayer, source: Uri) {
    }

    override fun onRetry(player: EasyVideoPlayer, source: Uri) {
    }

    // endregion
    /**
     * Handle the cancel button click.
     * @param view The cancel button view.
     */
    fun onCancelClicked(view: View) {
        ActivityHelper.closeTask(this)
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onRestoreInstanceState, so both must use
         * the same value.
         */
        private val STATE_POSITION: String = "position"
    }
}
