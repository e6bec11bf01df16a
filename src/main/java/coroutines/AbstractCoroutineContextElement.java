/*
 * Base for a context element that acts as a one-entry context identified by its key. fold applies
 * the operation once to this element; plus, minusKey and get pass this element to SslLogger
 * helpers.
 */
package coroutines;

import app.ui.layout.SslLogger;

import functions.FoldOperation;

public abstract class AbstractCoroutineContextElement implements CoroutineContextElement {

   public final ContextKey key;

   public AbstractCoroutineContextElement(ContextKey key) {
      this.key = key;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext coroutineContext) {
      return SslLogger.plus(this, coroutineContext);
   }

   @Override
   public final Object fold(Object obj, FoldOperation operation) {
      // With a single element, folding is one call: operation(obj, this).
      return operation.invoke(obj, this);
   }

   @Override
   public final ContextKey getKey() {
      return key;
   }

   @Override
   public CoroutineContext minusKey(ContextKey key) {
      return SslLogger.minusKey(this, key);
   }

   @Override
   public CoroutineContextElement get(ContextKey key) {
      return SslLogger.get(this, key);
   }

}
