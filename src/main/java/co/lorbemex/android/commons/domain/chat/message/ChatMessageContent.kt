/*
 * Holds the decoded content of one incoming chat message, with each property mapped to a
 * serialized key. A property stays null or at its default when its key is absent. The type field
 * is the one that tells which optional fields carry data, such as media, agent transfer,
 * escalation, cards, forms or buttons. Setters are private, so values come in only through
 * deserialization, except for the form, which callers may also replace.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.Deflection
import co.lorbemex.android.commons.domain.Document
import co.lorbemex.android.commons.domain.Image
import co.lorbemex.android.commons.domain.Video
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.domain.agent.VirtualAgent
import co.lorbemex.android.commons.domain.chat.ContentCard
import co.lorbemex.android.commons.domain.chat.WebForm
import co.lorbemex.android.commons.libs.uson.SerializedName

class ChatMessageContent {

  @SerializedName("type")
  var type: String? = null
    private set

  /**
   * A read-only, non-null string with an empty default, unlike the nullable text fields around it.
   */
  @SerializedName("content")
  val content = ""

  @SerializedName("local_id")
  var localId: Int = 0
    private set

  @SerializedName("media_id")
  var mediaId: Int? = null
    private set

  @SerializedName("image")
  var image: Image? = null
    private set

  @SerializedName("video")
  var video: Video? = null
    private set

  @SerializedName("document")
  var document: Document? = null
    private set

  @SerializedName("deflection")
  var deflection: Deflection? = null
    private set

  @SerializedName("agent")
  var agent: Agent? = null
    private set

  @SerializedName("escalation_id")
  var escalationId: Int? = null
    private set

  @SerializedName("reason")
  var reason: String? = null
    private set

  /**
   * Defaults to false when the key is missing, so a message without it never reads as a time-out.
   */
  @SerializedName("timeout")
  var timeout: Boolean = false
    private set

  @SerializedName("status")
  var status: String? = null
    private set

  @SerializedName("to_agent")
  var toAgent: Agent? = null
    private set

  @SerializedName("to_virtual_agent")
  var toVirtualAgent: VirtualAgent? = null
    private set

  @SerializedName("name")
  var name: String? = null
    private set

  @SerializedName("escalation_reason")
  var escalationReason: String? = null
    private set

  @SerializedName("event")
  var event: String? = null
    private set

  /**
   * Return cards from server.
   */
  @SerializedName("cards")
  var cards: List<ContentCard>? = null
    private set

  /**
   * The only property here with a public setter, so code outside this class can replace the
   * decoded form.
   */
  @SerializedName("form")
  var form: WebForm? = null

  @SerializedName("form_title")
  var formTitle: String? = null
    private set

  @SerializedName("title")
  var title: String? = null
    private set

  @SerializedName("buttons")
  var buttons: List<ChatButtonMessage>? = null
    private set

  @SerializedName("signature")
  var signature: String? = null
    private set

  @SerializedName("groupMessageId")
  var groupMessageId: Int? = null
    private set

  @SerializedName("memberName")
  var memberName: String? = null
    private set

  /**
   * Kept private so callers never see null; they read memberIdentity below instead.
   */
  @SerializedName("memberIdentity")
  private var rawMemberIdentity: String? = null

  /**
   * Maps a missing identity to an empty string, e.g. content without a memberIdentity key yields
   * "".
   */
  val memberIdentity: String
    get() = rawMemberIdentity ?: ""

  @SerializedName("data")
  var data: FormCompleteEventData? = null
    private set

  /**
   * Nullable but defaults to true, so visibility is assumed unless the data sets it.
   */
  @SerializedName("visible")
  val vaToVaSystemMessageVisibility: Boolean? = true
}
