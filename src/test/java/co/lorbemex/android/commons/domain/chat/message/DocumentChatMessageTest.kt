package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.MediaFile
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/**
 * A document the end user sends goes out as a document message, whatever kind of file it is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class DocumentChatMessageTest {

    @Test
    fun sentPdfIsADocumentMessage() {
        val file = MediaFile.create(1, MediaFile.Type.PDF, MediaFile.Status.Uploaded, "receipt.pdf", null, null).apply { mediaId = 7 }

        val json = EndUserDocumentChatMessage.createPending(1, Date(), file).toJson()

        assertEquals("document", json.getString("type"))
        assertEquals(7, json.getInt("media_id"))
    }
}
