/*
 * Carries one verifiable flag, which is false when built with no arguments.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class VerifiableRequest(@SerializedName("verifiable")
                        private var verifiable: Boolean) {

    constructor() : this(false)
}
