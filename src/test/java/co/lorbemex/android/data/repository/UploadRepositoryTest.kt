/*
 * Checks the upload repository's selection limit and how long its list lasts. The test adds three
 * photos under a limit of 2 and waits for the fixture's pending work. It then checks the kept
 * names, which files remain on disk, and what a newly built repository sees.
 */
package co.lorbemex.android.data.repository

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.internal.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture
import java.io.File

/** Photos picked for upload: at most maxFiles are held (a photo past the limit is dropped with its files), and the list outlives the repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UploadRepositoryTest {

    @Test
    fun photosPastTheLimitAreDropped_andTheHeldOnesAreKeptForTheNextSession() {
        val app = SupportSdkFixture.init()
        val repository = Injection.provideUploadRepository(app)
        // Empties whatever an earlier test left in the lasting list, so the count starts from
        // zero.
        repository.clearAll()
        val photos = (1..3).map { i ->
            val photo = File(app.cacheDir, "photo_${i}_.jpg").apply { writeText("p$i") }
            val thumbnail = File(app.cacheDir, "photo_tn_${i}_.jpg").apply { writeText("t$i") }
            // The 2 passed here is the limit the test asserts against. With three adds, only the
            // third photo, p3, is past it.
            repository.addPhoto(photo.path, "p$i.jpg", thumbnail.path, repository.nextId(), MediaFile.Type.Photo, 2, false)
            photo to thumbnail
        }
        SupportSdkFixture.idle()

        assertEquals(listOf("p1.jpg", "p2.jpg"), repository.filesWithStatus(MediaFile.Status.Selected).map { it.originalFilename })
        assertTrue(photos[1].first.exists())
        // Both the dropped photo and its thumbnail are deleted from disk, not just left out of the
        // list.
        assertFalse(photos[2].first.exists() || photos[2].second.exists())
        // This repository is built directly rather than through Injection, and it still sees both
        // photos. So the list is not held only in the first instance.
        assertEquals(2, UploadRepository(app).filesWithStatus(MediaFile.Status.Selected).size)
    }
}
