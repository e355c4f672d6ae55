package app.lifecycle;

/**
 * Implementations may restrict the argument type; ActivityIdentifier requires an Activity.
 */
public interface ActivityIdentityProvider {

    /**
     * Provides identity information for the given component.
     *
     * @param inTaskIdentifier  The component to identify.
     * @return  The identity information.
     */
    ComponentIdentity identify(Object inTaskIdentifier);
}
