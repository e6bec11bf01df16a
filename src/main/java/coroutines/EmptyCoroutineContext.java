/*
 * Context with no elements, shared as one singleton. Lookups return null, removing a key returns
 * this instance and folding returns the initial value unchanged. Adding another context returns
 * that context itself.
 */
package coroutines;

import java.io.Serializable;

import functions.FoldOperation;

import intrinsics.Strings;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   @Override
   public CoroutineContextElement get(ContextKey key) {
      Strings.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public Object fold(Object obj, FoldOperation operation) {
      return obj;
   }

   @Override
   public CoroutineContext minusKey(ContextKey key) {
      Strings.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public CoroutineContext plus(CoroutineContext coroutineContext) {
      Strings.checkNotNullParameter(coroutineContext, "context");
      // Empty plus c is c itself, so combining never wraps the empty context.
      return coroutineContext;
   }

   @Override
   public int hashCode() {
      // Constant hash; equals is identity, so in practice it only equals INSTANCE.
      return 0;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }
}
