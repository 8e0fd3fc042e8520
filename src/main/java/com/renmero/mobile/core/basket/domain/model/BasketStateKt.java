package com.renmero.mobile.core.basket.domain.model;

import com.renmero.mobile.android.core.common.domain.model.ExternalAddress;

import java.util.List;

/**
 * Holds static checks over a list of ExternalAddress values; each check is a single List call, so
 * a null list fails rather than returning false.
 */
public abstract class BasketStateKt {
    /**
     * Returns true only for a list with no elements; any element, including one not tested by the
     * checks below, makes this false.
     */
    public static final boolean isEmptyList(List<? extends ExternalAddress> $this$isEmptyList) {
        return $this$isEmptyList.isEmpty();
    }

    /**
     * The check is negated, so an empty list counts as lacking NotReachedThreshold and returns
     * true.
     */
    public static final boolean lacksNotReachedThreshold(List<? extends ExternalAddress> $this$lacksNotReachedThreshold) {
        return !$this$lacksNotReachedThreshold.contains(ExternalAddress.NotReachedThreshold);
    }

    /**
     * Membership uses equals, so a duplicated entry gives the same result as a single one; an
     * empty list returns false.
     */
    public static final boolean hasEmptyBasket(List<? extends ExternalAddress> $this$hasEmptyBasket) {
        return $this$hasEmptyBasket.contains(ExternalAddress.EmptyBasket);
    }

    /**
     * Like the other membership checks, order in the list does not matter; only whether
     * InvalidSlot is present.
     */
    public static final boolean hasInvalidSlot(List<? extends ExternalAddress> $this$hasInvalidSlot) {
        return $this$hasInvalidSlot.contains(ExternalAddress.InvalidSlot);
    }

    /**
     * Returns false for an empty list, so callers that also need the list to be non-empty must
     * test that separately.
     */
    public static final boolean hasMissingSlot(List<? extends ExternalAddress> $this$hasMissingSlot) {
        return $this$hasMissingSlot.contains(ExternalAddress.MissingSlot);
    }
}
