package com.renmero.mobile.android.feature.updatepayment.util

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails.PaymentMethod

public object PaymentWalletSorter {
  public fun sortWallets(wallets: List<PaymentMethod>, selectedMethodWalletType: String?): List<PaymentMethod> {
    val comparator = DefaultComparator(NameComparator(selectedMethodWalletType))
    // Hidden methods are dropped before sorting. Methods named like the selected wallet type come
    // first, then higher priority first: unmatched priorities 1 and 5 sort as 5, 1.
    return wallets.filterNot { it.isHidden }.sortedWith(comparator)
  }

  // Falls back to descending priority when the wrapped comparator sees no difference
  private class DefaultComparator(private val comparator: Comparator<PaymentMethod>) : Comparator<PaymentMethod> {
    public override fun compare(first: PaymentMethod, second: PaymentMethod): Int {
      val result = comparator.compare(first, second)
      if (result != 0) {
        return result
      }
      return compareValues(second.priority, first.priority)
    }

  }

  // Puts methods whose name matches the given one first
  private class NameComparator(private val name: String?) : Comparator<PaymentMethod> {
    public override fun compare(first: PaymentMethod, second: PaymentMethod): Int {
      // compareValues orders false before true, so swapping the arguments puts the match first. A
      // null name matches only methods with a null name.
      return compareValues(second.name == name, first.name == name)
    }

  }

}
