/* Stand-in for the decoro input-mask library (not served by the registry): the members the app calls. */
package ru.tinkoff.decoro.slots;

public class Slot {

    private final Character fixed;

    public Slot(Character fixed) {
        this.fixed = fixed;
    }

    public boolean isInput() {
        return fixed == null;
    }

    public char fixedValue() {
        return fixed;
    }
}
