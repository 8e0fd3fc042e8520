package co.lorbemex.android.modulemanager

/**
 * Parameters which can be passed to the initialize.
 */
enum class ConfigurationParameters {

  // CoBrowse
  COBROWSE_API_KEY, COBROWSE_CUSTOM_URL
}
