/*
 * Callback interface for the refund details screen: navigation clicks plus picks of a reason
 * category, a quantity and a reason. ListenerHolder provides a shared do-nothing implementation
 * through getNone.
 */
package com.renmero.mobile.android.feature.refund.ui.model;

import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory;
import com.renmero.mobile.android.feature.refund.domain.model.RefundReason;

public interface RefundDetailsListener {
    void onContinueClicked();

    void onConfirmClicked();

    void onBackClicked();

    void onRetryClicked();

    void onReasonSelected(RefundCategory item);

    void onQuantitySelected(int value);

    void onUnitSelected(RefundReason value);

    /**
     * Interface constant that exposes the holder singleton, so NONE is reachable as
     * companion.getNone().
     */
    ListenerHolder companion = ListenerHolder.INSTANCE;

    public static final class ListenerHolder {
        public static final ListenerHolder INSTANCE;

        public static final RefundDetailsListener NONE;

        static {
            INSTANCE = new ListenerHolder();

            // Built once in the static initializer and shared. Every callback ignores its input
            // apart from the null checks below.
            NONE = (RefundDetailsListener) (new RefundDetailsListener() {
                @Override
                public void onContinueClicked() {
                }

                @Override
                public void onConfirmClicked() {
                }

                @Override
                public void onBackClicked() {
                }

                @Override
                public void onRetryClicked() {
                }

                @Override
                public void onReasonSelected(RefundCategory index) {
                    // A null category still throws NullPointerException, even though nothing else
                    // happens.
                    index.getClass();
                }

                @Override
                public void onQuantitySelected(int index) {
                }

                @Override
                public void onUnitSelected(RefundReason index) {
                    // The same null check applies to the reason; the quantity callback accepts any
                    // int.
                    index.getClass();
                }
            });
        }

        public final RefundDetailsListener getNone() {
            return NONE;
        }
    }
}
