// Stand-in for the Twilio Conversations SDK's CommandsConfig (com.twilio:conversations-android is not served): the
// settings a command scheduler hands to the commands it runs; no member of it is called here.
// Not the project's own code.
package com.twilio.twilsock.commands

class CommandsConfig
