package com.renmero.mobile.android.core.common.datamodel.preference

/**
 * The session and credential store (token, login state) kept apart from the plain
 * [PreferenceStore] files; callers read it through the [AuthPreferences] contract.
 */
interface EncryptedPreferenceStore : AuthPreferences
