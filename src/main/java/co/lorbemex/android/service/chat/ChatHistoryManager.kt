/*
 * Loads chat history page by page and converts each page into local chat messages with date
 * dividers, which it then posts to the message manager. `requestChatHistory` asks `ApiManager` for
 * the page at the current offset. `ChatHistoryRequestCallback` then advances that offset and calls
 * `processHistory`. `processHistory` hands out rising local ids from the shared
 * `ChatLocalIdGenerator` counter and writes the last id back, so later messages continue the
 * sequence. Divider state survives between calls, so a repeated date label moves the existing
 * divider instead of adding a second one. On reset, `lastMessage` is renumbered after the history
 * and passed to the listener.
 */
package co.lorbemex.android.service.chat

import android.content.Context
import android.text.format.DateFormat
import co.lorbemex.android.R
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.common.util.TimeUtil
import co.lorbemex.android.commons.domain.chat.message.ChatMessageContent
import co.lorbemex.android.commons.domain.chat.message.ChatMessageStatus
import co.lorbemex.android.commons.domain.chat.message.DividerMarkerChatMessage
import co.lorbemex.android.commons.domain.chat.message.HumanAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.NotificationMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.WebFormChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.data.chat.ChatMessageParser
import co.lorbemex.android.data.model.ChatHistory
import co.lorbemex.android.data.repository.ChatLocalIdGenerator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The manager is stateful: offset and divider fields are read and written by both this class and
 * its callback across successive pages.
 */
