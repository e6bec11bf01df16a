/*
 * Wraps a continuation so that it is resumed at most once, and a result that arrives before the
 * caller suspends is returned directly. The result field moves between states: UNDECIDED, then
 * either a stored value, or COROUTINE_SUSPENDED followed by RESUMED. The suspending caller calls
 * getOrThrow, and resumeWith may run on another thread. Compare-and-set on the field makes the two
 * agree on exactly one path.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import frames.StackFrame;
import results.ResultFailure;
import suspension.SuspensionState;

public final class SafeContinuation implements Continuation, StackFrame {
   /**
    * newUpdater looks up the volatile field named "result" by name, so renaming that field makes
    * class initialization fail.
    */
   public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
      SafeContinuation.class,
      Object.class,
      "result"
   );
   public final Continuation delegate;
   private volatile Object result;

   public SafeContinuation(Continuation continuation, SuspensionState initialResult) {
      this.delegate = continuation;
      this.result = initialResult;
   }

   public final Object getOrThrow() {
      Object object = this.result;
      SuspensionState undecided = SuspensionState.UNDECIDED;
      if (object == undecided) {
         // Winning means no result has arrived yet; the caller suspends and a later resumeWith
         // forwards to the delegate. Losing means a result was stored meanwhile, so it is reread.
         if (RESULT_UPDATER.compareAndSet(this, undecided, SuspensionState.COROUTINE_SUSPENDED)) {
            return SuspensionState.COROUTINE_SUSPENDED;
         }

         object = this.result;
      }

      // RESUMED means the value already went to the delegate, so the caller must still report
      // suspended and not continue twice.
      if (object == SuspensionState.RESUMED) {
         return SuspensionState.COROUTINE_SUSPENDED;
      } else if (object instanceof ResultFailure) {
         throw sneakyThrow(((ResultFailure) object).exception);
      } else {
         return object;
      }
   }

   @Override
   public final StackFrame getCallerFrame() {
      Continuation delegate = this.delegate;
      if (delegate instanceof StackFrame) {
         return (StackFrame) delegate;
      } else {
         return null;
      }
   }

   @Override
   public final CoroutineContext getContext() {
      return this.delegate.getContext();
   }

   @Override
   public final void resumeWith(Object obj) {
      // Loops only when a compare-and-set loses to a concurrent change of result.
      while (true) {
         Object object = this.result;
         SuspensionState undecided = SuspensionState.UNDECIDED;
         if (object == undecided) {
            if (RESULT_UPDATER.compareAndSet(this, undecided, obj)) {
               return;
            }
         } else {
            SuspensionState suspended = SuspensionState.COROUTINE_SUSPENDED;
            if (object != suspended) {
               // A stored value or RESUMED means this continuation was already resumed once.
               throw new IllegalStateException("Already resumed");
            }

            if (RESULT_UPDATER.compareAndSet(this, suspended, SuspensionState.RESUMED)) {
               this.delegate.resumeWith(obj);
               return;
            }
         }
      }
   }

   @Override
   public final String toString() {
      return "SafeContinuation for " + this.delegate;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased, so a checked exception escapes undeclared; the return type lets
      // callers write throw.
      throw (T) thrown;
   }
}
