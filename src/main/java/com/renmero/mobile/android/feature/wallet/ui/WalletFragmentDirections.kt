/*
 * Empty class whose bare companion object lets extensions be called on the class name.
 */
package com.renmero.mobile.android.feature.wallet.ui

class WalletFragmentDirections {
    companion object
}
