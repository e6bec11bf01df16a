/*
 * Keyed set of context elements that can be combined, folded over, searched and reduced.
 */
package coroutines;

import functions.FoldOperation;

public interface CoroutineContext {
   CoroutineContext plus(CoroutineContext coroutineContext);

   Object fold(Object obj, FoldOperation operation);

   CoroutineContext minusKey(ContextKey key);

   CoroutineContextElement get(ContextKey key);
}
