/*
 * Defines three stateless event types for the account deletion screen: logging out, a successful
 * account deletion and a request to show the account-locked dialog. Each is a final class with a
 * shared INSTANCE, and its equals, hashCode and toString make every instance of one class
 * interchangeable.
 */
package com.fentero.patient.ui.accountdeletion;

public interface AccountDeletionEvent {

   final class LogOut implements AccountDeletionEvent {

      /**
       * Shared instance to pass around; the implicit public constructor still allows other
       * instances, and those compare equal to this one.
       */
      public static final LogOut INSTANCE = new LogOut();

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof LogOut)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // A fixed value keeps hashing consistent with equals, since all LogOut instances are
         // equal.
         return -64862569;
      }

      @Override
      public String toString() {
         return "LogOut";
      }

   }

   final class DeleteUserAccountSuccess implements AccountDeletionEvent {

      public static final DeleteUserAccountSuccess INSTANCE = new DeleteUserAccountSuccess();

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof DeleteUserAccountSuccess)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return -607416647;
      }

      @Override
      public String toString() {
         return "DeleteUserAccountSuccess";
      }

   }

   final class ShowAccountLockedDialog implements AccountDeletionEvent {

      public static final ShowAccountLockedDialog INSTANCE = new ShowAccountLockedDialog();

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         }
         if (!(o instanceof ShowAccountLockedDialog)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return 403107829;
      }

      @Override
      public String toString() {
         return "ShowAccountLockedDialog";
      }

   }

}
