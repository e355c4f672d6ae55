package app.registration;

/**
 * Uses boxed Boolean, so the checked value passed in or returned may be null.
 */
public interface CheckableItem {
    void setChecked(Boolean value);
    Boolean isChecked();
    String getLabel();
}
