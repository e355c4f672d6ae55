/*
 * Fetches a services entry by a fixed name through k0_2 and calls its g() method, and does nothing
 * when the lookup returns null.
 */
package storage;

import da.k0_2;
import da.v_2;

public final class ServicesResetter {

    public static final ServicesResetter INSTANCE = new ServicesResetter();

    public final void resetServices() {
        v_2 services = k0_2.f().d().a("ADBMobileServices");
        if (services != null) {
            services.g();
        }
    }
}
