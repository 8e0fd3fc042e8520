package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Command that fetches one page of content templates from contentTemplatesUrl: the first page, or the page of
 * pageToken.
 */
class GetContentTemplatesCommand(
    val coroutineScope: CoroutineScope,
    val config: CommandsConfig,
    val contentTemplatesUrl: String,
    val pageSize: Int,
    val pageToken: String? = null,
)
