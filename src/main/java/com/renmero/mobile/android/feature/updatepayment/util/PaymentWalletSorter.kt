package com.renmero.mobile.android.feature.updatepayment.util

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails.PaymentMethod

public object PaymentWalletSorter {
  public fun sortWallets(wallets: List<PaymentMethod>, selectedMethodWalletType: String?): List<PaymentMethod> {
    val comparator = DefaultComparator(NameComparator(selectedMethodWalletType))
    // Methods of the selected funding instrument come first; the others keep the wallet's order (no
    // wallet item carries a hidden flag or a priority).
    return wallets.sortedWith(comparator)
  }

  // Keeps the wallet's order when the wrapped comparator sees no difference
  private class DefaultComparator(private val comparator: Comparator<PaymentMethod>) : Comparator<PaymentMethod> {
    public override fun compare(first: PaymentMethod, second: PaymentMethod): Int {
      val result = comparator.compare(first, second)
      if (result != 0) {
        return result
      }
      return 0
    }

  }

  // Puts methods whose funding instrument matches the given one first
  private class NameComparator(private val name: String?) : Comparator<PaymentMethod> {
    public override fun compare(first: PaymentMethod, second: PaymentMethod): Int {
      // compareValues orders false before true, so swapping the arguments puts the match first. A
      // null id matches no method.
      return compareValues(second.instrumentId == name, first.instrumentId == name)
    }

  }

}
