/*
 * Packs many unrelated callbacks into one class so that each instance stores an owner, two
 * arguments and a kind, and each interface method casts those untyped fields to the types it
 * needs. Only apply and onCallback branch on kind; every other method assumes the fields already
 * hold its expected types and otherwise fails at the cast. The event-store methods work as a
 * chain: storeEvent builds a kind-5 instance and runs it inside a database transaction, and that
 * branch of apply writes the event, its payload chunks and its metadata. The kind-6 branch reads
 * those rows back and rebuilds the payload from its chunks in sequence_num order. The default
 * branch of apply turns rows of dropped-event counts into a metrics report. The remaining methods
 * adapt media selection, listener dispatch, token storage, coroutine launch, REST replies and task
 * results.
 */
package notifications;

import alerts.AlertEditor;
import alerts.AlertListAdapter;

import analytics.EventTracker;

import blocks.SuspendBlock;

import common.AppInstance;
import common.CommonUtils;

import completers.CompleterHook;
import completers.FutureCompleter;
import completers.PendingFuture;

import coroutines.CoroutineJob;
import coroutines.CoroutineScopes;
import coroutines.JobKey;
import coroutines.StartMode;

import dispatch.ListenerDispatcher;

import encoding.PayloadEncoding;

import eventstore.DatabaseFunction;
import eventstore.EventDatabase;
import eventstore.StoreConfig;
import eventstore.StoredEvent;

import execution.ExecutionContext;

import functions.ObjectConsumer;

import futurework.CompleterBlock;
import futurework.InlineExecutor;

import general.CameraGeneralFragment;

import holders.ValueHolder;

import immutable.CameraSoundFragment;
import immutable.ImmutableListFactory;
import immutable.ListBuilder;

import media.MediaGroup;

import metrics.DropReason;
import metrics.DroppedEvent;
import metrics.MetricsReport;
import metrics.MetricsWindow;
import metrics.OverallMetrics;
import metrics.SourceMetrics;
import metrics.StorageUsage;

import playback.FirebaseTokenTask;
import playback.LoadData;
import playback.MediaEventListener;
import playback.PeriodId;

import priorities.PriorityMapping;

import scheduling.EventScheduling;

import scopes.BoundScope;

import screens.AlertsPresenter;
import screens.CameraCompanion;

import selection.CamerasRepository;
import selection.SelectionCandidate;
import selection.SelectionParameters;

import sync.GuardedSection;

import taskresults.TaskResults;

import tasks.PendingTask;
import tasks.TaskCompletion;
import tasks.TaskContinuation;
import tasks.TaskSuccessHandler;

import tokens.TokenStore;

import transport.EventBatch;
import transport.EventPayload;
import transport.TransportEvent;
import transport.TransportEventBuilder;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.u_2;
import com.google.firebase.messaging.v_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.Alert;
import ru.sytator.mobile.sytator.ui.camera.CameraActivity;

