/*
 * Handler that, for any throwable passed in, resumes the held K9.h continuation with l9.x_2.a and
 * returns that value.
 */
package app.channel;

public final class s_2 implements z9.c_2 {
    public final K9.h a;

    public s_2(K9.h continuation) {
        this.a = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable cause = (Throwable) value;
        K9.h continuation = this.a;
        l9.x_2 status = l9.x_2.a;
        continuation.e(status);
        return status;
    }
}
