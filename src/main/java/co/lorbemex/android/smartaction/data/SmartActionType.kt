package co.lorbemex.android.smartaction.data

/**
 * The kinds of smart action (pre-session and in-session requests, and the screens that serve
 * them); stored by name.
 */
enum class SmartActionType {
    VERIFY,
    VERIFICATION,
    VERIFY_BIOMETRICS,
    PHOTO,
    PHOTO_SELECTED,
    TAKE_PHOTO,
    SELECT_PHOTO_FROM_LIBRARY,
    VIDEO,
    TAKE_VIDEO,
    VIDEO_RECORDED,
    TEXT,
    TEXT_REQUEST,
    INPUT_TEXT,
    SCREENSHOT,
    TAKE_SCREENSHOT,
    SCREENSHOT_PREVIEW,
    COBROWSE,
    SHOW_PREFERRED_SMART_ACTION
}