// Shared callback whose behaviour is selected by kind.
public final class DispatchingCallback implements TaskContinuation, ObjectConsumer, CamerasRepository, GuardedSection,
        MobileRetrofitService.OnMobileRestHandler.OnStringCallback, DatabaseFunction, TaskSuccessHandler, CompleterHook {
    /**
     * Read only by apply (5 persists an event, 6 reads events, any other value builds metrics) and
     * by onCallback (4 handles one alert from the camera screen, any other value handles a list of
     * alerts).
     */
    public final int kind;
    /**
     * The meaning of owner, firstArg and secondArg changes with the method that reads them; for
     * example, owner is an EventDatabase in apply but a CameraActivity or AlertsPresenter in
     * onCallback.
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The caller chooses kind and must pass the three objects in exactly the types that the
     * matching method casts to, since nothing is checked here.
     */
    public DispatchingCallback(Object owner, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes kind at 10, which reaches the default branch in apply and onCallback; collectFlow
     * reads these three fields as the context, the start mode and the block.
     */
    public DispatchingCallback(ExecutionContext owner, StartMode firstArg, SuspendBlock secondArg) {
        this.kind = 10;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public CameraSoundFragment createWorkItems(int rendererIndex, MediaGroup group, int[] supports) {
        ListBuilder builder = ImmutableListFactory.builder();
        for (int index = 0; index < group.length; index++) {
            int support = supports[index];
            String first = (String) this.firstArg;
            String second = (String) this.secondArg;
            SelectionParameters parameters = (SelectionParameters) this.owner;
            builder.add(new SelectionCandidate(rendererIndex, group, index, parameters, support, first, second));
        }
        return builder.build();
    }

    @Override
    public void accept(Object obj) {
        ((MediaEventListener) obj).onLoadData(((ListenerDispatcher) this.owner).windowIndex, (PeriodId) this.firstArg, (LoadData) this.secondArg);
    }

    @Override
    public PendingTask saveToken(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
        String scope = (String) this.firstArg;
        v_2 cachedToken = (v_2) this.secondArg;
        String token = (String) obj;
        TokenStore store = FirebaseMessaging.c(firebaseMessaging.b);
        AppInstance app = firebaseMessaging.a;
        app.checkNotDeleted();
        // The app named "[DEFAULT]" gets an empty prefix, so scope "S" is stored under "|T|S|*";
        // any other app puts its persistenceKey in front.
        String keyPrefix = "[DEFAULT]".equals(app.name) ? "" : app.persistenceKey();
        String version = firebaseMessaging.h_2.b();
        // Locking on the store serialises the encode-and-commit with other writers that
        // synchronise on the same store object.
        synchronized (store) {
            String encoded = v_2.a(System.currentTimeMillis(), token, version);
            // When encoding returns null, nothing is written, but the token is still compared,
            // possibly broadcast and returned.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.preferences.edit();
                edit.putString(keyPrefix + "|T|" + scope + "|*", encoded);
                // SharedPreferences.commit writes synchronously, so the entry is persisted before
                // the lock is released.
                edit.commit();
            }
        }
        // No cached token, or a cached value (field a) different from the new token, counts as a
        // change; the same token again sends nothing.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            AppInstance defaultApp = firebaseMessaging.a;
            defaultApp.checkNotDeleted();
            // Only the "[DEFAULT]" app sends the NEW_TOKEN intent; other apps just save the token.
            if ("[DEFAULT]".equals(defaultApp.name)) {
                // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled
                // for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.checkNotDeleted();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new com.google.firebase.messaging.j_2(firebaseMessaging.b).b(intent);
            }
        }
        return TaskResults.completed(token);
    }

    @Override
    public Object storeEvent() {
        // owner must be an EventScheduling whose eventStore is an EventDatabase; firstArg is the
        // batch and secondArg the event.
        EventScheduling scheduling = (EventScheduling) this.owner;
        EventDatabase store = (EventDatabase) scheduling.eventStore;
        EventBatch batch = (EventBatch) this.firstArg;
        TransportEvent event = (TransportEvent) this.secondArg;
        String tag = CommonUtils.logTag("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + batch.priority + ", name=" + event.transportName + " for destination " + batch.backendName);
        }
        // The argument order (store, event, batch) matches the casts in apply's kind-5 branch; the
        // returned row id, or -1 when storage is full, is dropped here.
        store.inTransaction(new DispatchingCallback(store, event, batch, 5));
        // Scheduling happens after the transaction returns, so it also runs when the event was
        // dropped because storage was full.
        scheduling.workScheduler.schedule(batch, 1, false);
        return null;
    }

    @Override
    public Object apply(Object obj) {

        // Used as the drop reason when the store is full in kind 5, and as the mapping of reason
        // code 2 in the metrics branch.
        DropReason action = DropReason.CACHE_FULL;

        switch (this.kind) {
            // Persists one event with its payload chunks and metadata.
            case 5: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                EventDatabase store = (EventDatabase) this.owner;
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Used bytes are page_size × page_count; for example, 4096 × 250 pages gives
                // 1,024,000 bytes.
                long usedBytes = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                StoreConfig config = store.config;
                long maxBytes = config.maxStorageSizeBytes;
                TransportEvent event = (TransportEvent) this.firstArg;
                String transportName = event.transportName;
                Long value;

                // At or above the limit the event is not inserted; one drop is recorded under
                // CACHE_FULL for its transport name, and -1 is returned in place of a row id.
                if (usedBytes >= maxBytes) {
                    store.recordLogEventDropped(1L, action, transportName);
                    value = -1L;
                } else {
                    EventBatch batch = (EventBatch) this.secondArg;
                    // Reuses the transport_contexts row already matching the batch; otherwise a
                    // new one is inserted with next_request_ms 0.
                    Long existingId = EventDatabase.findContextId(database, batch);
                    long contextId;
                    if (existingId != null) {
                        contextId = existingId;
                    } else {
                        ContentValues contextValues = new ContentValues();
                        contextValues.put("backend_name", batch.backendName);
                        contextValues.put("priority", Integer.valueOf(PriorityMapping.toValue(batch.priority)));
                        contextValues.put("next_request_ms", Integer.valueOf(0));
                        byte[] extras = batch.extras;
                        if (extras != null) {
                            // Extras are stored as Base64 with flags 0 (Base64.DEFAULT); when
                            // extras are null the column is left out.
                            contextValues.put("extras", Base64.encodeToString(extras, 0));
                        }
                        contextId = database.insert("transport_contexts", null, contextValues);
                    }
                    EventPayload payload = event.payload;
                    byte[] bytes = payload.bytes;
                    int maxBlobSize = config.maxBlobBytesPerRow;
                    // A payload exactly maxBlobBytesPerRow long is still inline; only longer
                    // payloads are split.
                    boolean inline = bytes.length <= maxBlobSize;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("context_id", Long.valueOf(contextId));
                    contentValues.put("transport_name", transportName);
                    contentValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
                    contentValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                    contentValues.put("payload_encoding", payload.encoding.name);
                    contentValues.put("code", event.code);
                    contentValues.put("num_attempts", Integer.valueOf(0));
                    contentValues.put("inline", Boolean.valueOf(inline));
                    // Non-inline rows get an empty payload; their bytes live only in
                    // event_payloads.
                    contentValues.put("payload", inline ? bytes : new byte[0]);
                    contentValues.put("product_id", event.productId);
                    contentValues.put("pseudonymous_id", event.pseudonymousId);
                    contentValues.put("experiment_ids_clear_blob", event.experimentIdsClear);
                    contentValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                    long insert = database.insert("events", null, contentValues);
                    if (!inline) {
                        // Example: 2500 bytes with a 1000-byte limit gives ceil(2.5) = 3 chunks,
                        // [0,1000), [1000,2000) and [2000,2500), with sequence_num 1, 2, 3, which
                        // the read branch orders by.
                        int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                        for (int chunk = 1; chunk <= chunkCount; chunk++) {
                            byte[] chunkBytes = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlobSize, Math.min(chunk * maxBlobSize, bytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(insert));
                            chunkValues.put("sequence_num", Integer.valueOf(chunk));
                            chunkValues.put("bytes", chunkBytes);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }
                    // Each metadata entry becomes one event_metadata row tied to the new event id.
                    for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(insert));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }
                    value = insert;
                }
                return value;
            }
            // Reads stored events from the cursor into the result list.
            case 6: {
                // Column positions are fixed: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4
                // encoding, 5 payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous id, 10
                // and 11 the experiment-id blobs.
                Cursor cursor = (Cursor) obj;
                EventDatabase store = (EventDatabase) this.owner;
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    TransportEventBuilder builder = new TransportEventBuilder();
                    builder.metadata = new HashMap<>();
                    String string = cursor.getString(1);
                    // A null transport name aborts the whole read, while events already added to
                    // the result list stay there.
                    if (string == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = string;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to EventDatabase.DEFAULT_ENCODING.
                        PayloadEncoding encoding = encodingName == null ? EventDatabase.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new EventPayload(encoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        PayloadEncoding encoding = encodingName == null ? EventDatabase.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        // Ordering by sequence_num restores the chunks in the order kind 5 wrote
                        // them.
                        Cursor query = store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] joined;
                        try {
                            ArrayList chunks = new ArrayList<>();
                            int totalLength = 0;
                            while (query.moveToNext()) {
                                byte[] chunk = query.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            // The first pass sums the chunk lengths so the second can copy into
                            // one exact-size array; chunks of 1000, 1000 and 500 land at offsets
                            // 0, 1000 and 2000, and no chunks give an empty payload.
                            joined = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                byte[] chunk = (byte[]) chunks.get(index);
                                System.arraycopy(chunk, 0, joined, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // Closing in finally releases the chunk cursor even if reading a blob
                            // throws.
                            query.close();
                        }
                        builder.payload = new EventPayload(encoding, joined);
                    }
                    // Nullable columns are copied only when present, so absent values keep the
                    // builder's defaults.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    TransportEvent event = builder.build();
                    // Every StoredEvent read here is tagged with the same batch taken from
                    // secondArg; the results go into the list in firstArg, and apply itself
                    // returns null.
                    EventBatch eventBatch = (EventBatch) this.secondArg;
                    StoredEvent storedEvent = new StoredEvent(eventId, eventBatch, event);
                    ((ArrayList) this.firstArg).add(storedEvent);
                }
                return null;
            }
            // Groups dropped-event counts by log source and builds the metrics report.
            default: {
                // Each row holds a log source in column 0, a reason code in column 1 and a dropped
                // count in column 2.
                Cursor cursor = (Cursor) obj;
                EventDatabase store = (EventDatabase) this.owner;
                HashMap droppedBySource = (HashMap) this.firstArg;
                while (cursor.moveToNext()) {
                    String source = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    // Code 0 and any unknown code (after a warning) map to REASON_UNKNOWN; codes 1
                    // to 6 map in order, with 2 becoming CACHE_FULL.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = action;
                        } else if (reasonCode == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = DropReason.SERVER_ERROR;
                        } else {
                            CommonUtils.logWarning("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                        }
                    }
                    long count = cursor.getLong(2);
                    // Lists are created on first sight of a source, so several rows for one source
                    // build up a single list.
                    if (!droppedBySource.containsKey(source)) {
                        droppedBySource.put(source, new ArrayList<>());
                    }
                    ((List) droppedBySource.get(source)).add(new DroppedEvent(count, reason));
                }
                u_2 metricsBuilder = (u_2) this.secondArg;
                for (Iterator iterator = droppedBySource.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    int defaultCount = SourceMetrics.defaultCount;
                    new ArrayList<>();
                    String source = (String) entry.getKey();
                    List dropped = Collections.unmodifiableList((List) entry.getValue());
                    // Each source becomes one SourceMetrics entry holding an unmodifiable view of
                    // its dropped-event list.
                    SourceMetrics sourceMetrics = new SourceMetrics(source, dropped);
                    ((ArrayList) metricsBuilder.d).add(sourceMetrics);
                }
                long now = store.clock.getTime();
                // The metrics window is computed in a nested transaction from a single clock
                // reading.
                metricsBuilder.c = (MetricsWindow) store.inTransaction(new CameraGeneralFragment(now));
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // Capacity comes from StoreConfig.DEFAULT, while usage is measured from this
                // store's own page counts.
                long maxBytes = StoreConfig.DEFAULT.maxStorageSizeBytes;
                StorageUsage storageUsage = new StorageUsage(usedBytes, maxBytes);
                metricsBuilder.e = new OverallMetrics(storageUsage);
                metricsBuilder.b = (String) store.packageNameProvider.get();
                // The report is assembled from the builder's fields c (window), d (source list), e
                // (overall metrics) and b (package name).
                return new MetricsReport((MetricsWindow) metricsBuilder.c, Collections.unmodifiableList((ArrayList) metricsBuilder.d), (OverallMetrics) metricsBuilder.e, (String) metricsBuilder.b);
            }
        }
    }

    // Cancels the job when the future completes and launches the block bound to the completer.
    @Override
    public Object collectFlow(FutureCompleter completer) {
        JobKey key = JobKey.INSTANCE;
        ExecutionContext context = (ExecutionContext) this.owner;
        // The job is looked up in the context under JobKey and handed to the cancel action.
        CoroutineJob job = (CoroutineJob) context.get(key);
        androidx.compose.ui.platform.t_2 cancelAction = new androidx.compose.ui.platform.t_2(8, job);
        InlineExecutor executor = InlineExecutor.INSTANCE;
        PendingFuture future = completer.future;
        // The cancel listener is added only when the completer has a future; otherwise nothing
        // ties the job to that future's completion.
        if (future != null) {
            future.addListener(cancelAction, executor);
        }
        BoundScope scope = CoroutineScopes.scopeOf(context);
        CompleterBlock block = new CompleterBlock((SuspendBlock) this.secondArg, completer, null);
        // The launch uses a scope over the same context, with the given start mode, and returns
        // its result.
        return CoroutineScopes.launchDefault(scope, null, (StartMode) this.firstArg, block, 1);
    }

    @Override
    public void onCallback(RestState restState, String str) {
        switch (this.kind) {
            case 4: {
                CameraCompanion companion = CameraActivity.Companion;
                CameraActivity activity = (CameraActivity) this.owner;
                ((AlertDialog) this.firstArg).dismiss();
                // Only ERROR and SUCCESS act; any other state just closes the dialog.
                switch (restState) {
                    case ERROR: {
                        activity.showMessage(activity.getString(2131951805));
                        EventTracker.getInstance();
                        break;
                    }
                    case SUCCESS: {
                        AlertEditor editor = CommonUtils.getInstance().editAlerts();
                        Alert alert = (Alert) this.secondArg;
                        // The alert is removed by its uuid and committed before the UI task is
                        // posted to the main looper, so the stored list no longer holds the alert
                        // when that task runs.
                        editor.removeAlert(alert.getUuid());
                        editor.commit();
                        new Handler(Looper.getMainLooper()).post(new FirebaseTokenTask(activity, 11, alert));
                        EventTracker.getInstance();
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                AlertsPresenter presenter = (AlertsPresenter) this.owner;
                ((AlertDialog) this.firstArg).dismiss();
                // Ordinal 0 shows a message and resets the selection; ordinal 1 removes the
                // alerts; any other ordinal only closes the dialog.
                int ordinal = restState.ordinal();
                ArrayList uuids = (ArrayList) this.secondArg;
                switch (ordinal) {
                    case 0: {
                        // The message depends on count: more than one uuid picks the first string,
                        // and exactly one picks the second.
                        if (uuids.size() > 1) {
                            presenter.showMessage(presenter.resolveString(2131952251));
                        } else {
                            presenter.showMessage(presenter.resolveString(2131952250));
                        }
                        presenter.adapter.resetSelection();
                        EventTracker.getInstance();
                        break;
                    }
                    case 1: {
                        // Selected alerts are removed from the adapter's list and both selection
                        // collections are cleared before refresh, so the list redraws without
                        // them.
                        AlertListAdapter adapter = presenter.adapter;
                        ArrayList selected = adapter.selectedAlerts;
                        for (Alert alert : (ArrayList<Alert>) selected) {
                            adapter.alerts.remove(alert);
                        }
                        selected.clear();
                        adapter.selectedIds.clear();
                        adapter.refresh();
                        // All uuids are removed through one editor and stored with a single
                        // commit.
                        AlertEditor editor = presenter.repository.editAlerts();
                        for (String uuid : (ArrayList<String>) uuids) {
                            editor.removeAlert(uuid);
                        }
                        editor.commit();
                        if (uuids.size() > 1) {
                            presenter.showMessage(presenter.resolveString(2131952177));
                        } else {
                            presenter.showMessage(presenter.resolveString(2131952175));
                        }
                        EventTracker.getInstance();
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
        }
    }

    @Override
    public Object handleTaskResult(Task task) {
        // When task.h() is true the result from task.f() is passed on; otherwise a non-null
        // task.e() is passed on as the error.
        boolean successful = task.h();
        TaskCompletion completion = (TaskCompletion) this.owner;
        if (successful) {
            completion.setResult(task.f());
        } else if (task.e() != null) {
            // When there is neither a result nor an error, getAndSet(true) returns the flag's
            // previous value, so the first such call only sets the flag and the second resolves
            // the nested pending task with null.
            completion.setError(task.e());
        } else if (((AtomicBoolean) this.firstArg).getAndSet(true)) {
            ((PendingTask) ((ValueHolder) ((ValueHolder) this.secondArg).value).value).resolve(null);
        }
        // The returned task is always already completed with null, whichever branch ran.
        return TaskResults.completed(null);
    }
}
