/*
 * Parses the bundled git-info.json asset once, on first use, and serves the JSON object or its
 * string values.
 */
package com.renmero.mobile.android.core

import javax.inject.Inject
import android.content.res.AssetManager
import org.json.JSONObject

/**
 * Get git metadata from the git-info.json asset file.
 */
class GitInfoReader @Inject constructor(private val assetManager: AssetManager) {
    /**
     * optString yields an empty string for a missing key instead of throwing.
     */
    fun getString(key: String): String = getJson().optString(key)
    fun getJson(): JSONObject = gitInfo

    private val gitInfo: JSONObject by lazy {
        assetManager.open("git-info.json").bufferedReader().use {
            JSONObject(it.readText())
        }
    }
}
