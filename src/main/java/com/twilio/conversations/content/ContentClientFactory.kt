/*
 * Builds a ContentClient and turns the cache lifetime, given in seconds, into a Duration.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsScheduler
import kotlinx.coroutines.CoroutineScope
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * JvmOverloads lets Java callers omit the trailing pageSize and cacheTtlInSeconds, which then
 * default to 100 and 5 seconds.
 */
@JvmOverloads
fun createContentClient(
    coroutineScope: CoroutineScope,
    commandsScheduler: CommandsScheduler,
    contentTemplatesUrl: String,
    pageSize: Int = 100,
    cacheTtlInSeconds: Long = 5,
) =
    ContentClient(
        coroutineScope,
        commandsScheduler,
        contentTemplatesUrl,
        pageSize,
        cacheTtlInSeconds.toDuration(DurationUnit.SECONDS),
    )
