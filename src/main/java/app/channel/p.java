/*
 * A NoSuchElementException that only passes its message to the superclass.
 */
package app.channel;

import java.util.NoSuchElementException;

public final class p extends NoSuchElementException {
    public p(String message) {
        super(message);
    }
}
