/*
 * Callback that resumes suspended work with a result, in a context.
 */
package coroutines;

public interface Continuation {
   CoroutineContext getContext();

   void resumeWith(Object obj);
}
