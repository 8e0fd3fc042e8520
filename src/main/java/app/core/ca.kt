package app.core

/**
 * Type of the device-ID source.
 */
interface ca
