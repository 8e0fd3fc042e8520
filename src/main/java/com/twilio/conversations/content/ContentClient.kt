/*
 * Fetches every content template by posting paged GetContentTemplatesCommand requests through the
 * commands scheduler and joining the pages. The full list is then stored in cachedTemplates. A
 * later call returns that list without any request for as long as the property still reads
 * non-null.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsConfig
import com.twilio.twilsock.commands.CommandsScheduler
import com.twilio.util.expirableValue
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.Delegates
import kotlin.time.Duration

class ContentClient(
    private val coroutineScope: CoroutineScope,
    private val commandsScheduler: CommandsScheduler,
    private val contentTemplatesUrl: String,
    private val pageSize: Int,
    private val cacheTtl: Duration,
) {
    /**
     * This delegate is built from the scope and cacheTtl. Whenever a read gives null, the next
     * call goes back to the network.
     */
    private var cachedTemplates: List<ContentTemplate>? by
        Delegates.expirableValue(coroutineScope, cacheTtl)

    private val commandsConfig: CommandsConfig = commandsScheduler.config

    suspend fun getContentTemplates(): List<ContentTemplate> {
        cachedTemplates?.let { return it }

        // The first request carries no page token. The cast throws ClassCastException if the
        // scheduler answers with another type.
        var response =
            commandsScheduler.post(
                GetContentTemplatesCommand(
                    coroutineScope,
                    commandsConfig,
                    contentTemplatesUrl,
                    pageSize,
                )
            ) as ContentTemplatesResponse

        val result = response.templates.toMutableList()

        // Fetch the remaining pages until no next token is returned.
        while (response.meta.nextToken != null) {
            // Each later request passes the previous page's nextToken. For example, pages of 100,
            // 100 and 50 take three requests and yield 250 templates.
            response =
                commandsScheduler.post(
                    GetContentTemplatesCommand(
                        coroutineScope,
                        commandsConfig,
                        contentTemplatesUrl,
                        pageSize,
                        response.meta.nextToken,
                    )
                ) as ContentTemplatesResponse
            result += response.templates
        }

        // The cache is set only after every page succeeds. A failure partway through leaves it as
        // it was and propagates the exception.
        cachedTemplates = result
        return result
    }
}
