/*
 * A context that is itself one element, identified by its key.
 */
package coroutines;

public interface CoroutineContextElement extends CoroutineContext {
   ContextKey getKey();
}
