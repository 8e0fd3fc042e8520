/*
 * Drives one MediaUploader twice against the fixture's local server, with the same upload
 * repository both times. The first run is for a chat id the server has no session for. The second
 * run follows after a matching session is added to the server state. The repository keeps the
 * refused photo between the runs, so the second upload takes it up again. The listener appends one
 * pair per finished upload, and the session is removed in a finally block so the shared server
 * state is left as it was found.
 */
package co.lorbemex.android.service.common

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.internal.Injection
import localserver.SupportState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture
import java.io.File

/** Sending photos: a refused upload leaves them failed and reports them failed; the next upload retries them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class MediaUploaderTest {

    @Test
    fun aPhotoTheServerRefuses_isFailed_andSentWithTheNextUpload() {
        val app = SupportSdkFixture.init()
        val repository = Injection.provideUploadRepository(app)
        // The repository comes from Injection, so it is emptied first; the status counts below
        // then see only the photo this test adds.
        repository.clearAll()
        val photo = File(app.cacheDir, "photo_1_.jpg").apply { writeBytes(byteArrayOf(-1, -40, 1, 2)) }
        repository.addPhoto(photo.path, "p1.jpg", File(app.cacheDir, "photo_tn_1_.jpg").apply { writeText("t") }.path, repository.nextId(), MediaFile.Type.Photo, 5, false)
        SupportSdkFixture.idle()
        // The photo is added as Selected; it is marked Pending and saved so the uploader finds it
        // as a file to send.
        repository.filesWithStatus(MediaFile.Status.Selected).forEach { it.status = MediaFile.Status.Pending }
        repository.saveToPreferences()
        // Each finished upload adds one (successful count, failed count) pair, so the list's size
        // counts finished uploads; the second wait below looks for size 2.
        val finished = mutableListOf<Pair<Int, Int>>()
        val uploader = MediaUploader(Injection.provideApiManager(app), repository)
        uploader.listener = object : MediaUploader.MediaUploadListener {
            override fun onUploadsStarted(mediaFiles: Array<MediaFile>) = Unit
            override fun onUploadFinished(successfulFiles: Array<MediaFile>, failedFiles: Array<MediaFile>) {
                finished += successfulFiles.size to failedFiles.size
            }
        }
        val chat = Uson().deserialize("""{"id": 9201}""", Chat::class.java)

        // The server knows no such chat: it refuses the upload form (404).
        uploader.uploadMedia(chat, MediaFile.Type.Photo, 0)
        assertTrue(SupportSdkFixture.awaitUntil { finished.isNotEmpty() })
        assertEquals(listOf(0 to 1), finished)
        assertEquals(1, repository.filesWithStatus(MediaFile.Status.Failed).size)

        val state = SupportSdkFixture.server.state
        val session = SupportState.Session(9201, "chat", 2, "assigned", "en", null)
        // The server state is shared with the server, so the session list is changed only under
        // its lock, here and in the finally block.
        synchronized(state) { state.support.sessions += session }
        try {
            uploader.uploadMedia(chat, MediaFile.Type.Photo, 0)
            assertTrue(SupportSdkFixture.awaitUntil { finished.size == 2 })
            // The second pair is index 1: the photo that failed before now goes through, giving 1
            // success and 0 failures.
            assertEquals(1 to 0, finished[1])
            assertEquals(1, repository.filesWithStatus(MediaFile.Status.Uploaded).size)
        } finally {
            synchronized(state) { state.support.sessions -= session }
        }
    }
}
