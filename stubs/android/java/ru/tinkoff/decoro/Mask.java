/* Stand-in for the decoro input-mask library (not served by the registry): the members the app calls. */
package ru.tinkoff.decoro;

public interface Mask {
    /** Formats raw input into the mask: digits fill the input slots, fixed slots are inserted. */
    String format(CharSequence input);
}
