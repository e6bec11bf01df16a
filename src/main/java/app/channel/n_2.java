/*
 * Wraps one channel result value so that equals, hashCode and toString all go through the held
 * object a; an l_2 value prints as itself, anything else as Value(...).
 */
package app.channel;

public final class n_2 {
    public static final m_2 b = new m_2();
    public final Object a;

    public n_2(Object value) {
        this.a = value;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof n_2) && A9.i.a(this.a, ((n_2) obj).a);
    }

    public final int hashCode() {
        Object obj = this.a;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        Object obj = this.a;
        if (obj instanceof l_2) {
            return obj.toString();
        }
        return "Value(" + obj + ')';
    }
}
