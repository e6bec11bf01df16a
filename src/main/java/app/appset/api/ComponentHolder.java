/*
 * Bundles many unrelated helper roles into one class: a kind code plus three untyped slots
 * (primary, secondary, tertiary). Most constructors fill these slots for one role, and the
 * instance methods cast them back to the types that role expects. Roles here include map marker
 * clustering over a quad tree with a per-zoom cache, timed subtitle cue lookup, a line reader with
 * pushback, media extractor probing and sample writing, loudness codec tracking, native library
 * loading with extraction from the app package, an HTTPS GET helper and constraint layout
 * measuring. A method called on an instance built for another role finds the wrong objects in the
 * slots. Some roles need calls in order: initialize must run before writeSampleData, because it
 * stores the clock and track writer that writeSampleData reads.
 */
package app.appset.api;

import audio.AudioFormatInfo;
import audio.MediaFilter;
import audio.PitchSpeedFilter;
import audio.Strings;

import providers.BiometricPromptConfig;

import media.DataSample;
import media.PlaybackClock;
import media.MathUtil;

import streams.MetadataListener;
import streams.TrackOutput;

import app.device.Dispatcher;
import app.device.JobSchedulerConfig;
import app.device.ComponentFactory;

import loudness.LoudnessConfig;
import loudness.LoudnessControllers;
import loudness.LoudnessListener;

import extraction.DataHolder;
import extraction.PlaybackError;

import cache.LruMap;

import events.EventBatch;
import events.EventProcessor;

import extractor.ChunkTrackWriter;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorsFactory;
import extractor.TrackFactory;

import scheduling.ConfigSource;
import scheduling.JobInfoScheduler;
import scheduling.SchedulerClock;
import scheduling.SchedulerConfig;

import subtitles.ResultListener;
import callbacks.ProgressListener;
import functions.FunctionHolder;
import functions.Mapper;
import inject.InstanceHolder;
import inject.ModuleProvider;
import backends.BackendRegistry;
import storage.EventStore;
import suppliers.InstanceProvider;

import layout.Widget;
import layout.WidgetContainer;
import measure.MeasureSpec;
import constraint.Measurer;

import clustering.PrecacheTask;
import clustering.QuadItem;
import clustering.StaticCluster;
import geometry.Bounds;
import projection.Point;
import quadtree.PointQuadTree;
import drawables.BubbleDrawable;
import markers.MapMarkerItem;

import text.Cue;
import text.CueBuilder;
import webvtt.CueComparator;
import webvtt.CueInfo;

import filetypes.FileTypeUtil;
import joining.Joiner;
import threads.ThreadChecks;
import network.HttpResult;
import drawing.DrawingModel;
import animation.AnimationValue;
import requests.LoadKey;
import sources.MultiFunction;
import sources.SourceKey;
import registry.HandlerExecutor;
import registry.SourceEntry;
import registry.SourceRegistry;
import input.DataReader;
import sink.AudioTrackHolder;
import sink.SilenceSkipper;
import sink.StreamEventCallback;
import priority.Priority;
import files.PrefixFileFilter;
import scanner.ScanThreadFactory;
import scanner.ScanTimeoutTask;
import errors.RemoteExceptionWrapper;
import n7.MultiTypeHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.biometric.l_2;
import androidx.media3.ui.PlayerControlView;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.u_2;
import com.google.maps.android.ui.RotationLayout;
import com.rd.PageIndicatorView;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.Signature;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.net.ssl.HttpsURLConnection;

import widgets.ConfigProvider;

import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;

import collections.CollectionUtil;
import collections.FixedList;
import collections.ListFactory;
import collections.ProbeLog;

import formats.FormatBuilder;
import formats.Format;
import formats.MimeTypeUtil;

/**
 * Implements several callback and holder interfaces so a single instance can be passed as
 * whichever one its role requires.
 */
public final class ComponentHolder implements ResultListener, MetadataListener, ProgressListener, FunctionHolder, ModuleProvider {
    public static ComponentHolder sharedInstance;
    /**
     * Role code set by the constructor; get() is the only method that reads it, choosing between
     * two object graphs (23 versus any other value).
     */
    public final int kind;
    /**
     * The slots hold different types depending on the constructor, so a method must read them with
     * the same casts the matching constructor implies.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Fills the shared MeasureSpec in secondary from the widget's behaviours and current size,
     * lets the measurer compute a size, and copies the measured width, height and baseline back
     * onto the widget. The same spec object serves every call, so calls must not overlap. The
     * solver-pass flag is cleared before measuring, so the value returned always comes from this
     * measurer call and never from the previous widget.
     */
    public boolean measureWidget(int strategy, Widget widget, Measurer measurer) {
        int[] behaviors = widget.dimensionBehaviors;
        int horizontalBehavior = behaviors[0];
        MeasureSpec measure = (MeasureSpec) secondary;
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = behaviors[1];
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.measuredNeedsSolverPass = false;
        measure.measureStrategy = strategy;
        boolean horizontalMatch = measure.horizontalBehavior == 3;
        boolean verticalMatch = measure.verticalBehavior == 3;
        boolean horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f;
        boolean verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f;
        int[] modes = widget.matchConstraintModes;
        // A side in behaviour 3 with a positive dimension ratio and match mode 4 is handed to the
        // measurer as behaviour 1; for example behaviours {3,3}, ratio 1.5 and modes {4,0} give
        // horizontal 1 and vertical 3.
        if (horizontalUseRatio && modes[0] == 4) {
            measure.horizontalBehavior = 1;
        }
        if (verticalUseRatio && modes[1] == 4) {
            measure.verticalBehavior = 1;
        }
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.hasBaseline = measure.measuredHasBaseline;
        widget.setBaselineDistance(measure.measuredBaseline);
        measure.measureStrategy = 0;
        return measure.measuredNeedsSolverPass;
    }

    /**
     * Formats with Locale.US, so digits and separators do not depend on the device locale.
     */
    public static void formatMessage(String str, Object... objArr) {
        String.format(Locale.US, str, objArr);
    }

