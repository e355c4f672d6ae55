package app.lifecycle;

/**
 * Identifies a component by its name and an id unique to its instance,
 * so that multiple copies of the same component can be told apart.
 */

public class ComponentIdentity {

    public final String componentName;
    public final int uniqueId;

    public ComponentIdentity(String inComponentName, int inUniqueId) {

        componentName = inComponentName;
        uniqueId = inUniqueId;
    }

    /**
     * @return The full name of this component.
     */
    public String getComponentName() {
        return componentName;
    }

    /**
     * Equal only when both uniqueId and componentName match; a null name equals only another null
     * name.
     */
    @Override
    public boolean equals(Object inObject) {

        if (this == inObject) {
            return true;
        }

        // Comparing getClass means a subclass instance never equals a base instance.
        if (inObject == null || getClass() != inObject.getClass()) {
            return false;
        }

        final ComponentIdentity otherId = (ComponentIdentity) inObject;

        // The int is compared first because it is the cheaper check.
        if (uniqueId != otherId.uniqueId) {
            return false;
        }

        return componentName != null ? componentName.equals(otherId.componentName) : otherId.componentName == null;
    }

    @Override
    public int hashCode() {

        // A null name hashes as 0, so a null name with id 7 gives 7; overflow just wraps.
        final int nameHash = componentName != null ? componentName.hashCode() : 0;

        //This imitates Java's hashing scheme.
        return 31 * nameHash + uniqueId;
    }

    @Override
    public String toString() {
        return "ComponentIdentity{" +
                "componentName='" + componentName + '\'' +
                ", uniqueId=" + uniqueId +
                '}';
    }
}
