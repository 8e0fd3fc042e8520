package com.renmero.mobile.android.service.userconsent.lib.onetrust.model

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONObject

/** The preference center data the OneTrust SDK holds once started (its JSON). */
class PreferenceCenterData(val json: JSONObject)

/** One SDK of the preference center, with the custom id of the group it sits in. */
data class PreferenceCenterCategory(
    val sdkId: String,
    val name: String,
    val groupId: String,
)

/** Null when the SDK holds no preference center data. */
fun preferenceCenterDataFrom(sdk: OTPublishersHeadlessSDK): PreferenceCenterData? =
    sdk.preferenceCenterData?.let { PreferenceCenterData(it) }

/**
 * Every group's first-party cookies (the SDKs), in group order, each tagged with its group's custom
 * id. A group without cookies adds nothing.
 */
fun PreferenceCenterData.consentCategories(): List<PreferenceCenterCategory> {
    val result = mutableListOf<PreferenceCenterCategory>()
    val groups = json.optJSONArray("Groups") ?: return result
    for (i in 0 until groups.length()) {
        val group = groups.optJSONObject(i) ?: continue
        val groupId = group.optString("CustomGroupId")
        val cookies = group.optJSONArray("FirstPartyCookies") ?: continue
        for (j in 0 until cookies.length()) {
            val cookie = cookies.optJSONObject(j) ?: continue
            result.add(PreferenceCenterCategory(cookie.optString("SdkId"), cookie.optString("Name"), groupId))
        }
    }
    return result
}

/** SDK id → group id; a repeated SDK id takes the last group. */
fun List<PreferenceCenterCategory>.toGroupIdMap(): Map<String?, String> {
    val map = LinkedHashMap<String?, String>()
    forEach { map[it.sdkId] = it.groupId }
    return map
}
