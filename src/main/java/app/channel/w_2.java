/*
 * Channel operations without an element: b cancels, c takes a continuation, g a select clause,
 * iterator returns a c_2.
 */
package app.channel;

import java.util.concurrent.CancellationException;

public interface w_2 {
    void b(CancellationException cause);

    Object c(p9.c_2 continuation);

    Object g(O9.v_2 select);

    c_2 iterator();

    Object h();
}
