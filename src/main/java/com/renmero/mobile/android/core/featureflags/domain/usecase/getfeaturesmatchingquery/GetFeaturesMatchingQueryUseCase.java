/*
 * Contract for looking up features by a text query, returning a list.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.getfeaturesmatchingquery;

import java.util.List;

public interface GetFeaturesMatchingQueryUseCase {
    List getFeaturesMatching(String query);
}
