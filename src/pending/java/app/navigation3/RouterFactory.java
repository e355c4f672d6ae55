package app.navigation3;

import app.routing.Router;

public abstract class RouterFactory {

    /**
     * Every call returns a new DefaultRouter; nothing is cached.
     */
    public static final Router create() {
        return new DefaultRouter();
    }
}
