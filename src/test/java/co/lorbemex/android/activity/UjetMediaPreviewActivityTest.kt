package co.lorbemex.android.activity

import android.content.Intent
import android.view.View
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

        assertEquals(View.GONE, activity.videoPlayer!!.visibility)
        assertEquals(View.VISIBLE, activity.imageView!!.visibility)
        activity.findViewById<View>(R.id.cancel_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
