/*
 * Three stateless load states, each with one shared INSTANCE: equality goes by class, hashCode
 * returns a fixed constant and toString returns a short label.
 */
package com.renmero.mobile.android.feature.settings.ui.delegate;

public interface LoadState {

   /**
    * Reported as finished.
    */
   public static final class CompletedState implements LoadState {

      public static final CompletedState INSTANCE = new CompletedState();

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // Any CompletedState equals any other, even one built apart from INSTANCE, and the
            // fixed hash keeps equal objects hashing alike.
            return other instanceof CompletedState ? true : false;
         }
      }

      @Override
      public int hashCode() {
         return -1047158901;
      }

      @Override
      public String toString() {
         return "Completed";
      }
   }

   /**
    * Follows the same equality and hashing rules as CompletedState.
    */
   public static final class FailedState implements LoadState {

      public static final FailedState INSTANCE = new FailedState();

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return other instanceof FailedState ? true : false;
         }
      }

      @Override
      public int hashCode() {
         return 1082422013;
      }

      @Override
      public String toString() {
         return "Failed";
      }
   }

   /**
    * Follows the same rules; its label is "Loading".
    */
   public static final class LoadingState implements LoadState {

      public static final LoadingState INSTANCE = new LoadingState();

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            return other instanceof LoadingState ? true : false;
         }
      }

      @Override
      public int hashCode() {
         return 618584700;
      }

      @Override
      public String toString() {
         return "Loading";
      }
   }
}
