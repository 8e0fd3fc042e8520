/*
 * Keeps a single PSA configuration in its own private preferences file and reads parts of it back.
 * savePsaConfig writes every field in one asynchronous apply, the getters return null for fields
 * never saved, and clearPsaConfig wipes the whole file. getEnabledSmartActions turns the stored
 * set of names back into SmartActionType values.
 */
package co.lorbemex.android.common.util

import android.content.Context
import android.content.SharedPreferences

import co.lorbemex.android.smartaction.data.SmartActionType

internal class PsaUtil {
    companion object {
        fun savePsaConfig(
            context: Context,
            channelSelected: String?,
            menuId: Int,
            voiceMailReason: String?,
            deflectionType: String?,
            email: String?,
            emailTitle: String?,
            skipEnabled: Boolean,
            enabledSmartActions: Set<String?>
        ) {
            // In SharedPreferences, putting a null string removes the key, so a null email or
            // title later reads back as null.
            getPsaPreferences(context).edit()
                .putString("channel_selected", channelSelected)
                .putInt("menu_id", menuId)
                .putString("voice_mail_reason", voiceMailReason)
                .putString("email", email)
                .putString("email_title", emailTitle)
                .putString("deflection_type", deflectionType)
                .putBoolean("skip_enabled", skipEnabled)
                .putStringSet("enbled_smart_actions", enabledSmartActions).apply()
        }

        fun getPsaPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(
                "co.lorbemex.android.preferences.psa.config", Context.MODE_PRIVATE
            )
        }

        fun getDeflectionType(context: Context): String? {
            // This opens the same file getPsaPreferences returns, only without calling it.
            val prefs = context.getSharedPreferences(
                "co.lorbemex.android.preferences.psa.config",
                Context.MODE_PRIVATE
            )
            return prefs.getString("deflection_type", null)
        }

        fun getPsaEmail(context: Context): String? {
            return getPsaPreferences(context).getString("email", null)
        }

        fun getPsaEmailTitle(context: Context): String? {
            return getPsaPreferences(context).getString("email_title", null)
        }

        /**
         * The result follows the declaration order of SmartActionType, not the order of the set.
         * Stored names that match no constant are dropped, and a missing set gives an empty list.
         */
        fun getEnabledSmartActions(context: Context): ArrayList<SmartActionType> {
            val enabledSmartActions = ArrayList<SmartActionType>()
            val prefs: SharedPreferences = context.getSharedPreferences(
                "co.lorbemex.android.preferences.psa.config",
                Context.MODE_PRIVATE
            )
            // The key must match the spelling savePsaConfig uses, or nothing is found.
            val set = prefs.getStringSet("enbled_smart_actions", emptySet<String>())
            if (set != null) {
                for (it in SmartActionType.values()) {
                    if (set.contains(it.name)) {
                        enabledSmartActions.add(it)
                    }
                }
            }
            return enabledSmartActions
        }

        fun clearPsaConfig(context: Context) {
            // clear removes every key in this file, including menu_id and skip_enabled.
            getPsaPreferences(context).edit()
                .clear().apply()
        }
    }
}
