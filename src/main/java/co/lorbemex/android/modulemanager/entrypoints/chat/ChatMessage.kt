package co.lorbemex.android.modulemanager.entrypoints.chat

import org.json.JSONObject

/**
 * A message a chat transport can send: its JSON body, and the same as a map.
 */
interface ChatMessage {
    fun toJson(): JSONObject

    /**
     * The top-level entries of toJson().
     */
    fun toMap(): Map<String, Any> {
        val json = toJson()
        val map = HashMap<String, Any>()
        for (key in json.keys()) {
            map[key] = json.get(key)
        }
        return map
    }
}
