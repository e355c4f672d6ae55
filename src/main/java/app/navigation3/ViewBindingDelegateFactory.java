package app.navigation3;

import androidx.fragment.app.Fragment;
import kotlin.properties.ReadWriteProperty;

public abstract class ViewBindingDelegateFactory {

    /**
     * Every call returns a new FragmentViewBindingDelegate; nothing is cached.
     */
    public static final <T> ReadWriteProperty<Fragment, T> create() {
        return new FragmentViewBindingDelegate<T>();
    }
}
