/*
 * Exposes eighteen consecutive int identifiers as one static array in ascending order, so each
 * array position maps to exactly one identifier.
 */
package app.res.ids;

public abstract class AttrIds {
    public static final int[] attrIds = {
            2130969637,
            2130969638,
            2130969639,
            2130969640,
            2130969641,
            2130969642,
            2130969643,
            2130969644,
            2130969645,
            2130969646,
            2130969647,
            2130969648,
            2130969649,
            2130969650,
            2130969651,
            2130969652,
            2130969653,
            2130969654
    };
}
