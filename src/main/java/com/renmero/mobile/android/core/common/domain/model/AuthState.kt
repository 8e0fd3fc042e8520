package com.renmero.mobile.android.core.common.domain.model

/** Whether the user is signed in, or it is not known yet. */
enum class AuthState {
    LOADING,
    AUTHORISED,
    UNAUTHORISED,
}
