/*
 * Defines one-shot reviews events, with GoToLogin as a singleton INSTANCE. Its equals accepts any
 * GoToLogin object and its hashCode returns a fixed constant, so every GoToLogin value compares
 * equal and hashes alike.
 */
package com.renmero.mobile.android.feature.product.reviews.viewmodel;

public interface ReviewsEvent {

    final class GoToLogin implements ReviewsEvent {
        public static final ReviewsEvent.GoToLogin INSTANCE = new ReviewsEvent.GoToLogin();

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ReviewsEvent.GoToLogin)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1027232138;
        }

        @Override
        public String toString() {
            return "GoToLogin";
        }
    }
}
