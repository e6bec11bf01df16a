/*
 * Element operations: j takes only the element, m also a continuation.
 */
package app.channel;

public interface x_2 {
    Object j(Object element);

    Object m(Object element, p9.c_2 continuation);
}
