package app.util3;

public abstract class StringUtils {
    /**
     * @param str
     *          value to validate
     * @return true if empty or null else false
     */
    public static boolean isBlank(String str)    {
        // Whitespace-only strings count as blank, so "  " gives true.
        return str == null || str.trim().isEmpty();
    }

}
