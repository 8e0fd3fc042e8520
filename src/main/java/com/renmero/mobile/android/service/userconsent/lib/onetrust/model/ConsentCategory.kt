package com.renmero.mobile.android.service.userconsent.lib.onetrust.model

/**
 * The OneTrust consent groups an item falls under when no per-SDK mapping is in use. The group id
 * the SDK is asked about is the category's own name.
 */
enum class ConsentCategory {
    StrictlyNecessary,
    Performance,
    Functional,
    Targeting,
    SocialMedia;

    fun groupId(): String = name
}
