package com.renmero.mobile.android.service.userconsent.lib.onetrust.model

/**
 * One entry of the configured SDK list (parsed with Gson): the SDK's id in the preference center
 * and its name, which is the name of a [ConsentItem].
 */
data class OneTrustSdk(
    val sdkId: String? = null,
    val sdkName: String? = null,
)

/**
 * Item → SDK id, for the entries whose name is a known [ConsentItem]. A later entry with the same
 * item replaces an earlier one.
 */
fun List<OneTrustSdk>.toConsentItemMap(): Map<ConsentItem, String?> {
    val map = LinkedHashMap<ConsentItem, String?>()
    forEach { sdk -> ConsentItem.fromName(sdk.sdkName)?.let { map[it] = sdk.sdkId } }
    return map
}
