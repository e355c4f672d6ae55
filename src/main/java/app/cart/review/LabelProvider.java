package app.cart.review;

/**
 * Supplies the title and subtitle strings a screen displays.
 */
public interface LabelProvider {
    String getTitleText();
    String getSubtitleText();
}
