// Stand-in for the Twilio Conversations SDK's shared Json instance (com.twilio:conversations-android is not served):
// keys that a model does not declare are skipped.
// Not the project's own code.
package com.twilio.util

import kotlinx.serialization.json.Json

val json: Json = Json { ignoreUnknownKeys = true }
