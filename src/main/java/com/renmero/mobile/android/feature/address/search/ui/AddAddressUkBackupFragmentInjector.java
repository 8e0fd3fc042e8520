package com.renmero.mobile.android.feature.address.search.ui;

/**
 * Hook that receives the fragment instance whose dependencies get filled.
 */
public interface AddAddressUkBackupFragmentInjector {
  void inject(AddAddressUkBackupFragment fragment);
}
