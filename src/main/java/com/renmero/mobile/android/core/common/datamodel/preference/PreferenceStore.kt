package com.renmero.mobile.android.core.common.datamodel.preference

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore (context: Context, name: String)
{
    companion object PreferenceStoreStatics
    {
        private const val SERVER_NAME_KEY = "server_name"
        private const val REGION_ID_KEY = "regionId"
        private const val REFRESH_TOKEN_KEY = "accessToken"
        private const val SHOW_RESERVATION_DIALOG_KEY = "reservation_dialog"
        private const val COMMUNICATIONS_BLOCK_REFRESH_DISABLED_KEY = "communications_block_refresh_disabled"
        private const val DEEP_LINK_LOGIN_HANDLED_KEY = "deep_link_login_handled"
    }

    public val prefs: SharedPreferences

    init
    {
        // Instances created with the same name share one preferences file.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Clears current prefs file
     */
    fun clear()
    {
        // apply() updates memory at once and writes to disk asynchronously, so write failures are
        // not reported to the caller.
        val editor = prefs.edit()
        editor.clear()
        editor.apply()
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean
    {
        return prefs.getBoolean(key, default)
    }

    fun putBoolean(key: String, value: Boolean)
    {
        val editor = prefs.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Doubles are stored as the raw bits of a long.
     */
    fun getDouble(key: String): Double
    {
        // Reads the long bits stored by putDouble. A missing key yields bits 0L, which is 0.0. A
        // plain putLong under the same key would be reinterpreted as bits.
        return Double.fromBits(prefs.getLong(key, 0L))
    }

    fun putDouble(key: String, value: Double)
    {
        val editor = prefs.edit()
        editor.putLong(key, value.toBits())
        editor.apply()
    }

    fun getInt(key: String, default: Int = 0): Int
    {
        return prefs.getInt(key, default)
    }

    fun putInt(key: String, value: Int)
    {
        val editor = prefs.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getLong(key: String, default: Long = 0L): Long
    {
        return prefs.getLong(key, default)
    }

    fun putLong(key: String, value: Long)
    {
        val editor = prefs.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun getString(key: String): String?
    {
        return prefs.getString(key, null)
    }

    /**
     * Storing null removes the key, so getString then returns null.
     */
    fun putString(key: String, value: String?)
    {
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getStringSet(key: String): MutableSet<String>?
    {
        // A missing key yields an empty set rather than null.
        return prefs.getStringSet(key, setOf())
    }

    fun putStringSet(key: String, set: Set<String>)
    {
        val editor = prefs.edit()
        editor.putStringSet(key, set)
        editor.apply()
    }

    fun containsKey(key: String) : Boolean
    {
        return prefs.contains(key)
    }

    /**
     * Name of the server environment chosen in the app, or null when none was chosen.
     */
    fun getServerName(): String?
    {
        return getString(SERVER_NAME_KEY)
    }

    fun setServerName(name: String?)
    {
        putString(SERVER_NAME_KEY, name)
    }

    /**
     * The region id under the key that AppPreferencesImpl writes it with, or null when none is stored.
     */
    val regionId: String?
        get() = getString(REGION_ID_KEY)

    /**
     * Logged in while the refresh token is stored, under the key that AuthTokenPreferences writes it with.
     */
    fun isLoggedIn(): Boolean
    {
        return getString(REFRESH_TOKEN_KEY) != null
    }


    /** Whether the checkout reservation dialog is shown again (the key AppPreferences.isPaymentEnabled reads). */
    fun setShowReservationDialog(show: Boolean)
    {
        putBoolean(SHOW_RESERVATION_DIALOG_KEY, show)
    }

    /** True once refreshing the communications block has been switched off; not set by default. */
    fun isCommunicationsBlockRefreshDisabled(): Boolean
    {
        return getBoolean(COMMUNICATIONS_BLOCK_REFRESH_DISABLED_KEY, false)
    }

    /** Set once a login deep link has been handled. */
    fun setDeepLinkLoginHandled(handled: Boolean)
    {
        putBoolean(DEEP_LINK_LOGIN_HANDLED_KEY, handled)
    }
}
