/*
 * Holds three constant arrays of integer attribute ids, grouped by name.
 */
package app;

public final class StyleableAttrs {
    public static final int[] primaryAttrs = {2130903797, 2130903888};
    public static final int[] secondaryAttrs = {2130903798, 2130903889};
    public static final int[] cardAttrs = {2130903550, 2130903552, 2130903915};
}
