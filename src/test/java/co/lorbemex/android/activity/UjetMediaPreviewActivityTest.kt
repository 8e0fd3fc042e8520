/*
 * Opens UjetMediaPreviewActivity with a photo or video path extra. The first test checks which of
 * its two views is visible and that cancel closes it. The second checks that a recreated video
 * resumes at the position kept in saved state.
 */
package co.lorbemex.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import co.lorbemex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The media preview: a photo shows in the image view (the player hidden); cancel closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetMediaPreviewActivityTest {

    @Test
    fun photoShowsInTheImageView_cancelCloses() {
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetMediaPreviewActivity::class.java).putExtra("photo", "/nowhere/photo.jpg")
        val activity = Robolectric.buildActivity(UjetMediaPreviewActivity::class.java, intent).setup().get()

        // A photo extra hides the video player and shows the image view.
        assertEquals(View.GONE, activity.videoPlayer!!.visibility)
        assertEquals(View.VISIBLE, activity.imageView!!.visibility)
        activity.findViewById<View>(R.id.cancel_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recreatedVideoResumesAtTheSavedPosition() {
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetMediaPreviewActivity::class.java).putExtra("video", "/nowhere/clip.mp4")
        // Saved state is passed to setup as after a recreation, with a position of 12000.
        val saved = Bundle().apply { putInt("position", 12000) }
        val activity = Robolectric.buildActivity(UjetMediaPreviewActivity::class.java, intent).setup(saved).get()

        // The VideoView is the first child of the player container.
        val video = activity.videoPlayer!!.getChildAt(0) as VideoView
        // Robolectric's VideoView prepares no media, so the prepared listener the activity set is
        // called by hand.
        shadowOf(video).onPreparedListener.onPrepared(null)
        // The saved 12000 must be the current position once preparation has run.
        assertEquals(12000, video.currentPosition)
    }
}
