/*
 * Continuation frame: f stores the resumed result, sets the sign bit of f as a flag, and re-enters
 * B5.b_2.f with this frame.
 */
package app.channel;

public final class r_2 extends r9.c_2 {
    public Object e;
    public z9.a_2 d;
    public int f;

    @Override
    public final Object f(Object result) {
        this.e = result;
        this.f |= Integer.MIN_VALUE;
        return B5.b_2.f(null, null, this);
    }

    public r_2(p9.c_2 continuation) {
        super(continuation);
    }
}
