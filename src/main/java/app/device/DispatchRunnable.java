/*
 * Dispatches many unrelated background and UI actions through one Runnable. kind selects the
 * branch, and the three untyped slots target, data and arg hold whatever that branch casts them
 * to. Branches cover measurement-service work (property and event updates, event filtering and
 * rewriting, instance-id lookup, default parameters), an HTTP fetch, job completion, an app bar
 * fling step, report pacing, a background call, a camera group update, view animation start,
 * message acknowledgement, and teardown of database change listeners. The HTTP branch posts its
 * result back through deliverResponse. Callers must fill the slots with the types their kind
 * expects, or run throws ClassCastException.
 */
package app.device;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.text.l_2;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.K0_2;
import com.google.android.gms.internal.measurement.N_2;
import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.messaging.u_2;

import behaviors.ScrollingHeaderBehavior;
import calls.BackgroundCall;
import calls.CallResultHandler;
import app.camera.settings.CameraGroupsFragment;
import cloudmessages.MessageEnvelope;
import cloudmessages.MessageExecutors;
import cloudmessages.MessengerClient;
import cloudmessages.PendingRequest;
import jobs.JobServiceHelper;
import listeners.ActivityCallback;
import preconditions.Preconditions;
import realmwatch.ChangeListener;
import realmwatch.ChangesetListener;
import realmwatch.ObserverPool;
import realmwatch.ReferenceTracker;
import reporting.ReportSender;
import reports.Report;
import runners.ResultRunnable;
import tasks.PendingResult;
import tasks.ResultSource;
import taskutils.Results;
import viewsupport.AnimationSpec;
import viewsupport.ViewAnimations;
import viewsupport.ViewSupport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(). Values 0 to 17 have their own cases, and every other value falls
     * to the collection/changeset-listener teardown.
     */
    public final int kind;
    /**
     * Slot meaning depends on kind. For example, kind 4 stores the network component here and kind
     * 14 stores the CountDownLatch.
     */
    public Object target;
    public Object data;
    public Object arg;

    /**
     * Sets only kind and leaves all three slots null, so they must be assigned before run() is
     * invoked.
     */
    public DispatchRunnable(int i) {
        this.kind = i;
    }

    /**
     * Stores the connector as target, the app registry as arg and the value as data. This matches
     * the ServiceConnector branches 5 to 7, where data is the reference, receiver or bundle.
     */
    public DispatchRunnable(ServiceConnector connector, ClusterRegistry app, Object value, int kind) {
        this.kind = kind;
        this.arg = app;
        this.data = value;
        this.target = connector;
    }

    /**
     * Fixed to kind 14. The context is used to get the messenger client, the envelope holds the
     * incoming intent, and the latch is handed to the completion listener.
     */
    public DispatchRunnable(final Context context, final MessageEnvelope envelope, final CountDownLatch latch) {
        this.kind = 14;
        this.data = context;
        this.arg = envelope;
        this.target = latch;
    }

    public DispatchRunnable(Object target, Object data, Object arg, int kind) {
        this.kind = kind;
        this.data = data;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Fixed to kind 4. The name is only checked for being non-empty and is not stored. The URL
     * becomes the fetch target and the callback sits in arg for the response path.
     */
    public DispatchRunnable(NetworkComponent component, String name, URL url, ResponseCallback callback) {
        this.kind = 4;
        this.target = component;
        Preconditions.checkNotEmpty(name);
        this.data = url;
        this.arg = callback;
    }

    /**
     * Fixed to kind 13. The spec parameter is not stored, and only the view, value and animator
     * take part in run().
     */
    public DispatchRunnable(final View view, final AnimationSpec spec, final H1_2 value, final ValueAnimator valueAnimator) {
        this.kind = 13;
        this.data = view;
        this.arg = value;
        this.target = valueAnimator;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((ServiceBinder) this.target).engine.ensureReady();
                final ConditionalProperty property = (ConditionalProperty) this.data;
                // A null property value means removal. Any non-null value is written as the new
                // conditional property for the app.
                if (property.property.getValue() == null) {
                    ((ServiceBinder) this.target).engine.clearConditionalProperty(property, (ClusterRegistry) this.arg);
                } else {
                    ((ServiceBinder) this.target).engine.setConditionalProperty(property, (ClusterRegistry) this.arg);
                }
                return;
            }
            case 1: {
                final ServiceBinder binder = (ServiceBinder) this.target;
                EventParcel event = (EventParcel) this.data;
                final Engine engine = binder.engine;
                // Only "_cmp" events with non-empty params are checked. If their "_cis" source is
                // "referrer broadcast" or "referrer API", the event is renamed to "_cmpx" and
                // keeps its params, origin and timestamp, so later steps see the renamed event.
                if ("_cmp".equals(event.name)) {
                    final EventParams params = event.params;
                    if (params != null) {
                        final BaseBundle bundle = params.bundle;
                        if (bundle.size() != 0) {
                            final String string = bundle.getString("_cis");
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                engine.logger().info.logValue(event.toString(), "Event has been filtered ");
                                event = new EventParcel("_cmpx", event.params, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                final String eventName = event.name;
                final ConfigStore configStore = engine.configStore;
                final EventUtil eventUtil = engine.eventUtil;
                Engine.checkInitialized(configStore);
                final ClusterRegistry app = (ClusterRegistry) this.arg;
                // An app without a package name, or with no stored config whose o() is non-zero,
                // skips evaluation and goes straight to processEvent at the end.
                if (!TextUtils.isEmpty(app.packageName)) {
                    final K0_2 config = (K0_2) configStore.configsByApp.get(app.packageName);
                    if (config != null && config.o() != 0) {
                        final String packageName = app.packageName;
                        engine.logger().verbose.logValue(packageName, "EES config found for");
                        final ConfigStore store = engine.configStore;
                        Engine.checkInitialized(store);
                        final v_2 evaluator;
                        if (TextUtils.isEmpty(packageName)) {
                            evaluator = null;
                        } else {
                            // Evaluators are kept per package name in the config store. Having a
                            // config does not mean an evaluator is loaded, so this lookup can
                            // still miss.
                            evaluator = (v_2) store.evaluators.get(packageName);
                        }
                        if (evaluator == null) {
                            engine.logger().verbose.logValue(packageName, "EES not loaded for");
                            binder.processEvent(event, app);
                            return;
                        }
                        boolean applied;
                        try {
                            Engine.checkInitialized(eventUtil);
                            // The evaluator gets a map built from the event params and the event
                            // name after translation through EventNames. Names with no translation
                            // are passed unchanged.
                            final HashMap map = EventUtil.bundleToMap(event.params.toBundle(), true);
                            final String translated = EventNames.translate(eventName, EventNames.sourceNames, EventNames.targetNames);
                            final String name = translated == null ? eventName : translated;
                            applied = evaluator.b(new c_2(name, event.timestamp, map));
                        } catch (I_2 error) {
                            engine.logger().error.logValues(app.appId, eventName, "EES error. appId, eventName");
                            applied = false;
                        }
                        if (!applied) {
                            engine.logger().verbose.logValue(eventName, "EES was not applied to event");
                            binder.processEvent(event, app);
                            return;
                        }
                        final l_2 state = evaluator.c;
                        // The evaluator's state keeps two events. When they are equal the original
                        // event is processed; otherwise the event from field c, the edited one, is
                        // converted back to a parcel and processed in its place.
                        final boolean unchanged = ((c_2) state.c).equals((c_2) state.b);
                        final l_2 result = evaluator.c;
                        if (!unchanged) {
                            engine.logger().verbose.logValue(eventName, "EES edited event");
                            Engine.checkInitialized(eventUtil);
                            binder.processEvent(EventUtil.toEventParcel((c_2) result.c), app);
                        } else {
                            binder.processEvent(event, app);
                        }
                        // Extra events the evaluator produced are processed after the main event,
                        // in list order, each converted to a parcel first.
                        if (!((ArrayList) evaluator.c.d).isEmpty()) {
                            for (final c_2 created : (ArrayList<c_2>) result.d) {
                                engine.logger().verbose.logValue(created.a, "EES logging created event");
                                Engine.checkInitialized(eventUtil);
                                binder.processEvent(EventUtil.toEventParcel(created), app);
                            }
                        }
                        return;
                    }
                }
                binder.processEvent(event, app);
                return;
            }
            case 2: {
                ((ServiceBinder) this.target).engine.ensureReady();
                ((ServiceBinder) this.target).engine.logEvent((EventParcel) this.data, (String) this.arg);
                return;
            }
            case 3: {
                ((ServiceBinder) this.target).engine.ensureReady();
                final UserPropertyParcel property = (UserPropertyParcel) this.data;
                // As in case 0, a null value clears the user property by name, and a non-null
                // value sets it for the app.
                if (property.getValue() == null) {
                    ((ServiceBinder) this.target).engine.clearUserProperty(property.name, (ClusterRegistry) this.arg);
                } else {
                    ((ServiceBinder) this.target).engine.setUserProperty(property, (ClusterRegistry) this.arg);
                }
                return;
            }
            case 4: {
                final Scheduler scheduler = ((MeasurementRuntime) ((NetworkComponent) this.target).host).scheduler;
                // Checks the scheduler and confirms that the current thread is its worker thread,
                // so the fetch must already be running there and not on the caller's thread.
                MeasurementRuntime.checkComponent(scheduler);
                scheduler.checkOnWorkerThread();
                int responseCode = 0;
                HttpURLConnection httpURLConnection = null;
                Map<String, List<String>> headerFields = null;
                byte[] body;
                try {
                    final URL url = (URL) this.data;
                    // waits for any current holder of this lock before connecting
                    synchronized (N_2.class) {
                    }
                    // Non-HTTP URL schemes do not yield an HttpURLConnection. They are turned into
                    // an IOException and go through the error path below.
                    final URLConnection openConnection = url.openConnection();
                    if (!(openConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    final HttpURLConnection httpURLConnection2 = (HttpURLConnection) openConnection;
                    httpURLConnection2.setDefaultUseCaches(false);
                    // Connect timeout is 60 s and read timeout 61 s. Caching is off and redirects
                    // are not followed, so a 3xx status reaches the callback as it is.
                    httpURLConnection2.setConnectTimeout(60000);
                    httpURLConnection2.setReadTimeout(61000);
                    httpURLConnection2.setInstanceFollowRedirects(false);
                    httpURLConnection2.setDoInput(true);
                    httpURLConnection = httpURLConnection2;
                    responseCode = httpURLConnection.getResponseCode();
                    headerFields = httpURLConnection.getHeaderFields();
                    body = NetworkComponent.readBody(httpURLConnection);
                } catch (IOException ex) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    this.deliverResponse(responseCode, ex, null, headerFields);
                    return;
                } catch (Throwable th) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    this.deliverResponse(responseCode, null, null, headerFields);
                    throw th;
                }
                // Disconnect happens only after the body is fully read. Delivery is then posted,
                // so the callback runs later on the scheduler.
                httpURLConnection.disconnect();
                this.deliverResponse(responseCode, null, body, headerFields);
                return;
            }
            case 5: {
                final AtomicReference reference = (AtomicReference) this.data;
                // Holds the reference's monitor for the whole lookup, so a thread waiting on the
                // reference wakes only after it has been set or left unchanged.
                synchronized (reference) {
                    try {
                        // Without analytics storage consent, the stored instance id is cleared in
                        // memory and in preferences, and the reference is set to null.
                        if (((ServiceConnector) this.target).settings().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            final ServiceApi service = ((ServiceConnector) this.target).service;
                            if (service == null) {
                                ((ServiceConnector) this.target).logger().error.log("Failed to get app instance id");
                                // This early return still passes through the finally block, so
                                // waiters are notified even when no service is bound. The
                                // reference then keeps its previous value.
                                return;
                            }
                            reference.set(service.getAppInstanceId((ClusterRegistry) this.arg));
                            final String s = (String) reference.get();
                            // Only a non-null id is cached in identity and preferences. A null
                            // answer leaves the cached values untouched.
                            if (s != null) {
                                ((ServiceConnector) this.target).identity().setAppInstanceId(s);
                                ((ServiceConnector) this.target).settings().instanceIdPref.set(s);
                            }
                            ((ServiceConnector) this.target).onServiceUsed();
                        } else {
                            ((ServiceConnector) this.target).logger().warn.log("Analytics storage consent denied; will not get app instance id");
                            ((ServiceConnector) this.target).identity().setAppInstanceId(null);
                            ((ServiceConnector) this.target).settings().instanceIdPref.set(null);
                            reference.set(null);
                        }
                    } catch (RemoteException ex) {
                        ((ServiceConnector) this.target).logger().error.logValue(ex, "Failed to get app instance id");
                    } finally {
                        // Runs on every path (consent denied, missing service, RemoteException) so
                        // a waiting thread is not left blocked.
                        reference.notify();
                    }
                }
                return;
            }
            // Same lookup as case 5, but the result goes to the receiver through the callbacks
            // helper instead of a shared reference, and nothing waits on a monitor.
            case 6: {
                final ClusterRegistry app = (ClusterRegistry) this.arg;
                final T_2 receiver = (T_2) this.data;
                final ServiceConnector connector = (ServiceConnector) this.target;
                // Stays null unless the service returned an id, so denied consent, a missing
                // service or a RemoteException all deliver null.
                String instanceId = null;
                try {
                    try {
                        if (connector.settings().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            final ServiceApi service = connector.service;
                            if (service == null) {
                                connector.logger().error.log("Failed to get app instance id");
                            } else {
                                instanceId = service.getAppInstanceId(app);
                                if (instanceId != null) {
                                    connector.identity().setAppInstanceId(instanceId);
                                    connector.settings().instanceIdPref.set(instanceId);
                                }
                                connector.onServiceUsed();
                            }
                        } else {
                            connector.logger().warn.log("Analytics storage consent denied; will not get app instance id");
                            connector.identity().setAppInstanceId(null);
                            connector.settings().instanceIdPref.set(null);
                        }
                    } catch (RemoteException ex) {
                        connector.logger().error.logValue(ex, "Failed to get app instance id");
                    }
                } catch (Throwable th) {
                    connector.callbacks().deliverString(instanceId, receiver);
                    throw th;
                }
                connector.callbacks().deliverString(instanceId, receiver);
                return;
            }
            case 7: {
                final ClusterRegistry app = (ClusterRegistry) this.arg;
                final ServiceConnector connector = (ServiceConnector) this.target;
                final ServiceApi service = connector.service;
                // With no bound service the parameters are dropped after an error log. They are
                // not queued or retried here.
                if (service == null) {
                    connector.logger().error.log("Failed to send default event parameters to service");
                } else {
                    try {
                        service.setDefaultEventParameters(app, (Bundle) this.data);
                    } catch (RemoteException ex) {
                        connector.logger().error.logValue(ex, "Failed to send default event parameters to service");
                    }
                }
                return;
            }
            case 8: {
                final JobServiceHelper helper = (JobServiceHelper) this.data;
                ((Logger) this.arg).verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobServiceCallback) helper.service).onJobFinished((JobParameters) this.target);
                return;
            }
            case 9: {
                final View view = (View) this.arg;
                // If the view or the scroller is null, the branch does nothing and does not
                // repost, which ends the animation loop.
                if (view != null) {
                    final ScrollingHeaderBehavior behavior = (ScrollingHeaderBehavior) this.target;
                    final OverScroller scroller = behavior.scroller;
                    if (scroller != null) {
                        // computeScrollOffset advances the fling. While it returns true, the
                        // header is moved to the scroller's current Y and this same runnable is
                        // posted for the next animation frame.
                        final boolean computeScrollOffset = scroller.computeScrollOffset();
                        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.data;
                        if (computeScrollOffset) {
                            behavior.setHeaderOffset(coordinatorLayout, view, behavior.scroller.getCurrY());
                            ViewAnimations.postOnAnimation(view, this);
                        } else {
                            // Once the fling ends, the behavior is treated as an app bar behavior
                            // and the view as an AppBarLayout, so this kind is valid only for
                            // those types.
                            final AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                            final AppBarLayout appBarLayout = (AppBarLayout) view;
                            baseBehavior.L(coordinatorLayout, appBarLayout);
                            if (appBarLayout.k) {
                                appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.I(coordinatorLayout)));
                            }
                        }
                    }
                }
                return;
            }
            case 10: {
                final ReportSender sender = (ReportSender) this.target;
                final Report report = (Report) this.data;
                // Sends the report first, then resets the shared counter to 0 before computing the
                // pause that follows the send.
                sender.send(report, (ResultSource) this.arg);
                ((AtomicInteger) sender.state.count).set(0);
                // Delay in ms is 60000 / rate × base^attempts, capped at 3,600,000 (one hour). For
                // example, rate 1, base 2 and 3 attempts give 60000 × 8 = 480000 ms, logged as
                // "480.00 s".
                final double n2 = 60000.0 / sender.rate;
                final double n3 = Math.min(3600000.0, Math.pow(sender.base, sender.attempts()) * n2);
                final StringBuilder sb = new StringBuilder();
                sb.append("Delay for: ");
                sb.append(String.format(Locale.US, "%.2f", n3 / 1000.0));
                sb.append(" s for report: ");
                sb.append(report.id);
                // Level 3 is Log.DEBUG, so the delay message is built but written only when debug
                // logging is enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", sb.toString(), null);
                }
                try {
                    // Blocks the current thread for the whole delay. An interrupt ends the sleep
                    // early and is swallowed, so the interrupt flag is not restored.
                    Thread.sleep((long) n3);
                } catch (InterruptedException ex) {
                }
                return;
            }
            case 11: {
                Object value = null;
                try {
                    // Any exception from the call is swallowed and leaves value null, so the
                    // handler cannot tell a failure from a null result.
                    value = ((BackgroundCall) this.data).call();
                } catch (Exception ex) {
                }
                final CallResultHandler handler = (CallResultHandler) this.arg;
                ((Handler) this.target).post(new ResultRunnable(9, handler, value, false));
                return;
            }
            case 12: {
                final CameraGroupsFragment fragment = (CameraGroupsFragment) this.target;
                // Updates the group id and name before reloading, so loadGroups sees the new
                // selection.
                fragment.camera.setGroupId((String) this.data);
                fragment.camera.setGroupName((String) this.arg);
                fragment.loadGroups();
                return;
            }
            case 13: {
                // Applies the stored value to the view before starting the animator, so the
                // animation begins from that state.
                ViewSupport.applyTo((View) this.data, (H1_2) this.arg);
                ((ValueAnimator) this.target).start();
                return;
            }
            case 14: {
                final MessageEnvelope envelope = (MessageEnvelope) this.arg;
                final Intent intent = envelope.intent;
                final String stringExtra = intent.getStringExtra("google.message_id");
                // The message id comes from "google.message_id", falling back to "message_id".
                // With neither present, or an empty value, no request is sent and an
                // already-completed null result is used.
                final boolean empty = TextUtils.isEmpty(stringExtra == null ? intent.getStringExtra("message_id") : stringExtra);
                Integer productId = null;
                final PendingResult result;
                if (empty) {
                    result = Results.completed(null);
                } else {
                    final Bundle bundle = new Bundle();
                    final Intent intent2 = envelope.intent;
                    final String stringExtra2 = intent2.getStringExtra("google.message_id");
                    bundle.putString("google.message_id", stringExtra2 == null ? intent2.getStringExtra("message_id") : stringExtra2);
                    final Intent intent3 = envelope.intent;
                    if (intent3.hasExtra("google.product_id")) {
                        // The product id is added only when the intent carries that extra. The 0
                        // default is never used because hasExtra was checked first.
                        productId = intent3.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    bundle.putBoolean("supports_message_handled", true);
                    final MessengerClient client = MessengerClient.getInstance((Context) this.data);
                    final int requestId;
                    // Takes the next id under the client's lock, so concurrent senders sharing the
                    // singleton client get distinct request ids.
                    synchronized (client) {
                        requestId = client.nextId++;
                    }
                    result = client.send(new PendingRequest(requestId, 2, bundle, 0));
                }
                // The listener holding the latch is attached in both the empty and the sent cases,
                // on the direct executor, so it runs on whichever thread completes the result.
                result.addListener(MessageExecutors.direct, new ActivityCallback(23, (CountDownLatch) this.target));
                return;
            }
            case 15: {
                // Kinds 15 to 17 and the default share one pattern: if the realm is still open,
                // remove the listener and close the realm; untrack the observed item in any case,
                // so the tracker entry is released even when the realm was already closed.
                final io.realm.d_2 realm = (io.realm.s_2) this.data;
                final boolean closed = realm.isClosed();
                final u_2 owner = (u_2) this.target;
                if (!closed) {
                    io.realm.I_2.removeChangeListener((io.realm.G_2) owner.d, (ChangeListener) this.arg);
                    realm.close();
                }
                ((ReferenceTracker) ((ObserverPool) owner.e).trackers.get()).untrack((io.realm.G_2) owner.d);
                return;
            }
            case 16: {
                final io.realm.d_2 realm = (io.realm.s_2) this.data;
                final boolean closed = realm.isClosed();
                final l_2 owner = (l_2) this.target;
                if (!closed) {
                    // Same as kind 15, but removes a changeset listener, held by a different owner
                    // type, instead of a plain change listener.
                    io.realm.I_2.removeChangeListener((io.realm.G_2) owner.b, (ChangesetListener) this.arg);
                    realm.close();
                }
                ((ReferenceTracker) ((ObserverPool) owner.d).trackers.get()).untrack((io.realm.G_2) owner.b);
                return;
            }
            case 17: {
                // Collection variant: the realm is a different subtype and the tracker's
                // collection untrack method is used instead of the object one.
                final io.realm.d_2 realm = (io.realm.f_2) this.data;
                final boolean closed = realm.isClosed();
                final u_2 owner = (u_2) this.target;
                if (!closed) {
                    io.realm.I_2.removeChangeListener((io.realm.i) owner.d, (ChangeListener) this.arg);
                    realm.close();
                }
                ((ReferenceTracker) ((ObserverPool) owner.e).trackers.get()).untrackCollection((io.realm.i) owner.d);
                return;
            }
            default: {
                // Collection variant with a changeset listener. Every kind not matched above lands
                // here.
                final io.realm.d_2 realm = (io.realm.f_2) this.data;
                final boolean closed = realm.isClosed();
                final l_2 owner = (l_2) this.target;
                if (!closed) {
                    io.realm.I_2.removeChangeListener((io.realm.i) owner.b, (ChangesetListener) this.arg);
                    realm.close();
                }
                ((ReferenceTracker) ((ObserverPool) owner.d).trackers.get()).untrackCollection((io.realm.i) owner.b);
                return;
            }
        }
    }

    /**
     * Packs the status, error and body into a response runnable that points back to this task, and
     * posts it to the network component's scheduler. The callback therefore runs on that scheduler
     * and not on the fetching thread.
     */
    public void deliverResponse(final int n, final IOException ex, final byte[] array, final Map map) {
        Scheduler scheduler = ((NetworkComponent) this.target).scheduler();
        ResponseRunnable response = new ResponseRunnable(0);
        response.task = this;
        response.status = n;
        response.error = ex;
        response.body = array;
        scheduler.post(response);
    }
}
