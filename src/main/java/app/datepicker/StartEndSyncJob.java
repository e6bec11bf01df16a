/*
 * A coroutine body that reads the current start and end picker states, converts each to
 * milliseconds in the given time zone, and passes both as DateModel values to onResult. invoke
 * builds a fresh instance for the given scope and continuation and runs invokeSuspend once with
 * Unit. The body has no suspension point, so it finishes within that single call.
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

public final class StartEndSyncJob extends SuspendLambda implements Function2 {

    public final e0_2 startState;
    public final e0_2 endState;
    public final TimeZone timeZone;
    public final Function2 onResult;

    public StartEndSyncJob(TimeZone timeZone, Function2 onResult, e0_2 startState, e0_2 endState,
                           Continuation continuation) {
        super(2, continuation);
        this.timeZone = timeZone;
        this.onResult = onResult;
        this.startState = startState;
        this.endState = endState;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new StartEndSyncJob(timeZone, onResult, startState, endState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows first if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(o);
        // Each state value is cast to DateModel, so both states must hold DateModel instances.
        DateModel start = new DateModel(DateRangeComposables.toMillis((DateModel) startState.getValue(), timeZone));
        DateModel end = new DateModel(DateRangeComposables.toMillis((DateModel) endState.getValue(), timeZone));
        onResult.invoke(start, end);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((StartEndSyncJob) create((CoroutineScope) o, (Continuation) o1))
                .invokeSuspend(Unit.INSTANCE);
    }
}
