/*
 * Holds a single fixed array of integer attribute identifiers in a static field.
 */
package styleable;

public abstract class StyleableAttrs {
   public static final int[] ATTRS = new int[]{16843071, 16843072, 2130968753, 2130968754, 2130968755, 2130968757, 2130968758, 2130968759, 2130968932, 2130968933, 2130968935, 2130968936, 2130968938};
}
