package com.okta.authfoundation;

public final class R {

    private R() {
        // prevent instantiation of this class
    }


    public static final class string {
        public final static int androidx_startup = 0x7f130075;

        private string() {
            // prevent instantiation of this class
        }
    }

}
