/* Stand-in for the decoro input-mask library (not served by the registry): the members the app calls. */
package ru.tinkoff.decoro;

import ru.tinkoff.decoro.slots.Slot;

public class MaskImpl implements Mask {

    private final Slot[] slots;

    private MaskImpl(Slot[] slots) {
        this.slots = slots;
    }

    /** A terminated mask takes no input past its last slot. */
    public static MaskImpl createTerminated(Slot[] slots) {
        return new MaskImpl(slots);
    }

    @Override
    public String format(CharSequence input) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            if (Character.isDigit(input.charAt(i))) {
                digits.append(input.charAt(i));
            }
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (Slot slot : slots) {
            if (next >= digits.length()) {
                break;
            }
            if (slot.isInput()) {
                out.append(digits.charAt(next++));
            } else {
                out.append(slot.fixedValue());
            }
        }
        return out.toString();
    }
}