class ChatHistoryManager(
    private val context: Context,
    private val apiManager: ApiManager,
    private val chatMessageManager: ChatMessageManager?,
    private val localIdGenerator: ChatLocalIdGenerator,
    private val messageParser: ChatMessageParser?,
) {

    /**
     * On a reset load, receives `lastMessage` after it has been given an id higher than every
     * history message.
     */
    interface ChatHistoryListener {
        fun onHistoryMessage(chatMessage: ChatMessage)
    }

    var listener: ChatHistoryListener? = null

    /**
     * The callback sets this on success and on failure alike, so it means the request finished,
     * not that it succeeded.
     */
    var historyLoaded = false
    /**
     * This is the paging position sent to `getChatHistory`. It restarts at 1 on reset and is
     * advanced by the callback.
     */
    var offset = 1
    /**
     * This is the local id of the most recent divider. It is used to find that divider and
     * renumber it when the same date label appears again.
     */
    var dividerLocalId: Int? = null
    /**
     * This is compared with each new label so that consecutive interactions on the same day share
     * one divider.
     */
    var dividerLabel: String? = null
    /**
     * Once an entry from today has received a divider, the extra Today divider on reset is
     * suppressed.
     */
    var todayDividerShown = false
    /**
     * When set, a reset load renumbers it after the history and hands it to the listener.
     */
    var lastMessage: ChatMessage? = null

    /**
     * Requests the next page of history (the first page after a reset); the callback processes it.
     */
    fun requestChatHistory(pageSize: Int, reset: Boolean) {
        if (reset) {
            offset = 1
        }
        // The callback carries `pageSize` and `reset` so the response can advance the offset and
        // be processed in the same mode.
        apiManager.getChatHistory(offset, pageSize, ChatHistoryRequestCallback(this, pageSize, reset))
    }

    /**
     * Expects `history` to be the page just fetched. The local `counter` holds the last id handed
     * out, and each new message takes the next value.
     */
    internal fun processHistory(reset: Boolean, history: ChatHistory) {
        if (reset) {
            localIdGenerator.counter.set(0)
            localIdGenerator.counter.incrementAndGet()
        }
        var counter = localIdGenerator.counter.incrementAndGet()

        val messages = ArrayList<ChatMessage>()
        var earliestTimestamp: Date? = null
        val chats = history.chats
        if (chats != null) {
            // Interactions without a `commId` are skipped entirely.
            for (chat in chats.filter { it.commId != null }) {
                // Smart action ids of forms that were completed successfully
                val fcIds = chat.entries
                    ?.filter {
                        it.body?.type == "form_complete" &&
                            it.body?.data?.status?.trim()?.lowercase(Locale.ROOT) == "success"
                    }
                    ?.map { it.body?.data?.smartActionId }
                chat.entries?.forEachIndexed { index, entry ->
                    val thisTime = try {
                        // Timestamps are in seconds, so they are multiplied by 1000 for `Date`; a
                        // missing timestamp becomes 0, the epoch.
                        Date((entry.timestamp ?: 0L) * 1000L)
                    } catch (e: Exception) {
                        null
                    }
                    thisTime?.let {
                        // This tracks the oldest entry across the whole page; it later stamps a
                        // reused divider.
                        if (earliestTimestamp == null || it.before(earliestTimestamp) ){
                            earliestTimestamp = it
                        }
                        val contentString = (entry.body as? ChatMessageContent)?.content
                        // The first entry of an interaction gets a date divider
                        if (index == 0 && contentString != null) {
                            // A day count of 0 gives Today, 1 gives Yesterday, and anything else
                            // gives a formatted date.
                            val dayOffset = TimeUtil.countDaysBetween(thisTime, Date())
                            var divLabel: String
                            if (dayOffset == 0) {
                                todayDividerShown = true
                                divLabel = context.getString(R.string.ujet_time_today)
                            } else if (dayOffset == 1) {
                                divLabel = context.getString(R.string.ujet_time_yesterday)
                            } else {
                                val now = Date()
                                val myCal = Calendar.getInstance()
                                myCal.time = thisTime
                                var thisYear = myCal.get(Calendar.YEAR)
                                myCal.time = now
                                val nowYear = myCal.get(Calendar.YEAR)
                                // Dates from the current year use a month-and-day skeleton, and
                                // earlier years add the year; `getBestDateTimePattern` adapts the
                                // skeleton to the locale's field order.
                                var dateFormat = "MMMM dd"
                                if (thisYear < nowYear) {
                                    dateFormat += ", yyyy"
                                }
                                val locale = LocaleUtil.getLocale(context)
                                dateFormat =
                                    DateFormat.getBestDateTimePattern(locale, dateFormat)
                                divLabel =
                                    SimpleDateFormat(dateFormat, locale).format(thisTime)
                            }
                            // A label equal to the previous divider's means the same day. That
                            // divider is given a new, higher id and the page's earliest time
                            // instead of being duplicated. Only this page's list is searched, so a
                            // divider from an earlier page is not found here and no divider is
                            // added.
                            if (dividerLabel == divLabel) {
                                val marker =
                                    messages.firstOrNull { it.localId == dividerLocalId }
                                if (marker != null) {
                                    marker.localId = ++counter
                                    dividerLocalId = marker.localId
                                    marker.timestamp = earliestTimestamp
                                }
                            } else {
                                // The divider's id, sid and `messageIndex` all derive from the
                                // same counter value.
                                val m = DividerMarkerChatMessage(
                                    ++counter,
                                    counter.toString(),
                                    thisTime,
                                    divLabel,
                                    counter.toLong()
                                )
                                messages.add(m)
                                dividerLocalId = m.localId
                                dividerLabel = divLabel
                            }
                        }
                        // This reserves an id for the entry itself, after any divider.
                        counter++
                        val role = entry.role
                        if (role != null) {
                            // An end user's sender is the role string; any other role uses the
                            // counter as sender.
                            val sender =
                                if ("end_user" == role) role else counter.toString()
                            if ("end_user" == role) {
                                val type = entry.body?.type;
                                var msg: ChatMessage? = null
                                // For an end user's photo or video, a notification is built with
                                // the same counter value that is passed to `parseContent` below.
                                if (type == "photo") {
                                    val s = context.getString(
                                        R.string.ujet_chat_notification_end_user_sent_photo
                                    )
                                    msg = NotificationMessage(
                                        counter,
                                        counter.toString(),
                                        thisTime,
                                        s,
                                        counter.toString(),
                                        counter.toLong(),
                                        false
                                    )
                                } else if (type == "video") {
                                    val s = context.getString(
                                        R.string.ujet_chat_notification_end_user_sent_video
                                    )
                                    msg = NotificationMessage(
                                        counter,
                                        counter.toString(),
                                        thisTime,
                                        s,
                                        counter.toString(),
                                        counter.toLong(),
                                        false
                                    )
                                }
                                if (msg != null) {
                                    msg.messageStatus = ChatMessageStatus.Sent
                                    messages.add(msg)
                                }
                            }

                            val content = entry.body as? ChatMessageContent
                            val parsedMessages =
                                if (content != null && messageParser != null) {
                                    // The flag is set on the shared parser before every history
                                    // entry is parsed.
                                    messageParser.isPostSession = true
                                    messageParser.parseContent(
                                        counter.toString(),
                                        content,
                                        role,
                                        thisTime,
                                        counter.toLong(),
                                        sender,
                                        entry.userData
                                    )
                                } else {
                                    null
                                }
                            // Agent messages whose text is null, empty or the literal "null" are
                            // dropped. Every form is marked completed, and it gets the completed
                            // status label only if its `smartActionId` was reported as a
                            // successful completion.
                            parsedMessages?.filterNotNull()?.forEachIndexed { i, msg ->
                                if (msg is HumanAgentChatMessage) {
                                    if (msg.message == null || msg.message == "" || msg.message == "null") {
                                        return@forEachIndexed
                                    }
                                } else if (msg is VirtualAgentChatMessage) {
                                    if (msg.message == null || msg.message == "" || msg.message == "null") {
                                        return@forEachIndexed
                                    }
                                } else if (msg is WebFormChatMessage) {
                                    msg.webForm.isCompleted = true
                                    if (fcIds != null && fcIds.contains(msg.webForm.smartActionId)) {
                                        msg.webForm.status = context.getString(
                                            R.string.ujet_chat_form_status_completed
                                        )
                                    }
                                }
                                // The first parsed message keeps the entry's id, and each later
                                // one takes a new one. With `counter` 10 and three messages, the
                                // ids are 10, 11 and 12.
                                if (i > 0) {
                                    msg.localId = ++counter
                                }
                                msg.messageStatus = ChatMessageStatus.Sent
                                messages.add(msg)
                            }
                        }
                    }
                }
            }
        }

        val todayLabel = context.getString(R.string.ujet_time_today)
        // On reset with messages but no Today divider yet, a Today divider is appended 30 seconds
        // before `lastMessage` (or now), so the live message shows under Today. For example, a
        // `lastMessage` at 10:00:00 puts the divider at 09:59:30.
        if (reset && messages.isNotEmpty() && !todayDividerShown && dividerLabel != todayLabel) {
            counter++
            var msgTimestamp = lastMessage?.timestamp ?: Date()
            // Places the divider slightly before the message it precedes
            var modifiedDate = {
                val mainCalendar: Calendar = Calendar.getInstance()
                mainCalendar.time = msgTimestamp
                mainCalendar.add(Calendar.SECOND, -30)
                mainCalendar.time
            }
            val m =
                DividerMarkerChatMessage(
                    counter, counter.toString(), modifiedDate(), todayLabel, counter.toLong()
                )
            messages.add(m)
            dividerLocalId = m.localId
            dividerLabel = todayLabel
        } else if (earliestTimestamp != null) {
            var modifiedDate = {
                val mainCalendar: Calendar = Calendar.getInstance()
                mainCalendar.time = earliestTimestamp
                mainCalendar.add(Calendar.SECOND, -30)
                mainCalendar.time
            }
            // The counter advances only when that divider is actually found.
            val nextCounter = counter + 1
            val marker =
                dividerLocalId?.let { id -> chatMessageManager?.messages?.firstOrNull { it.localId == id } }
            if (marker != null) {
                marker.localId = nextCounter
                marker.timestamp = modifiedDate()
                dividerLocalId = nextCounter
                counter = nextCounter
            }
        }

        // This writes the last id back so messages created later get ids above the history.
        localIdGenerator.counter.set(counter)
        chatMessageManager?.postMessages(messages)

        // The sid, `messageIndex` and sub-index are all aligned with the new id before the message
        // is handed to the listener.
        if (reset && lastMessage != null) {
            lastMessage!!.localId = localIdGenerator.counter.incrementAndGet()
            lastMessage!!.sid = lastMessage!!.localId.toString()
            lastMessage!!.messageIndex = lastMessage!!.localId.toLong()
            lastMessage!!.assignSubIndex(lastMessage!!.localId)
            listener?.onHistoryMessage(lastMessage!!)
        }
    }
}
