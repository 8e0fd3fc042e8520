/*
 * Stand-in server (not the project's own code): the support SDK's API (co.lorbemex.android.api: ApiManager,
 * Authenticator, ChatFactory), under "support/" of the stand-in, with the SDK's wire names (its @SerializedName fields):
 * sign-in token, company, menus, wait times, chat and call sessions, the end user's chat history, and media uploads (a
 * presigned post to the stand-in's own storage, then the uploaded keys posted to the chat or call); the chat's
 * conversation, as the Conversations stand-in client (stubs/com/twilio/conversations) reaches it with a chat's token; the
 * chat's agent side, a test's or run's call (Session.agentWrites), whose message the conversation hands on; and a chat's
 * transcript, a PDF (PDFBox) of the chat's entries in order, generated and then downloaded. The SDK reaches it through its endpoint setting
 * (shared preferences "co.lorbemex.android.internal.config", key "endpoint_url" = LocalServer.supportUrl).
 */
package localserver

import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64

class SupportState {
    data class Menu(val id: Int, val parentId: Int, val name: String, val chat: Boolean, val call: Boolean)
    data class Session(val id: Int, val kind: String, val menuId: Int, var status: String, val lang: String?, val type: String?, val endUser: Int? = null,
                       val scheduledAt: String? = null) {
        /** The history entries (ChatInteraction entries: timestamp, role, body): the media and messages posted to it. */
        val entries: MutableList<Map<String, Any?>> = java.util.concurrent.CopyOnWriteArrayList()

        /** The agent side: [text] written by the chat's agent, an agent entry (the chat's conversation hands it on). */
        fun agentWrites(text: String) {
            entries += mapOf("timestamp" to System.currentTimeMillis() / 1000, "role" to "agent", "body" to mapOf("type" to "text", "content" to text))
        }
    }

    var companyName = "Support"
    val menus = mutableListOf(
        Menu(1, 0, "Orders", chat = true, call = true),
        Menu(2, 1, "Missing items", chat = true, call = false),
        Menu(3, 0, "Account", chat = false, call = true),
    )
    val sessions = mutableListOf<Session>()
    /** End users signed in by the SDK: device uuid → end user id. */
    val endUsers = linkedMapOf<String, Int>()
    /** The storage behind the presigned posts: object keys issued → the uploaded bytes (null until uploaded). */
    val uploads = linkedMapOf<String, ByteArray?>()
    var mediaIds = 0
    /** The chat tokens handed out (chats/{chatId}/tokens) → the chat each is for. */
    val chatTokens = mutableMapOf<String, Int>()
    /** The transcripts asked for (chats/{chatId}/generate_transcript_pdf): the chat of each, its id its place from 1. */
    val transcripts = mutableListOf<Int>()
}

object SupportRoutes {
    const val PREFIX = "support/"
    /** The chat provider the stand-in's chats name (the SDK's Twilio chat module's transport type). */
    private const val PROVIDER = "twilio_conversations"

