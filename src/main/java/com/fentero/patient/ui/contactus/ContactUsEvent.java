/*
 * Declares the contact-us screen's events; the only one is a stateless click on the call-us
 * button, shared through INSTANCE.
 */
package com.fentero.patient.ui.contactus;

public interface ContactUsEvent {

    final class CallUsButtonClick implements ContactUsEvent {

        public static final CallUsButtonClick INSTANCE = new CallUsButtonClick();

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CallUsButtonClick)) {
                return false;
            }
            // Every CallUsButtonClick equals every other because the class has no fields, and
            // hashCode returns a constant to match.
            return true;
        }

        @Override
        public int hashCode() {
            return -2051541497;
        }

        @Override
        public String toString() {
            return "CallUsButtonClick";
        }

    }
}
