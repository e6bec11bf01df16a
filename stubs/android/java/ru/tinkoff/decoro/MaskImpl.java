/* Stand-in for the decoro input-mask library (not served by the registry): the members the app calls. */
package ru.tinkoff.decoro;

import ru.tinkoff.decoro.slots.Slot;

public class MaskImpl implements Mask {

    private final Slot[] slots;
    private boolean hideHardcodedHead;

    private MaskImpl(Slot[] slots) {
        this.slots = slots;
    }

    /** A terminated mask takes no input past its last slot. */
    public static MaskImpl createTerminated(Slot[] slots) {
        return new MaskImpl(slots);
    }

    /** Hidden, the fixed slots before the first input slot show only once a digit is typed. */
    public void setHideHardcodedHead(boolean hideHardcodedHead) {
        this.hideHardcodedHead = hideHardcodedHead;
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
            if (next >= digits.length() && (hideHardcodedHead || next > 0 || slot.isInput())) {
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
