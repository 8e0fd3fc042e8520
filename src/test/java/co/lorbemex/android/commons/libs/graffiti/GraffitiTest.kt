package co.lorbemex.android.commons.libs.graffiti

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import co.lorbemex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture
import java.io.File

/**
 * The SDK's image loader: a file's image is decoded on the worker's threads and set into the view on the main thread;
 * a missing file leaves the view with its fallback, and the queue keeps going after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class GraffitiTest {

    @Test
    fun fileImageIsSetIntoTheView_missingFileShowsTheFallback() {
        val app = SupportSdkFixture.app
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val missing = ImageView(app)
        val loaded = ImageView(app)

        Graffiti.with(app).from(File(app.cacheDir, "nowhere.png").path).fallback(R.drawable.ujet_agent_default).into(missing)
        Graffiti.with(app).from(photo.path).diskCache(false).into(loaded)

        assertTrue(SupportSdkFixture.awaitUntil { missing.drawable != null && loaded.drawable != null })
        assertEquals(R.drawable.ujet_agent_default, shadowOf(missing.drawable).createdFromResId)
        val bitmap = (loaded.drawable as BitmapDrawable).bitmap
        assertEquals(6 to 4, bitmap.width to bitmap.height)
    }
}
