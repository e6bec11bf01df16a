/*
 * Wraps a MeasurementClient so that callers get ListenableResult futures instead of suspending
 * calls. getMeasurementApiStatus, registerSource and registerTrigger each build a call object that
 * holds this wrapper and the call's arguments. They start it with CoroutineScopes.startAsync in a
 * scope on CoroutineDispatchers.primary and adapt the deferred result through
 * FutureAdapters.toListenable. deleteRegistrations, registerWebSource and registerWebTrigger only
 * check their argument and then throw. The wrapper keeps no state beyond the client it was given.
 */
package measurement;

import adapters.FutureAdapters;

import checks.NullChecks;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineScopes;

import futures.ListenableResult;

import requests.DeletionParams;
import requests.MeasurementClient;
import requests.WebSourceParams;
import requests.WebTriggerParams;

import android.net.Uri;
import android.view.InputEvent;

public final class MeasurementFutures {
    /**
     * Set once by the constructor and not null-checked there; a null client is accepted at
     * construction.
     */
    public final MeasurementClient delegate;

    public MeasurementFutures(MeasurementClient client) {
        this.delegate = client;
    }

    public ListenableResult deleteRegistrations(DeletionParams deletionRequest) {
        // The null check runs before the throw, so a null argument is reported by checkParameter
        // under the name "deletionRequest" rather than by the bare throw.
        NullChecks.checkParameter(deletionRequest, "deletionRequest");
        // Always fails with a NullPointerException.
        throw null;
    }

    public ListenableResult getMeasurementApiStatus() {
        return FutureAdapters.toListenable(CoroutineScopes.startAsync(CoroutineScopes.scopeOf(CoroutineDispatchers.primary), new ApiStatusCall(this, null)));
    }

    /**
     * Only attributionSource is checked; inputEvent may be null and is passed unchanged into
     * SourceRegistrationCall.
     */
    public ListenableResult registerSource(Uri attributionSource, InputEvent inputEvent) {
        NullChecks.checkParameter(attributionSource, "attributionSource");

        // The call object receives this wrapper, both arguments and a trailing null, and the
        // returned future completes when the started coroutine finishes.
        return FutureAdapters.toListenable(CoroutineScopes.startAsync(CoroutineScopes.scopeOf(CoroutineDispatchers.primary), new SourceRegistrationCall(this, attributionSource, inputEvent, null)));
    }

    public ListenableResult registerTrigger(Uri trigger) {
        NullChecks.checkParameter(trigger, "trigger");

        return FutureAdapters.toListenable(CoroutineScopes.startAsync(CoroutineScopes.scopeOf(CoroutineDispatchers.primary), new TriggerRegistrationCall(this, trigger, null)));
    }

    public ListenableResult registerWebSource(WebSourceParams request) {
        NullChecks.checkParameter(request, "request");
        // Always fails with a NullPointerException.
        throw null;
    }

    public ListenableResult registerWebTrigger(WebTriggerParams request) {
        NullChecks.checkParameter(request, "request");
        // Always fails with a NullPointerException.
        throw null;
    }
}
