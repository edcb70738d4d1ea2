/*
 * Holds the attribute resource ids of one styleable as a public int array of ten entries in
 * ascending order, with no other state or behaviour.
 */
package app.attrs;

/** Attribute resource ids of a styleable. */
public final class StyleableAttrs {
    public static final int[] attrIds =
            new int[] {
                    2130903967,
                    2130903968,
                    2130903969,
                    2130903970,
                    2130903971,
                    2130903972,
                    2130903973,
                    2130903974,
                    2130903975,
                    2130903976
            };
}
