package localserver

import co.lorbemex.android.api.request.ChatCreateRequest
import co.lorbemex.android.api.request.ChatUpdateRequest
import co.lorbemex.android.clean.entity.menu.Menu
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.data.constant.ChatStatus
import co.lorbemex.android.data.model.Chat
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The support SDK's side of the stand-in, reached at its endpoint URL, with the SDK's own request and response models
 * written and read by the SDK's serializer (Uson), as ApiManager and ChatFactory send and read them.
 */
class SupportStandInTest {

    private lateinit var server: LocalServer
    private val http = OkHttpClient()
    private val uson = Uson.getInstance()

    @Before
    fun start() {
        server = LocalServer().start()
    }

    @After
    fun stop() = server.stop()

    private fun send(method: String, path: String, body: Any? = null): Pair<Int, String> {
        val request = Request.Builder().url(server.supportUrl + path)
            .method(method, body?.let { uson.serialize(it).toRequestBody("application/json; charset=UTF-8".toMediaType()) })
            .build()
        return http.newCall(request).execute().use { it.code to it.body!!.string() }
    }

    @Test
    fun menus_areTheHeldTreeWithTheirChannels() {
        val (code, body) = send("GET", "menus?lang=en")
        assertEquals(200, code)
        val menus = uson.deserialize(body, Array<Menu>::class.java)
        assertEquals(listOf("Orders", "Account"), menus.map { it.name })
        assertEquals("Missing items", menus[0].children.single().name)
        assertTrue(menus[0].channels.chatChannel.isEnabled)
    }

    @Test
    fun chatSession_createdQueued_finishedOnce_refusedOnAMenuWithoutChat() {
        val request = ChatCreateRequest().apply { setChat(ChatCreateRequest.Chat().apply { menuId = 2; language = "en" }) }
        val created = uson.deserialize(send("POST", "chats", request).second, Chat::class.java)
        assertEquals(ChatStatus.Queued, created.chatStatus)

        val finish = ChatUpdateRequest("finished", null)
        val (code, body) = send("PATCH", "chats/${created.id}", finish)
        assertEquals(200, code)
        assertEquals(ChatStatus.Finished, uson.deserialize(body, Chat::class.java).chatStatus)
        assertEquals(409, send("PATCH", "chats/${created.id}", finish).first)

        val noChat = ChatCreateRequest().apply { setChat(ChatCreateRequest.Chat().apply { menuId = 3 }) }
        assertEquals(422, send("POST", "chats", noChat).first)
    }
}