    /** The end user a request is signed in as: end_user_id of its bearer token (issued by auth/token below). */
    private fun endUser(c: Call): Int? = c.headers["authorization"]?.removePrefix("Bearer ")?.split('.')?.getOrNull(1)
        ?.let { runCatching { kotlinx.serialization.json.Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(it))).int("end_user_id") }.getOrNull() }

    private val open = setOf("queued", "assigned", "va_assigned", "connecting", "switching", "connected", "va_connected", "scheduled", "selecting")

    /** An unsigned JWT of [payload]. */
    private fun jwt(payload: kotlinx.serialization.json.JsonObject): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        return b64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." + b64.encodeToString(payload.toString().toByteArray()) + ".local"
    }

    /** A chat's transcript as a PDF: a title, then each entry in order ("time You|Agent: text"), wrapped to the pages. */
    private fun transcriptPdf(s: SupportState, x: SupportState.Session): ByteArray {
        val font = PDType1Font(Standard14Fonts.FontName.HELVETICA)
        val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.UTC)
        val lines = listOf("Chat ${x.id} with ${s.companyName}") + x.entries.flatMap { e ->
            val body = json(e["body"])
            val who = if (e["role"] == "end_user") "You" else "Agent"
            val line = "${time.format(Instant.ofEpochSecond(json(e["timestamp"]).jsonPrimitive.long))} $who: ${body.string("content") ?: "[${body.string("type")}]"}"
            line.lines().flatMap { it.chunked(90) }
        }
        PDDocument().use { doc ->
            for (page in lines.chunked(44)) {
                val p = PDPage().also { doc.addPage(it) }
                PDPageContentStream(doc, p).use { c ->
                    c.beginText(); c.setFont(font, 11f); c.newLineAtOffset(50f, 740f)
                    // A character the standard font can't encode shows as "?"
                    for (line in page) {
                        c.showText(line.map { ch -> if (runCatching { font.encode("$ch") }.isSuccess) ch else '?' }.joinToString(""))
                        c.newLineAtOffset(0f, -16f)
                    }
                    c.endText()
                }
            }
            return ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
        }
    }

    fun register(server: LocalServer) {
        val s = server.state.support
        fun get(p: String, h: (Call) -> Reply) = server.get(PREFIX + p, h)
        fun post(p: String, h: (Call) -> Reply) = server.post(PREFIX + p, h)
        fun patch(p: String, h: (Call) -> Reply) = server.route("PATCH", PREFIX + p, h)

        // AuthTokenResponse { token: a JWT whose payload is AuthTokenPayload { end_user_id, subdomain } }
        post("auth/token") { c ->
            val device = c.body.field("end_user")?.field("device")?.string("device_uuid") ?: return@post Reply.sdkError(400, "INVALID_FORM", "device_uuid missing")
            val id = s.endUsers.getOrPut(device) { s.endUsers.size + 1 }
            Reply.ok(obj("token" to jwt(obj("end_user_id" to id, "subdomain" to "local"))))
        }
        // Company { display_name, phone_number, support_email, languages, ... }
        get("company") {
            Reply.ok(obj("display_name" to s.companyName, "phone_number" to null, "support_email" to "support@localhost", "pstn_fallback_enabled" to false,
                "prevent_direct_pstn_call" to true, "languages" to emptyList<Any>()))
        }
        // Menu[] { id, parent_id, name, position, hidden, children, channels { chat { enabled, menu_id }, voice_call { enabled, instant_call, menu_id } } }
        fun menu(m: SupportState.Menu, position: Int): Map<String, Any?> = mapOf("id" to m.id, "parent_id" to m.parentId, "name" to m.name, "key" to "menu-${m.id}",
            "position" to position, "hidden" to false, "settings" to emptyList<Any>(),
            "children" to s.menus.filter { it.parentId == m.id }.mapIndexed { i, child -> menu(child, i) },
            "channels" to mapOf("chat" to mapOf("enabled" to m.chat, "menu_id" to m.id),
                "voice_call" to mapOf("enabled" to m.call, "instant_call" to m.call, "menu_id" to m.id)))
        get("menus") { Reply.ok(arr(s.menus.filter { it.parentId == 0 }.mapIndexed { i, m -> menu(m, i) })) }
        // WaitTimes { chat_wait_time, call_wait_time, expected_wait_time }: a minute for each open session of the menu
        get("menus/{menuId}/wait_times") { c ->
            val waiting = s.sessions.count { it.menuId == c.path("menuId").toIntOrNull() && it.status == "queued" }
            Reply.ok(obj("chat_wait_time" to waiting * 60, "call_wait_time" to waiting * 60, "expected_wait_time" to waiting * 60))
        }

        // Chat { id, status, menus, ... } / Call { id, status, type, ... }
        fun session(x: SupportState.Session) = json(buildMap {
            put("id", x.id); put("status", x.status); put("region", "local")
            put("menus", s.menus.filter { it.id == x.menuId }.map { mapOf("id" to it.id, "name" to it.name) })
            if (x.kind == "call") { put("type", x.type); put("recording_permitted", false); put("scheduled_at", x.scheduledAt) }
            else { put("provider_type", PROVIDER); put("channel_sid", "CH${x.id}") }
        })
        fun create(kind: String, c: Call): Reply {
            val body = c.body.field(kind) ?: return Reply.sdkError(400, "INVALID_FORM", "$kind missing")
            val menuId = body.int("menu_id") ?: return Reply.sdkError(400, "INVALID_FORM", "menu_id missing")
            val menu = s.menus.firstOrNull { it.id == menuId } ?: return Reply.sdkError(404, "NOT_FOUND", "no menu $menuId")
            if (!(if (kind == "chat") menu.chat else menu.call)) return Reply.sdkError(422, "CHANNEL_DISABLED", "$kind is off for menu $menuId")
            // A scheduled call answers the app's CallType name of it (ScheduledCall), with the time it was scheduled at
            val type = body.string("type")?.let { if (it == "app_scheduled_call") "ScheduledCall" else it }
            val x = SupportState.Session(s.sessions.size + 1, kind, menuId, "queued", body.string("lang"), type, endUser(c), body.string("scheduled_at"))
            s.sessions += x
            return Reply.ok(session(x))
        }
        fun find(kind: String, id: String) = s.sessions.firstOrNull { it.kind == kind && it.id == id.toIntOrNull() }
        fun update(kind: String, c: Call, id: String): Reply {
            val x = find(kind, id) ?: return Reply.sdkError(404, "NOT_FOUND")
            val status = c.body.field(kind)?.string("status") ?: return Reply.sdkError(400, "INVALID_FORM", "status missing")
            if (x.status !in open) return Reply.sdkError(409, "CONFLICT", "$kind ${x.id} is ${x.status}")
            x.status = status
            return Reply.ok(session(x))
        }
        // ChatHistory { chats: ChatInteraction[] { comm_type, comm_id, entries }, pagination { next_page, per_page } }: the end user's chats, newest first
        get("chats/history") { c ->
            val page = c.query["page"]?.toIntOrNull() ?: 1
            val perPage = c.query["per_page"]?.toIntOrNull() ?: 20
            val chats = s.sessions.filter { it.kind == "chat" && it.endUser == endUser(c) }.sortedByDescending { it.id }
            val shown = chats.drop((page - 1) * perPage).take(perPage)
            Reply.ok(obj("chats" to shown.map { mapOf("comm_type" to "chat", "comm_id" to it.id, "entries" to it.entries) },
                "pagination" to mapOf("next_page" to (page + 1).takeIf { page * perPage < chats.size }, "per_page" to perPage)))
        }
        post("chats") { c -> create("chat", c) }
        get("chats/{chatId}") { c -> find("chat", c.path("chatId"))?.let { Reply.ok(session(it)) } ?: Reply.sdkError(404, "NOT_FOUND") }
        patch("chats/{chatId}") { c -> update("chat", c, c.path("chatId")) }
        // ChatToken { token, identity }: the end user's token for the chat's conversation, a JWT naming the identity and
        // where the Conversations client reaches it (the conversations below)
        post("chats/{chatId}/tokens") { c ->
            val x = find("chat", c.path("chatId"))?.takeIf { it.endUser == endUser(c) } ?: return@post Reply.sdkError(404, "NOT_FOUND")
            if (c.body.string("provider_type") != PROVIDER) return@post Reply.sdkError(422, "INVALID_FORM", "provider_type is not $PROVIDER")
            val identity = "end_user_${x.endUser}"
            val token = jwt(obj("identity" to identity, "chat_id" to x.id, "url" to server.supportUrl + "conversations"))
            s.chatTokens[token] = x.id
            Reply.ok(obj("token" to token, "identity" to identity))
        }
        // The conversations of a chat token (its bearer): the chat's channel, its messages the chat's entries
        // ({ sid, index, author, body: the entry's body as text, timestamp }); an end user's are the token's identity's
        fun chat(c: Call) = s.chatTokens[c.headers["authorization"]?.removePrefix("Bearer ")]?.let { find("chat", it.toString()) }
        fun message(x: SupportState.Session, i: Int) = x.entries[i].let { e ->
            mapOf("sid" to "IM${x.id}-$i", "index" to i, "author" to (if (e["role"] == "end_user") "end_user_${x.endUser}" else e["role"]),
                "body" to json(e["body"]).toString(), "timestamp" to e["timestamp"])
        }
        get("conversations") { c ->
            val x = chat(c) ?: return@get Reply.sdkError(401, "UNAUTHORIZED")
            Reply.ok(arr(listOf(mapOf("sid" to "CH${x.id}", "friendly_name" to "chat ${x.id}", "messages" to x.entries.indices.map { message(x, it) }))))
        }
        // { body }: the end user's message (a chat message's JSON) becomes an end user entry of the chat → the message
        post("conversations/{sid}/messages") { c ->
            val x = chat(c)?.takeIf { "CH${it.id}" == c.path("sid") } ?: return@post Reply.sdkError(403, "FORBIDDEN")
            val body = c.body.string("body")?.let { runCatching { kotlinx.serialization.json.Json.parseToJsonElement(it) }.getOrNull() }
                ?: return@post Reply.sdkError(400, "INVALID_FORM", "body is no JSON")
            x.entries += mapOf("timestamp" to System.currentTimeMillis() / 1000, "role" to "end_user", "body" to body)
            Reply.ok(json(message(x, x.entries.lastIndex)))
        }
        // ChatTranscriptResponse { status: "initiated", chat_transcript_id, chat_id }: a transcript of the end user's chat to
        // generate, downloaded below
        post("chats/{chatId}/generate_transcript_pdf") { c ->
            val x = find("chat", c.path("chatId"))?.takeIf { it.endUser == endUser(c) } ?: return@post Reply.sdkError(404, "NOT_FOUND")
            s.transcripts += x.id
            Reply.ok(obj("status" to "initiated", "chat_transcript_id" to s.transcripts.size, "chat_id" to x.id))
        }
        // The transcript as a PDF of the chat's entries (application/pdf with no file name: the SDK names the file itself)
        get("chat_transcript_pdfs/{chatTranscriptId}/download_transcript") { c ->
            val x = c.path("chatTranscriptId").toIntOrNull()?.let { s.transcripts.getOrNull(it - 1) }?.let { find("chat", it.toString()) }
                ?.takeIf { it.endUser == endUser(c) } ?: return@get Reply.sdkError(404, "NOT_FOUND")
            Reply.file(transcriptPdf(s, x), "application/pdf")
        }
        // String[]: the VoIP providers the company enables (the SDK's Twilio call module serves "voip_provider_twilio")
        get("voip_providers") { Reply.ok(arr(listOf("voip_provider_twilio"))) }
        post("calls") { c -> create("call", c) }
        // InAppIvrRequest { phone_number, menu_id, lang, custom_data_signed, custom_data_unsigned }: before the SDK dials the
        // IVR line, the end user's number and menu become a queued in-app IVR call of the menu (the SDK reads no body)
        post("calls/in_app_ivr") { c ->
            val menuId = c.body.int("menu_id") ?: return@post Reply.sdkError(400, "INVALID_FORM", "menu_id missing")
            if (c.body.string("phone_number").isNullOrEmpty()) return@post Reply.sdkError(400, "INVALID_FORM", "phone_number missing")
            if (s.menus.none { it.id == menuId && it.call }) return@post Reply.sdkError(422, "CHANNEL_DISABLED", "call is off for menu $menuId")
            val x = SupportState.Session(s.sessions.size + 1, "call", menuId, "queued", c.body.string("lang"), "in_app_ivr", endUser(c))
            s.sessions += x
            Reply.ok(session(x))
        }
        get("calls/{callId}") { c -> find("call", c.path("callId"))?.let { Reply.ok(session(it)) } ?: Reply.sdkError(404, "NOT_FOUND") }
        patch("calls/{callId}") { c -> update("call", c, c.path("callId")) }

        // PresignedPost { url, fields }: a form to post one file to the stand-in's storage under a new key
        val media = setOf("photos", "videos")
        fun presign(kind: String, c: Call): Reply {
            val x = find(kind, c.path("id"))?.takeIf { c.path("mediaType") in media } ?: return Reply.sdkError(404, "NOT_FOUND")
            val key = "${kind}s/${x.id}/${c.path("mediaType")}/${s.uploads.size + 1}"
            s.uploads[key] = null
            return Reply.ok(obj("url" to server.supportUrl + "uploads", "fields" to mapOf("key" to key)))
        }
        // The storage: a multipart post of a key issued above and its file; 201 as S3 answers a post upload
        post("uploads") { c ->
            val key = c.multipart["key"]?.toString(Charsets.UTF_8)
            val file = c.multipart["file"]
            if (key == null || key !in s.uploads || file == null) return@post Reply.sdkError(403, "ACCESS_DENIED", "no presigned key or no file")
            s.uploads[key] = file
            Reply(201, obj("key" to key))
        }
        // PostUploadRequest { call_point, media_type, data [{ s3_path, media_type }] } → MediaFileUploadResponse { media_id, s3_path }
        // (an array for photos, one for a video); each uploaded key becomes an end user entry of the chat or call
        fun attach(kind: String, c: Call): Reply {
            val x = find(kind, c.path("id"))?.takeIf { c.path("mediaType") in media } ?: return Reply.sdkError(404, "NOT_FOUND")
            val type = if (c.path("mediaType") == "videos") "video" else c.body.string("media_type") ?: "photo"
            val posted = c.body.field("data")?.list().orEmpty().mapNotNull { it.string("s3_path") }.filter { s.uploads[it] != null }.map { key ->
                val id = ++s.mediaIds
                x.entries += mapOf("timestamp" to System.currentTimeMillis() / 1000, "role" to "end_user", "body" to mapOf("type" to type, "media_id" to id))
                mapOf("media_id" to id, "s3_path" to key)
            }
            if (type == "video") return posted.firstOrNull()?.let { Reply.ok(json(it)) } ?: Reply.sdkError(422, "INVALID_FORM", "no uploaded key")
            return Reply.ok(arr(posted))
        }
        for (kind in listOf("chat", "call")) {
            post("${kind}s/{id}/{mediaType}/upload") { c -> presign(kind, c) }
            post("${kind}s/{id}/{mediaType}") { c -> attach(kind, c) }
        }
    }
}
