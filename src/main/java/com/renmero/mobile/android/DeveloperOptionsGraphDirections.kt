/*
 * Defines no actions: the private constructor blocks instances and the companion is empty.
 */
package com.renmero.mobile.android

class DeveloperOptionsGraphDirections private constructor() {
    companion object
}
