package co.lorbemex.android.libs.logger

/**
 * Prints log lines; LoggerPrinter is the one in use.
 */
interface Printer
