// Stand-in for the Twilio Conversations SDK's Attributes (com.twilio:conversations-android is not served): a JSON
// object set on a participant.
// Not the project's own code.
package com.twilio.conversations

import org.json.JSONObject

class Attributes(private val jsonObject: JSONObject)