    /**
     * Builds the query from the map in its iteration order, appending keys as they are and
     * URL-encoding each value as UTF-8, with null values left empty; {q: "a b", n: null} yields
     * "q=a+b&n=" or "n=&q=a+b", depending on HashMap order.
     */
    public static String buildQueryUrl(String url, HashMap urlStr) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        Iterator it = urlStr.entrySet().iterator();
        // The first entry is taken before the loop so that & goes only between entries.
        Map.Entry entry = (Map.Entry) it.next();
        String enc = "UTF-8";

        query.append((String)entry.getKey());
        query.append("=");
        query.append(entry.getValue() != null ? URLEncoder.encode((String)entry.getValue(), enc) : "");

        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            query.append("&");
            query.append((String)entry2.getKey());
            query.append("=");
            query.append(entry2.getValue() != null ? URLEncoder.encode((String)entry2.getValue(), enc) : "");
        }

        String queryString = query.toString();
        if (queryString.isEmpty()) return url;
        // A url that already has ? receives the query after an &, unless it already ends with &,
        // which prevents a doubled separator; a url without ? is joined with ? and the query.
        if (url.contains("?")) {
            if (!url.endsWith("&")) {
                queryString = "&".concat(queryString);
            }
            return Strings.concat(url, queryString);
        } else {
            return Strings.join(url, "?", queryString);
        }
    }

    /**
     * Records the current wall-clock time under app_set_id_last_used_time. commit() writes
     * synchronously and returns false on failure; that failure is logged with the package name and
     * raised as AppSetIdException, so the caller knows the time was not saved.
     */
    public static final void storeAppSetIdLastUsedTime(Context context) throws AppSetIdException {
        SharedPreferences.Editor editor = getAppSetIdPreferences(context).edit();
        long now = System.currentTimeMillis();
        boolean saved = editor.putLong("app_set_id_last_used_time", now).commit();
        if (!saved) {
            String packageName = String.valueOf(context.getPackageName());
            Log.e("AppSet", packageName.length() != 0 ?
                    "Failed to store app set ID last used time for App ".concat(packageName) :
                    new String("Failed to store app set ID last used time for App "));
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }
    /**
     * Mode 0 is Context.MODE_PRIVATE, so the app_set_id_storage file is private to this app.
     */
    public static final SharedPreferences getAppSetIdPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Wraps the marker in a QuadItem and adds it to the list reachable from primary, and also to
     * the quad tree when its projected point lies inside the tree bounds. Both changes happen
     * under the tree's monitor, the same lock getClustersForZoom holds while it walks the list.
     * The per-zoom cache is trimmed afterwards because its sets were built from the old list.
     */
    public void addClusterItem(MapMarkerItem item) {
        H1_2 registry = (H1_2) primary;
        QuadItem poolEntry = new QuadItem(item);
        synchronized ((PointQuadTree) registry.c) {
            ((ArrayList)registry.b).add(poolEntry);

            PointQuadTree tree = (PointQuadTree) registry.c;
            Point poolEntryPoint = poolEntry.point;

            double x = poolEntryPoint.x;
            double y = poolEntryPoint.y;

            if (tree.bounds.contains(x, y)) {
                tree.insert(poolEntryPoint.x, poolEntryPoint.y, poolEntry);
            }
        }
        ((LruMap)secondary).trimToSize(-1);
    }

    /**
     * Searches the sorted boundary times in tertiary and returns -1 when the index equals the
     * array length, that is, when the search ran past the last boundary time.
     */
    @Override
    public int findIndex(long second) {
        long[] times = (long[]) tertiary;
        int index = MathUtil.binarySearchCeil(times, second, false);
        return index < times.length ? index : -1;
    }

    /**
     * Adds one element to a multimap. The mapper in tertiary turns the element into its key, the
     * one in primary creates the collection the first time a key is seen, and the one in secondary
     * gives the stored value. With a first-letter key and an identity value mapper, "apple"
     * creates the collection under 'a' and "avocado" then joins it.
     */
    @Override
    public void groupInto(Object groups, Object element) {
        Map map = (Map) groups;
        Collection collection;

        Object key = ((Mapper)tertiary).apply(element);

        collection = (Collection) map.get(key);
        if (collection == null) {
            collection = (Collection) ((Mapper)primary).apply(key);
            map.put(key, collection);
        }

        collection.add(((Mapper)secondary).apply(element));
    }

    /**
     * 8 is View.GONE, so the view in primary is hidden and takes no layout space, whatever the
     * throwable.
     */
    @Override
    public void hideOnError(Throwable throwable) {
        ((View)primary).setVisibility(8);
    }

    /**
     * Empties the item list and the quad tree under the tree's monitor, so a concurrent clustering
     * pass never sees one emptied and the other not. The tree drops its children by nulling the
     * reference and clears its own item list when one exists. The per-zoom cache is trimmed
     * afterwards.
     */
    public void clearClusterCache() {
        H1_2 registry = (H1_2)primary;
        synchronized ((PointQuadTree) registry.c) {
            ((ArrayList)registry.b).clear();
            PointQuadTree tree = (PointQuadTree) registry.c;
            tree.children = null;
            ArrayList items = tree.items;
            if (items != null) {
                items.clear();
            }
        }
        ((LruMap)secondary).trimToSize(-1);
    }

    /**
     * Checks through ThreadChecks that it is on a background thread before any network work. Sends
     * a GET to the URL built from the base in primary and the parameters in secondary, adds every
     * header from the map in tertiary and allows 10 seconds each for connecting and reading.
     * Returns the status code together with the UTF-8 body.
     */
    public HttpResult performGetRequest() throws IOException {
        ThreadChecks.checkBackgroundThread();
        String body = null;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        int responseCode;
        try {
            String requestUrl = buildQueryUrl((String) primary, (HashMap) secondary);
            String message = "GET Request URL: " + requestUrl;
            // Level 2 is Log.VERBOSE, so the URL is logged only when verbose logging is enabled
            // for the FirebaseCrashlytics tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) tertiary).entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            responseCode = connection.getResponseCode();
            // HttpURLConnection throws an IOException from getInputStream for error statuses, so
            // such responses reach the caller as an exception rather than as an HttpResult.
            stream = connection.getInputStream();
            if (stream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                // Reads at most 8192 chars per call until read returns -1, appending only the
                // count actually read, so a short final read adds no stale characters.
                char[] chars = new char[8192];
                StringBuilder builder = new StringBuilder();
                while (true) {
                    int read = reader.read(chars);
                    if (read == -1) {
                        break;
                    }
                    builder.append(chars, 0, read);
                }
                body = builder.toString();
            }
        } finally {
            // Runs whether reading succeeds or throws: the stream is closed first, then the
            // connection is disconnected.
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new HttpResult(responseCode, body);
    }

    /**
     * Reports the current position of the ExtractorInput that probeExtractors stored, or -1 before
     * any probe.
     */
    public long getLength() {
        ExtractorInput extractorInput = (ExtractorInput)tertiary;
        return extractorInput != null ? extractorInput.position : -1;
    }

    /**
     * Takes a line from three sources in order: the one already fetched and not yet taken
     * (tertiary), then pushed-back lines in the deque, then the reader. Lines from the reader are
     * trimmed and blank ones skipped, so "  a  " arrives as "a" and a whitespace-only line is
     * never reported; deque lines are used as they are.
     */
    public boolean hasNextLine() throws IOException {
        String temp;
        if (tertiary != null) {
            return true;
        } else {
            ArrayDeque deque = (ArrayDeque)secondary;
            if (!deque.isEmpty()) {
                String poll = (String)deque.poll();
                poll.getClass();
                tertiary = poll;
                return true;
            } else {
                while (true) {
                    temp = ((BufferedReader)primary).readLine();
                    // Storing the null at end of input leaves the slot empty, so a later call goes
                    // back to the reader instead of returning a stale line.
                    tertiary = temp;
                    if (temp == null) {
                        return false;
                    }
                    String trimmed = temp.trim();
                    tertiary = trimmed;
                    if (!trimmed.isEmpty()) {
                        return true;
                    }
                }
            }
        }
    }

    /**
     * Stores the clock that writeSampleData reads, then opens one track of type 5 on the factory
     * and gives it the Format built by the String constructor. trackId is read only after
     * generateNewId and checkInitialized have run, in that order.
     */
    @Override
    public void initialize(PlaybackClock clock, TrackFactory trackFactory, TrackOutput trackOutput) {
        secondary = clock;
        trackOutput.generateNewId();
        trackOutput.checkInitialized();
        ChunkTrackWriter trackWriter = trackFactory.track(trackOutput.trackId, 5);
        tertiary = trackWriter;
        trackWriter.setFormat((Format)primary);
    }

    /**
     * Collects every missing required property before failing, so a builder with neither a backend
     * name nor a priority throws "Missing required properties: backendName priority". The byte
     * array in secondary is passed on as it is, null included.
     */
    public EventBatch build() {
        String backendName;
        if (primary == null) {
            backendName = " backendName";
        } else {
            backendName = "";
        }

        if (((Priority) tertiary) == null) {
            backendName = backendName.concat(" priority");
        }

        if (!backendName.isEmpty()) {
            String exceptionMessage = "Missing required properties:";
            throw new IllegalStateException(exceptionMessage.concat(backendName));
        } else {
            EventBatch batch = new EventBatch((String)primary, (byte[])secondary, (Priority)this.tertiary);
            return batch;
        }
    }

    /**
     * A cue is active when start <= second < end, so a cue from 1000 to 2000 appears at 1000 but
     * not at 2000.
     */
    @Override
    public List getLabelsAt(long second) {
        ArrayList labelsList = new ArrayList();
        ArrayList unlabeledWaypoints = new ArrayList();
        // loop through all
        for(int i = 0; i < ((List)primary).size(); ++i) {
            // Start and end of cue i sit at 2i and 2i+1, interleaved by the ArrayList constructor.
            long[] times = (long[]) secondary;
            // cue is active at this time
            if (times[i*2] <= second && second < times[i*2+1]) {
                CueInfo labelInfo = (CueInfo)((List)primary).get(i);
                // line position unset
                if (labelInfo.cue.line == -3.4028235E38F) {
                    // add so we can sort it
                    unlabeledWaypoints.add(labelInfo);
                } else {
                    // cue with its own line position
                    labelsList.add(labelInfo.cue);
                }
            }
        }
        // sort cues without a line position
        Collections.sort(unlabeledWaypoints, new CueComparator(1));
        // give each of them its own line
        for(int i = 0; i < unlabeledWaypoints.size(); ++i) {
            // With three unpositioned cues, the first in sorted order gets line -1 and the last
            // -3; positioned cues were already added to the list and keep their own lines.
            CueBuilder waypointBuilder = ((CueInfo)unlabeledWaypoints.get(i)).cue.buildUpon();
            waypointBuilder.line = -1 - i;
            waypointBuilder.lineType = 1;
            labelsList.add(waypointBuilder.build());
        }
        return labelsList;
    }

    /**
     * Builds a new object on every call. Kind 23 assembles an EventProcessor from fresh factory
     * and config objects plus the values the three slots supply. Any other kind builds a
     * JobInfoScheduler from the held context, the event store and the scheduler config.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 23:
                return new EventProcessor(new ComponentFactory(22), new JobSchedulerConfig(22), (BackendRegistry) ((BiometricPromptConfig)primary).get(), (ConfigSource) ((ConfigProvider)secondary).get(), (SchedulerClock) ((u_2)tertiary).get());
            default:
                Context context = (Context)((InstanceHolder)primary).value;
                Object evt = ((InstanceProvider)secondary).get();
                return new JobInfoScheduler(context, (EventStore)evt, (SchedulerConfig) ((JobSchedulerConfig)tertiary).get());
        }
    }

    /**
     * Stamps each sample with a time from the clock in secondary. While no unadjusted time has
     * been recorded, that time is the first-sample timestamp; otherwise it is the last unadjusted
     * time plus the offset, so a last time of 90000 with offset 1000 gives 91000. Each read is
     * taken under the clock's lock.
     */
    @Override
    public void writeSampleData(DataSample sample) {
        ((PlaybackClock)secondary).getClass();
        String debugInfo = MathUtil.DEVICE_DEBUG_INFO;
        PlaybackClock oldClock = (PlaybackClock)secondary;
        long sampleTime;
        synchronized(oldClock) {
            long lastTime = oldClock.lastUnadjustedTime;
            if(lastTime == -9223372036854775807L) {
                sampleTime = oldClock.getFirstSampleTimestamp();
            } else {
                sampleTime = lastTime + oldClock.timestampOffset;
            }
        }

        PlaybackClock newClock = (PlaybackClock)secondary;
        long offset;
        synchronized (newClock) {
            offset = newClock.timestampOffset;
        }

        // When either the time or the offset equals -9223372036854775807, nothing is written and
        // the sample's bytes stay unread.
        if(sampleTime != -9223372036854775807L && offset != -9223372036854775807L) {
            Format format = (Format)(primary);
            // A changed offset is published by rebuilding the Format and sending it to the track
            // writer before the data, so samples written from here on carry the new subsample
            // offset.
            if(offset != format.subsampleOffset) {
                FormatBuilder format1Builder = format.buildUpon();
                format1Builder.subsampleOffset = offset;
                Format format1 = new Format(format1Builder);
                primary = format1;
                ((ChunkTrackWriter)tertiary).setFormat(format1);
            }

            // The whole remaining payload becomes one sample; its metadata uses the same size with
            // flags 1 and offset 0.
            int size = sample.bytesLeft();
            ((ChunkTrackWriter)tertiary).writeData(size, sample);
            ((ChunkTrackWriter)tertiary).writeMetadata(sampleTime, 1, size, 0, null);
        }
    }

    /**
     * Returns the boundary at that position in the sorted copy from the ArrayList constructor;
     * with cues [0,5) and [2,8), index 1 returns 2.
     */
    @Override
    public long getTimestampAt(int segmentNumber) {
        android.support.v4.media.session.b_2.n(segmentNumber >= 0);
        long[] times = (long[])tertiary;
        android.support.v4.media.session.b_2.n(segmentNumber < times.length);
        return times[segmentNumber];
    }

    /**
     * Counts boundaries, not cues: each cue adds a start and an end, so two cues give 4.
     */
    @Override
    public int size() {
        return ((long[]) tertiary).length;
    }

    /**
     * Truncates the zoom to an int, so 14.7 uses level 14, and returns that level's clusters. For
     * each neighbouring level (13 and 15) that is not cached yet, it starts a PrecacheTask on a
     * new thread.
     */
    public Set getClusters(double zoom) {
        int zoomInt = (int) zoom;
        Set clusters = getClustersForZoom(zoomInt);
        LruMap lruMap = (LruMap) secondary;

        if (lruMap.get(zoomInt + 1) == null) {
            new Thread(new PrecacheTask(this, zoomInt + 1, 0)).start();
        }
        if (lruMap.get(zoomInt - 1) == null) {
            new Thread(new PrecacheTask(this, zoomInt - 1, 0)).start();
        }
        return clusters;
    }

    /**
     * Looks up the level under the read lock first. On a miss it takes the write lock and looks
     * again, because another thread may have stored the level between the two locks. The read lock
     * is released first because ReentrantReadWriteLock cannot upgrade a held read lock to a write
     * lock.
     */
    public Set getClustersForZoom(int i) {
        ((ReentrantReadWriteLock) tertiary).readLock().lock();
        LruMap lruMap = (LruMap) secondary;
        Set set = (Set) lruMap.get(i);
        ((ReentrantReadWriteLock) tertiary).readLock().unlock();

        if (set == null) {
            ((ReentrantReadWriteLock) tertiary).writeLock().lock();
            set = (Set) lruMap.get(i);
            if (set == null) {
                H1_2 clusterRegistry = (H1_2) primary;
                clusterRegistry.getClass();
                double intermediate = 100.0;
                double scale = Math.pow(2.0, i);
                // The grid cell halves with each zoom level: zoom 0 gives 100/1/256 = 0.390625 and
                // zoom 2 gives 100/4/256 = 0.09765625. Each item's search square extends half a
                // cell on each side.
                double gridSize = intermediate / scale / 256.0;
                Set filteredPoints = new HashSet();
                Set resultSet = new HashSet();
                Map seenWithinRange = new HashMap();
                Map clusterForPoint = new HashMap();
                synchronized ((PointQuadTree) clusterRegistry.c) {
                    // Greedy pass in list order. An item already placed is skipped. An item alone
                    // in its square stays a single marker with distance 0. Otherwise a new
                    // StaticCluster at that item's position collects every item in the square.
                    for (QuadItem pointerIterator : (ArrayList<QuadItem>) clusterRegistry.b) {
                        if (filteredPoints.contains(pointerIterator)) continue;
                        Point pointerPoint = pointerIterator.point;

                        double pointGridSize = gridSize / 2.0;
                        Bounds pointerBounds = new Bounds(pointerPoint.x - pointGridSize, pointerPoint.x + pointGridSize,
                                pointerPoint.y - pointGridSize, pointerPoint.y + pointGridSize);

                        ArrayList pointsInBounds = new ArrayList();
                        ((PointQuadTree) clusterRegistry.c).search(pointerBounds, pointsInBounds);

                        if (pointsInBounds.size() == 1) {
                            resultSet.add(pointerIterator);
                            filteredPoints.add(pointerIterator);
                            seenWithinRange.put(pointerIterator, 0.0);
                        } else {
                            MapMarkerItem markerItem = pointerIterator.item;
                            double latitude = markerItem.latitude;
                            double longitude = markerItem.longitude;
                            LatLng clusterLocation = new LatLng(latitude, longitude);
                            StaticCluster cluster = new StaticCluster(clusterLocation);
                            resultSet.add(cluster);

                            for (QuadItem point : (ArrayList<QuadItem>) pointsInBounds) {
                                Double existingDistance = (Double)seenWithinRange.get(point);
                                double distance = point.point.x - pointerPoint.x;
                                double distance2 = point.point.y - pointerPoint.y;
                                double cumulativeDistance = distance2 * distance2 + distance * distance;

                                // An item already claimed moves to this cluster only if it is at
                                // least as close to this centre, comparing squared distances. An
                                // item 3 and 4 units off (25) leaves a cluster where it sat at 36,
                                // but stays where it sat at 16.
                                if (existingDistance != null) {
                                    if (existingDistance < cumulativeDistance) {
                                        continue;
                                    }
                                    StaticCluster previousCluster = (StaticCluster)clusterForPoint.get(point);
                                    previousCluster.items.remove(point.item);
                                }
                                seenWithinRange.put(point, cumulativeDistance);
                                cluster.items.add(point.item);
                                clusterForPoint.put(point, cluster);
                            }
                            filteredPoints.addAll(pointsInBounds);
                        }
                    }
                }
                // The cached set mixes single QuadItems and StaticCluster groups and is stored per
                // integer zoom.
                lruMap.put(i, resultSet);
                set = resultSet;
            }
            ((ReentrantReadWriteLock) tertiary).writeLock().unlock();
        }
        return set;
    }

    /**
     * Swaps the placeholder view in primary for the media route button at the same child index of
     * the parent in secondary. The button reuses the placeholder's layout params and gets the
     * exo_cast id. A placeholder without layout params is rejected before anything changes.
     */
    @Override
    public void onSuccess(Object obj) {
        View mediaRouteButton = (View) obj;
        View view = (View) primary;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            throw new IllegalStateException("The media route button placeholder missing layout params.");
        }
        mediaRouteButton.setId(R.id.exo_cast);
        mediaRouteButton.setLayoutParams(layoutParams);

        ViewGroup viewGroup = (ViewGroup) secondary;
        // The index is read before removeView, because afterwards the placeholder is no longer a
        // child.
        int indexOfChild = viewGroup.indexOfChild(view);
        viewGroup.removeView(view);
        viewGroup.addView(mediaRouteButton, indexOfChild);
        // 0 is View.VISIBLE.
        mediaRouteButton.setVisibility(0);

        ((PlayerControlView) tertiary).a.h(mediaRouteButton, true);
    }

    /**
     * Maps realm-jni to the platform file name inside the app's private lib directory. When a
     * version is given it is joined after a dot; a null or empty version gives the unversioned
     * name.
     */
    public File getLibraryFile(Context context, String str) {
        ((Dispatcher)secondary).getClass();
        String libraryName = System.mapLibraryName("realm-jni");
        if (str != null && str.length() != 0) {
            return new File(context.getDir("lib", 0), Strings.join(libraryName, ".", str));
        }
        return new File(context.getDir("lib", 0), libraryName);
    }

    /**
     * Clearing tertiary after taking the line makes the next hasNextLine call advance instead of
     * reporting the same line again. At end of input this throws NoSuchElementException.
     */
    public String nextLine() throws IOException {
        if (!hasNextLine()) {
            throw new NoSuchElementException();
        }
        String line = (String)tertiary;
        tertiary = null;
        return line;
    }

    /**
     * Resizes the container with its minimum sizes zeroed, then restores them with negatives
     * raised to 0, so a minWidth of -5 comes back as 0 and 120 as 120. The optimization level is
     * then set on the root in tertiary, which need not be the container passed in, before its
     * hierarchy is updated.
     */
    public void updateWidgetDimensions(WidgetContainer container, int optimizationLevel, int width, int height) {
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }
        WidgetContainer root = (WidgetContainer) tertiary;
        root.optimizationLevel = optimizationLevel;
        root.updateHierarchy();
    }

    /**
     * Refills the list in primary with the container's direct children whose horizontal or
     * vertical behaviour is 3, then marks the dependency graph invalidated.
     */
    public void updateMatchConstraintWidgets(WidgetContainer container) {
        ArrayList widgets = (ArrayList) primary;
        widgets.clear();
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            Widget widget = (Widget) container.children.get(i);
            int[] behaviors = widget.dimensionBehaviors;
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                widgets.add(widget);
            }
        }
        container.dependencyGraph.invalidated = true;
    }

    /**
     * Copies the drawable's padding onto the view so the content is inset by the amounts the
     * drawable declares; a drawable with no padding leaves the fresh Rect at zeros.
     */
    public void applyBackgroundDrawable(Drawable drawable) {
        ((ViewGroup)primary).setBackgroundDrawable(drawable);
        Rect rect = new Rect();
        drawable.getPadding(rect);
        ((ViewGroup)primary).setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Creates the DrawingModel on first use and returns the same instance afterwards.
     */
    public DrawingModel getOrCreate() {
        if (((DrawingModel)primary) == null) {
            primary = new DrawingModel();
        }
        return (DrawingModel)primary;
    }

    /**
     * Only a codec still in the set reaches the controller, so a second call for the same codec
     * does nothing. The controller may be null before recreateLoudnessController has run.
     */
    public void unregisterCodec(MediaCodec mediaCodec) {
        if (((HashSet) primary).remove(mediaCodec)) {
            LoudnessCodecController controller = (LoudnessCodecController) tertiary;
            if (controller != null) {
                controller.removeMediaCodec(mediaCodec);
            }
        }
    }

    /**
     * Closes and forgets any previous controller, creates a new one for the backend id and
     * re-registers every tracked codec. A codec the new controller refuses is dropped through the
     * iterator, which avoids a ConcurrentModificationException.
     */
    public void recreateLoudnessController(int backendId) {
        LoudnessCodecController loudnessCodecController = (LoudnessCodecController)tertiary;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
            tertiary = null;
        }

        LoudnessListener instance = new LoudnessListener(this);
        LoudnessCodecController loudnessCodecController2 = LoudnessControllers.create(backendId, instance);
        tertiary = loudnessCodecController2;


        java.util.Iterator iterator = ((HashSet)primary).iterator();
        while (iterator.hasNext()) {
            MediaCodec mediaCodec = (MediaCodec) iterator.next();
            if (!loudnessCodecController2.addMediaCodec(mediaCodec)) {
                iterator.remove();
            }
        }
    }

    /**
     * Rejects null, so build() reports a missing backend name only when none was ever set.
     */
    public void setBackendName(String str) {
        if (str == null) {
            throw new NullPointerException("Null backendName");
        }
        primary = str;
    }

    /**
     * Stores the value two holders deep, in the primary slot of the holder found in the secondary
     * slot of the holder in primary. It then invalidates the PageIndicatorView in tertiary so it
     * redraws.
     */
    public void setIndicatorState(AnimationValue value) {
        ((ComponentHolder)((ComponentHolder)primary).secondary).primary = value;
        ((PageIndicatorView)tertiary).invalidate();
    }

    /**
     * Removes the key's mapping and decrements the reference count of the matching registry entry
     * under that entry's lock, so concurrent changes are not lost. getClass() throws
     * NullPointerException when the key had no mapping; an entry no longer in the registry is
     * skipped.
     */
    public void removeFromCache(LoadKey key) {
        SourceKey cacheKey = (SourceKey)((HashMap)primary).remove(key);
        cacheKey.getClass();
        SourceRegistry dataSource = (SourceRegistry)tertiary;
        SourceEntry resource = (SourceEntry)dataSource.entries.get(cacheKey);
        if (resource != null) {
            synchronized (resource) {
                resource.refCount--;
            }
        }
    }

    /**
     * Wraps the reader in an ExtractorInput that starts at skippedBytes and keeps it in tertiary,
     * where getLength reads its position. If an earlier call already chose an extractor, this
     * returns before probing, so init is not repeated.
     */
    public void probeExtractors(DataReader extractorsInput, Uri uri, Map headers, long skippedBytes, long length, DataHolder defaultTrackOutputFactory) throws IOException {
        ExtractorInput extractorInput = new ExtractorInput(extractorsInput, skippedBytes, length);
        tertiary = extractorInput;
        if ((Extractor) secondary != null) {
            return;
        }
        ExtractorsFactory extractorsFactory = (ExtractorsFactory) primary;
        Extractor[] sniffedExtractors;
        synchronized (extractorsFactory) {
            // Orders candidates by likely fit: extractors for the type named by the first
            // Content-Type header, then for the type guessed from the URI if different, then the
            // rest of the 21 types in default order, with no type added twice. A header naming
            // type 3 and a URI giving type 7 yield type 3, then 7, then the other 19.
            int[] defaultExtractorOrdinals = ExtractorsFactory.DEFAULT_ORDER;
            ArrayList<Extractor> extractors = new ArrayList<>(21);

            List contentTypes = (List) headers.get("Content-Type");
            int guessedExtractorIndex = FileTypeUtil.fromMimeType(contentTypes != null && !contentTypes.isEmpty() ? (String) contentTypes.get(0) : null);
            if (guessedExtractorIndex != -1) {
                extractorsFactory.addExtractors(guessedExtractorIndex, extractors);
            }
            int uriExtractorIndex = FileTypeUtil.fromUri(uri);
            if (uriExtractorIndex != -1 && uriExtractorIndex != guessedExtractorIndex) {
                extractorsFactory.addExtractors(uriExtractorIndex, extractors);
            }
            for (int i = 0; i < 21; i++) {
                int extractorOrdinal = defaultExtractorOrdinals[i];
                if (extractorOrdinal != guessedExtractorIndex && extractorOrdinal != uriExtractorIndex) {
                    extractorsFactory.addExtractors(extractorOrdinal, extractors);
                }
            }
            sniffedExtractors = extractors.toArray(new Extractor[0]);
        }

        ProbeLog sniffFailureDetails = ListFactory.builderWithSize(sniffedExtractors.length);
        // A single candidate is taken without sniffing; otherwise candidates sniff in order and
        // the first that accepts the input wins.
        if (sniffedExtractors.length == 1) {
            secondary = sniffedExtractors[0];
        } else {
            for (Extractor extractor : sniffedExtractors) {
                try {
                    // Each rejection's failure details are collected; an EOFException skips that
                    // extractor without recording any details.
                    if (extractor.sniff(extractorInput)) {
                        secondary = extractor;
                        break;
                    }
                    sniffFailureDetails.add(extractor.getSniffFailureDetails());
                } catch (EOFException ignored) {
                    // the input ended before this extractor could decide
                } finally {
                    android.support.v4.media.session.b_2.y((Extractor) secondary != null || extractorInput.position == skippedBytes);
                    // Resetting the peek position in finally lets every extractor sniff from the
                    // same start, whether the previous one accepted, rejected or hit the end of
                    // input.
                    extractorInput.peekPosition = 0;
                }
            }
            // When every candidate rejects, the message lists them, mapped through
            // MultiFunction(18) and joined with ", ", and the collected details travel in the
            // PlaybackError.
            if ((Extractor) secondary == null) {
                Joiner joiner = new Joiner(", ", 4);
                Iterator iterator = CollectionUtil.transform(ListFactory.copyOf(sniffedExtractors), new MultiFunction(18)).iterator();
                StringBuilder resultBuilder = new StringBuilder();
                joiner.appendTo(resultBuilder, iterator);
                String errorMsg = "None of the available extractors (" + resultBuilder.toString() + ") could read the stream.";
                FixedList details = sniffFailureDetails.build();
                throw new PlaybackError(errorMsg, details);
            }
        }
        ((Extractor) secondary).init(defaultTrackOutputFactory);
    }

    /**
     * Loads realm-jni once per holder. A name already in the set in primary is skipped; otherwise
     * System.loadLibrary is tried first. Only on UnsatisfiedLinkError is the library extracted
     * from the app package into the private lib directory and then loaded by absolute path.
     */
    public void loadNativeLibrary(Context context, String libraryVersion) {
        Dispatcher libLoader = (Dispatcher)secondary;
        HashSet<String> loaded = (HashSet<String>)primary;
        final String libName = "realm-jni";

        if(loaded.contains(libName)) {
            formatMessage("%s already loaded previously!", new Object[] {libName});
            return;
        }

        try {
            libLoader.getClass();
            System.loadLibrary(libName);
            loaded.add(libName);
            formatMessage("%s (%s) was loaded normally!", new Object[] {libName, libraryVersion});
        } catch(UnsatisfiedLinkError unsatisfiedlinkerror) {
            formatMessage("Loading the library normally failed: %s", new Object[] { Log.getStackTraceString(unsatisfiedlinkerror) });
            formatMessage("%s (%s) was not loaded normally, re-linking...", new Object[] {libName, libraryVersion});
            File libFile = getLibraryFile(context, libraryVersion);
            // Extraction runs only when the versioned file is missing. Files matching the filter
            // built from the mapped name are deleted first, except the one for this version.
            if(!libFile.exists()) {
                File libDir = context.getDir("lib", 0);
                File correctVersionSo = getLibraryFile(context, libraryVersion);
                libLoader.getClass();
                String fileName = System.mapLibraryName(libName);
                File[] files = libDir.listFiles(new PrefixFileFilter(fileName));
                if(files != null) {
                    for (File f : files) {
                        String filepath = f.getAbsolutePath();
                        if (!filepath.equals(correctVersionSo.getAbsolutePath())) {
                            f.delete();
                        }
                    }
                }

                // A device that reports no SUPPORTED_ABIS falls back to CPU_ABI, plus CPU_ABI2
                // when it is set, so the entry search always has at least one ABI.
                String[] abis = Build.SUPPORTED_ABIS;
                if(abis.length <= 0) {
                    String cpuAbi2 = Build.CPU_ABI2;
                    if (cpuAbi2 != null && cpuAbi2.length() != 0) {
                        abis = new String[]{Build.CPU_ABI, cpuAbi2};
                    } else {
                        abis = new String[]{Build.CPU_ABI};
                    }
                }

                String fileName2 = System.mapLibraryName(libName);
                ComponentFactory componentFactory = (ComponentFactory) tertiary;
                componentFactory.getClass();
                MultiTypeHelper zipEntry = null;
                try {
                    zipEntry = ComponentFactory.findLibraryEntry(context, abis, fileName2, this);
                    // With no matching entry, the error carries the library name, the ABIs tried
                    // and the libraries the package does contain, or the error text if listing
                    // them failed.
                    if(zipEntry == null) {
                        String[] foundLibs;
                        try {
                            foundLibs = ComponentFactory.listSupportedLibraries(context, fileName2);
                        } catch (Exception e2) {
                            foundLibs = new String[]{e2.toString()};
                        }
                        throw new RemoteExceptionWrapper(fileName2, abis, foundLibs);
                    }

                    ZipFile zipFile = (ZipFile) zipEntry.zipFile;
                    // up to five extraction attempts
                    for (int n = 0; n < 5; n++) {
                        formatMessage("Found %s! Extracting...", new Object[]{fileName2});
                        try {
                            // Each attempt first makes sure the target file exists; an attempt
                            // that cannot create it moves on to the next instead of ending the
                            // loop.
                            if (!libFile.exists() && !libFile.createNewFile()) {
                                continue;
                            }
                        } catch (IOException ignored) {
                            continue;
                        }
                        InputStream in = null;
                        FileOutputStream out = null;
                        try {
                            in = zipFile.getInputStream((ZipEntry) zipEntry.entry);
                            out = new FileOutputStream(libFile);
                            long dstFileSize = 0;
                            byte[] demand = new byte[4096];
                            int read;
                            while (true) {
                                read = in.read(demand);
                                if (read == -1) {
                                    break;
                                }
                                out.write(demand, 0, read);
                                dstFileSize += read;
                            }

                            out.flush();
                            out.getFD().sync();
                            long srcFileSize = libFile.length();

                            // The bytes copied are compared with the file length after flush and
                            // fsync; a mismatch such as 10240 copied but 8192 on disk starts
                            // another attempt.
                            if (dstFileSize != srcFileSize) {
                                continue;
                            }
                        } catch (IOException ignored) {
                            continue;
                        } finally {
                            ComponentFactory.closeQuietly(in);
                            ComponentFactory.closeQuietly(out);
                        }
                        // After a verified copy, the file is made readable and executable for all
                        // users and writable by its owner, and the loop ends.
                        libFile.setReadable(true, false);
                        libFile.setExecutable(true, false);
                        libFile.setWritable(true);
                        break;
                    }
                } finally {
                    // The zip file is closed on every path, including when the missing-entry error
                    // is thrown.
                    if (zipEntry != null) {
                        try {
                            ((ZipFile) zipEntry.zipFile).close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
            libLoader.getClass();
            // Loads the file by absolute path and records the name, so later calls return at the
            // first check.
            System.load(libFile.getAbsolutePath());
            loaded.add(libName);
            formatMessage("%s (%s) was re-linked!", libName, libraryVersion);
        }
    }

    /**
     * Kind 18 tracks codecs in a set alongside the default loudness config. Any other kind gets a
     * set of loaded library names plus the dispatcher and factory that loadNativeLibrary uses.
     */
    public ComponentHolder(int classType) {
        kind = classType;
        switch(classType) {
            case 18:
                LoudnessConfig config = LoudnessConfig.DEFAULT;
                primary = new HashSet<>();
                secondary = config;
                break;
            default:
                secondary = new Dispatcher(9);
                tertiary = new ComponentFactory(8);
                primary = new HashSet<>();
                break;
        }
    }

    /**
     * Sets only the kind; all three slots stay null.
     */
    public ComponentHolder(int classType, boolean flag) {
        kind = classType;
    }

    public ComponentHolder(Object obj, Object obj2, Object obj3, int classType) {
        kind = classType;
        primary = obj;
        secondary = obj2;
        tertiary = obj3;
    }

    /**
     * Same as the four-object form but rotated: the first object goes to tertiary, the second to
     * primary and the third to secondary.
     */
    public ComponentHolder(Object obj, Object obj2, Object obj3, int classType, boolean isInner) {
        kind = classType;
        tertiary = obj;
        primary = obj2;
        secondary = obj3;
    }

    /**
     * Prepares performGetRequest with the base URL, the query parameters and an empty header map
     * in tertiary, which callers fill before the request.
     */
    public ComponentHolder(String str, HashMap queryParams) {
        kind = 21;
        primary = str;
        secondary = queryParams;
        tertiary = new HashMap();
    }

    /**
     * Builds the Format that initialize hands to the track: an MPEG transport stream container
     * with the given sample MIME type, both normalized.
     */
    public ComponentHolder(String str) {
        kind = 6;
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.containerMimeType = MimeTypeUtil.normalize("video/mp2t");
        formatBuilder.sampleMimeType = MimeTypeUtil.normalize(str);
        primary = new Format(formatBuilder);
    }

    /**
     * Clustering holder: an LruMap(5) caches cluster sets by zoom and is guarded by the read/write
     * lock in tertiary.
     */
    public ComponentHolder(H1_2 clusterRegistry) {
        kind = 3;
        secondary = new LruMap(5);
        tertiary = new ReentrantReadWriteLock();
        primary = clusterRegistry;
    }

    /**
     * Runs the task on a single background thread immediately and then every 86400 seconds, one
     * day apart; tertiary holds a separate single-thread executor.
     */
    public ComponentHolder(Context context) {
        kind = 0;
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        secondary = scheduledExecutorService;
        tertiary = Executors.newSingleThreadExecutor();
        primary = context;
        scheduledExecutorService.scheduleAtFixedRate(new l_2(25, this), 0, 86400, TimeUnit.SECONDS);
    }

    /**
     * Schedules ScanTimeoutTask to run once after 300 seconds on a scheduler whose threads come
     * from ScanThreadFactory; the returned future stays in tertiary, where it can be cancelled.
     */
    public ComponentHolder(QrCodeActivity qrCodeActivity) {
        kind = 7;
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new ScanThreadFactory(0));
        secondary = scheduler;
        tertiary = null;

        primary = qrCodeActivity;
        tertiary = scheduler.schedule(new ScanTimeoutTask(qrCodeActivity), 300, TimeUnit.SECONDS);
    }

    /**
     * Keeps an unmodifiable copy of the cues, their times interleaved in secondary and a sorted
     * copy of all times in tertiary. Cues [0,5) and [2,8) give secondary {0,5,2,8} and tertiary
     * {0,2,5,8}.
     */
    public ComponentHolder(ArrayList list) {
        kind = 5;
        primary = Collections.unmodifiableList(new ArrayList(list));
        secondary = new long[list.size() * 2];
        for (int i = 0; i < list.size(); ++i) {
            CueInfo cueInfo = (CueInfo) list.get(i);
            int index = i * 2;
            ((long[]) secondary)[index] = cueInfo.startTime;
            ((long[]) secondary)[index + 1] = cueInfo.endTime;
        }
        long[] times = (long[]) secondary;
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        tertiary = sortedTimes;
        Arrays.sort(sortedTimes);
    }

    /**
     * Inflates the layout and keeps the container, its first child (a RotationLayout) and the text
     * view inside it, then applies a BubbleDrawable background whose padding insets the content.
     */
    public ComponentHolder(CamerasOnMapActivity activity) {
        kind = 14;
        BubbleDrawable background = new BubbleDrawable(activity.getResources());
        ViewGroup container = (ViewGroup) LayoutInflater.from(activity).inflate(2131558462, null);
        primary = container;
        View rotationLayout = (RotationLayout) container.getChildAt(0);
        secondary = rotationLayout;
        tertiary = (TextView) rotationLayout.findViewById(2131361911);
        background.color = -1;
        applyBackgroundDrawable(background);
        TextView textView = (TextView) tertiary;
        // The lookup by id may find nothing, so the text appearance is applied only to a view that
        // was found.
        if (textView != null) {
            textView.setTextAppearance(activity, 2132018386);
        }
    }

    public ComponentHolder(ExtractorsFactory extractorsFactory) {
        kind = 20;
        primary = extractorsFactory;
    }

    /**
     * Measuring holder: the list filled by updateMatchConstraintWidgets, one MeasureSpec reused by
     * measureWidget, and the root container.
     */
    public ComponentHolder(WidgetContainer container) {
        kind = 9;
        primary = new ArrayList();
        secondary = new MeasureSpec();
        tertiary = container;
    }

    /**
     * The three crypto constructors share kind 29 and fill one slot each: a Signature in primary,
     * a Cipher in secondary, a Mac in tertiary.
     */
    public ComponentHolder(Signature signature) {
        kind = 29;
        primary = signature;
        secondary = null;
        tertiary = null;
    }

    public ComponentHolder(Cipher cipher) {
        kind = 29;
        secondary = cipher;
        primary = null;
        tertiary = null;
    }

    public ComponentHolder(Mac mac) {
        kind = 29;
        tertiary = mac;
        secondary = null;
        primary = null;
    }

    /**
     * Builds the audio filter chain: the given effects in order, then a silence skipper, then a
     * pitch/speed filter at speed and pitch 1.0 with unset formats. Two effects give an array of
     * four, with the skipper at index 2 and the speed filter at 3; both are also kept in secondary
     * and tertiary.
     */
    public ComponentHolder(MediaFilter[] effects) {
        kind = 12;
        SilenceSkipper silenceSkipper = new SilenceSkipper();
        PitchSpeedFilter speedFilter = new PitchSpeedFilter();
        speedFilter.speed = 1.0F;
        speedFilter.pitch = 1.0F;
        AudioFormatInfo notSet = AudioFormatInfo.NOT_SET;
        speedFilter.pendingInputFormat = notSet;
        speedFilter.pendingOutputFormat = notSet;
        speedFilter.inputFormat = notSet;
        speedFilter.outputFormat = notSet;
        speedFilter.outputBuffer = speedFilter.buffer = MediaFilter.EMPTY_BUFFER;
        speedFilter.pendingOutputSampleRate = -1;

        MediaFilter[] mediaFilters = new MediaFilter[effects.length + 2];
        this.primary = mediaFilters;
        System.arraycopy(effects, 0, mediaFilters, 0, effects.length);

        this.secondary = silenceSkipper;
        this.tertiary = speedFilter;
        mediaFilters[effects.length] = silenceSkipper;
        mediaFilters[effects.length + 1] = speedFilter;
    }

    /**
     * Creates a Handler, kept in primary, and registers the stream event callback on the held
     * AudioTrack through an executor built from that handler.
     */
    public ComponentHolder(AudioTrackHolder trackHolder) {
        this.kind = 11;
        this.tertiary = trackHolder;
        Handler mHandler = (Handler) (this.primary = MathUtil.createHandler(null));
        StreamEventCallback mPlayerCallback = new StreamEventCallback(this);
        this.secondary = mPlayerCallback;
        trackHolder.audioTrack.registerStreamEventCallback(new HandlerExecutor(1, mHandler), mPlayerCallback);
    }

    /**
     * Holder for removeFromCache: an empty key map, the source key in secondary and the registry
     * whose entries carry reference counts.
     */
    public ComponentHolder(SourceRegistry dataSource, SourceKey provider) {
        kind = 8;
        tertiary = dataSource;
        primary = new HashMap();
        secondary = provider;
    }

    /**
     * Line reader for hasNextLine and nextLine: lines in the deque are returned before new lines
     * are read from the reader.
     */
    public ComponentHolder(ArrayDeque lines, BufferedReader reader) {
        kind = 16;
        secondary = lines;
        primary = reader;
    }
}
