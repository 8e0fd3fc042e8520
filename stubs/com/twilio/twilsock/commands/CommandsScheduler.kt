// Stand-in for the Twilio Conversations SDK's CommandsScheduler (com.twilio:conversations-android is not served): runs
// a command and answers with its response; the SDK's scheduler itself is not rebuilt.
// Not the project's own code.
package com.twilio.twilsock.commands

interface CommandsScheduler {
    val config: CommandsConfig

    suspend fun post(command: Any): Any
}
