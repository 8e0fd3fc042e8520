package co.lorbemex.android.app.common

/**
 * The menu of a session as the SDK's events report it: id, name, path and the menu key.
 */
class MenuData(
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val path: String?,
    @JvmField val key: String?
)
