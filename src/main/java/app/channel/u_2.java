/*
 * Joins K9.w_2 and the element-taking x_2 into the one interface that t_2 implements.
 */
package app.channel;

public interface u_2 extends K9.w_2, x_2 {
}
