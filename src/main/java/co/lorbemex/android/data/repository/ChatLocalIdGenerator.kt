package co.lorbemex.android.data.repository

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out the local ids of a chat's messages; the chat history sets the counter past the ids
 * it has used.
 */
class ChatLocalIdGenerator {

    val counter = AtomicInteger(0)

    fun nextId(): Int = counter.incrementAndGet()
}
