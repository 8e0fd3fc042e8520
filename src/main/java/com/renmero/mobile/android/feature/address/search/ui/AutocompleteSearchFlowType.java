/*
 * Immutable value that pairs an AddressSource with a flag for the Compose flow. Equality, hashing
 * and the text form are all built from both fields.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import com.renmero.mobile.android.core.common.datamodel.address.AddressSource;

public final class AutocompleteSearchFlowType {
  public final AddressSource repositoryType;
  public final boolean isCompose;

  public AutocompleteSearchFlowType(AddressSource repositoryType, boolean isCompose) {
    this.repositoryType = repositoryType;
    this.isCompose = isCompose;
  }

  public final AddressSource getRepositoryType() {
    return this.repositoryType;
  }

  public final boolean isCompose() {
    return this.isCompose;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AutocompleteSearchFlowType)) {
      return false;
    } else {
      AutocompleteSearchFlowType that = (AutocompleteSearchFlowType)other;
      // Sources are compared by reference, so two instances are equal only if they hold the same
      // AddressSource object and the same flag.
      if (this.repositoryType != that.repositoryType) {
        return false;
      } else {
        return this.isCompose == that.isCompose;
      }
    }
  }

  @Override
  public int hashCode() {
    // Needs a non-null repositoryType, since hashCode is called on it. Boolean.hashCode gives 1231
    // for true and 1237 for false, so a source hash h with isCompose true yields h*31+1231.
    return this.repositoryType.hashCode() * 31 + Boolean.hashCode(this.isCompose);
  }

  @Override
  public String toString() {
    return "AutocompleteSearchFlowType(repositoryType=" + this.repositoryType + ", isCompose=" + this.isCompose + ")";
  }
}
