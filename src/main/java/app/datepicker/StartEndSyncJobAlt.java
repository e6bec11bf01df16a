/*
 * A suspend lambda that reads the start and end values from two state holders. It turns each into
 * epoch milliseconds in timeZone through DateRangeComposables.toMillis, wraps them in new
 * DateModel objects and passes the pair to onResult. create copies the captured fields into a new
 * instance tied to the given continuation, and invoke runs that copy straight through, since
 * nothing in the body suspends.
 */
package app.datepicker;

import J.e0_2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.TimeZone;

import rangeui.DateRangeComposables;

public final class StartEndSyncJobAlt extends SuspendLambda implements Function2 {

    public final e0_2 startState;
    public final e0_2 endState;
    public final TimeZone timeZone;
    public final Function2 onResult;

    public StartEndSyncJobAlt(TimeZone timeZone, Function2 onResult, e0_2 startState, e0_2 endState,
                              Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.timeZone = timeZone;
        this.onResult = onResult;
        this.startState = startState;
        this.endState = endState;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new StartEndSyncJobAlt(timeZone, onResult, startState, endState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        DateModel start = new DateModel(DateRangeComposables.toMillis((DateModel) startState.getValue(), timeZone));
        DateModel end = new DateModel(DateRangeComposables.toMillis((DateModel) endState.getValue(), timeZone));
        // Start is passed first and end second; whatever onResult returns is ignored.
        onResult.invoke(start, end);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((StartEndSyncJobAlt) create((CoroutineScope) o, (Continuation) o1))
                .invokeSuspend(Unit.INSTANCE);
    }
}
