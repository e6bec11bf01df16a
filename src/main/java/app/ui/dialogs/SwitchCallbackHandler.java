package app.ui.dialogs;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

// staged (library roles of the merged class, staged below):
/*
import builders.ContextBuilder;

import color.DoubleTransform;

import combinators.ConstructorSource;
import combinators.PairCombiner;

import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;

import components.ComponentCreator;
import components.ComponentResolver;

import contexts.ContextBuilders;

import functions.ValueConsumer;
*/

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;

// staged (library roles of the merged class, staged below):
/*
import media.MediaCallback;

import parsing.StreamExtractor;

import persistence.DatabaseFunction;

import priorities.PriorityMapper;

import suppliers.ValueSupplier;

import tasks.TaskMapper;
*/

import ru.sytator.mobile.sytator.ui.camera.CameraActivity;
import ru.sytator.mobile.sytator.utils.Utils;

/**
 * One class serving many callback interfaces; handlerId picks behaviour inside each, and unlisted
 * ids take each method's default.
 */
// staged (library roles of the merged class, staged below): public final class SwitchCallbackHandler implements InsetsListener, DoubleTransform, ValueConsumer, ComponentCreator, PairCombiner, TaskMapper, ValueSupplier, ConstructorSource, DatabaseFunction, MediaCallback {
public final class SwitchCallbackHandler implements OnApplyWindowInsetsListener, Consumer<Object>, BiFunction<Object, Object, Object>, OnDateSelectedListener {
    public final int handlerId;
    public final CameraActivity activity;
    public final AlertDialog dialog;

    public SwitchCallbackHandler(int i) {
        this.handlerId = i;
        this.activity = null;
        this.dialog = null;
    }

    /** Role 17: the camera screen's archive calendar, closed by a picked day. */
    public SwitchCallbackHandler(CameraActivity activity, int i, AlertDialog dialog) {
        this.handlerId = i;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * A day picked in the archive calendar: the calendar closes and the archive of that day opens
     * at its first recorded hour (ArchiveTimelineCallback finds it among the camera's days).
     */
    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        dialog.dismiss();
        CameraActivity ctx = activity;
        // The day starts at midnight in the camera's zone; months of CalendarDay are 1-based.
        Calendar calendar = Calendar.getInstance(Utils.getCameraTimeZone(ctx.deviceCode));
        calendar.set(date.getYear(), date.getMonth() - 1, date.getDay(), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long dayStart = calendar.getTimeInMillis();
        ctx.isArchiveMode = true;
        // The time is moved to the first recorded hour of the day, and the archive is played
        // once the day's alerts are known.
        ctx.isDetaching = true;
        ctx.isPlaybackLocked = true;
        ctx.startTimeMillis = dayStart;
        ctx.durationMillis = 3600000L;
        ctx.updateDateLabels(calendar);
        if (ctx.timeRuler != null) {
            ctx.timeRuler.setCurrentCalendar(calendar);
            ctx.timeRuler.setCurrentTime(dayStart);
        }
        ctx.updateTodayStatus();
        ctx.loadAlerts(dayStart);
    }

    // staged (Firebase datatransport's store, a library role):
    /*
    @Override // persistence.DatabaseFunction
    public final Object apply(Object obj) {
        // The join with events keeps only contexts that have at least one event; distinct removes
        // duplicates from contexts with many events.
        Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]);
        try {
            Cursor cursor = (Cursor) rawQuery;
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                ContextBuilder builder = ContextBuilders.create();
                builder.setBackendName(cursor.getString(1));
                builder.tertiary = PriorityMapper.fromValue(cursor.getInt(2));
                String string = cursor.getString(3);
                // Extras are stored as Base64 text; a null column stays null instead of being
                // decoded.
                builder.secondary = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.build());
            }
            return arrayList;
        } finally {
            // The cursor is closed in finally, so it is released even if a row fails to build.
            rawQuery.close();
        }
    }
    */

    @Override // insets.InsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Padding cases consume the insets so children don't apply them again; margin cases return
        // them unchanged for further dispatch.
        WindowInsetsCompat consumed = WindowInsetsCompat.CONSUMED;
        int i = this.handlerId;
        switch (i) {
            case 0:
                view.setPadding(0, insets.getInsets(1).top, 0, 0);
                return consumed;
            case 6:
                view.setPadding(0, insets.getInsets(1).top, 0, 0);
                return consumed;
            case 8:
                // Type 2 insets set a bottom margin here, while other cases use the top of type 1
                // insets as padding.
                Insets cameraInsets = insets.getInsets(2);
                ViewGroup.MarginLayoutParams cameraLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                cameraLayoutParams.bottomMargin = cameraInsets.bottom;
                view.setLayoutParams(cameraLayoutParams);
                return insets;
            case 12:
                view.setPadding(0, insets.getInsets(1).top, 0, 0);
                return consumed;
            case 13:
                view.setPadding(0, insets.getInsets(1).top, 0, 0);
                return consumed;
            case 14:
                view.setPadding(0, insets.getInsets(1).top, 0, 0);
                return consumed;
            case 15:
                view.setPadding(0, insets.getInsets(1).top, 0, 0);
                return consumed;
            case 16:
                view.setPadding(0, insets.getInsets(1).top, 0, 0);
                return consumed;
            case 17:
                view.setPadding(0, insets.getInsets(1).top, 0, 0);
                return consumed;
            case 24:
                view.setPadding(0, insets.getInsets(1).top, 0, 0);
                return consumed;
            case 25:
                Insets mainInsets = insets.getInsets(2);
                ViewGroup.MarginLayoutParams mainLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                mainLayoutParams.bottomMargin = mainInsets.bottom;
                view.setLayoutParams(mainLayoutParams);
                return insets;
            default:
                view.setPadding(0, insets.getInsets(1).top, 0, 0);
                return consumed;
        }
    }

    // staged (media3 effect's frame processor lookup, a library role):
    /*
    @Override // suppliers.ValueSupplier
    public final Object get() {
        try {
            // Reflection keeps this class optional at compile time; absence becomes an unchecked
            // IllegalStateException.
            return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    */

    // staged (material colour utilities' transfer curves, a library role):
    /*
    @Override // color.DoubleTransform
    public final double transform(double d) {
        switch (this.handlerId) {
            case 18:
                double abs = Math.abs(d);

                double divisor = 0.07739938080495357d;
                // Linear-to-sRGB encoding: below the threshold the value is divided by the linear
                // slope, above it the 1/2.4 power is offset and scaled. Example: 0.5 becomes about
                // 0.735.
                if (abs >= 0.0031308049535603718d) {
                    abs = Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d;
                    divisor = 0.9478672985781991d;
                }
                // copySign mirrors the curve for negative input, so -0.5 becomes about -0.735.
                return Math.copySign(abs / divisor, d);
            case 19:
                double abs2 = Math.abs(d);

                // sRGB-to-linear decoding, the inverse of case 18: 0.04045 is the encoded
                // threshold and 2.4 the exponent.
                if (abs2 >= 0.04045d) {
                    abs2 = Math.pow(0.9478672985781991d * abs2 + 0.05213270142180095d, 2.4d);
                } else {
                    abs2 = abs2 * 0.07739938080495357d;
                }
                return Math.copySign(abs2, d);
            default:
                return d;
        }
    }
    */

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.handlerId) {
            case 1:
                ((ExecutorService) obj).shutdown();
                return;
            case 7:
                Log.e("CameraActivity", "Error! Cloud IP not got!", (Throwable) obj);

                return;
            default:
                Log.e("UpdateFirmware", "Error! Update Firmware!", (Throwable) obj);

                return;
        }
    }

    // staged (media3 extractors' optional decoders, a library role):
    /*
    public final Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Constructor<?> constructor = null;
        int i = this.handlerId;
        switch (i) {
            case 9:
                Method method = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]);
                // Null is returned when the native FLAC library is not available, so callers must
                // handle a missing constructor.
                if (Boolean.TRUE.equals(method.invoke(null, new Object[0]))) {
                    Class<? extends StreamExtractor> asSubclass = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(StreamExtractor.class);
                    Class[] clsArr = new Class[1];
                    clsArr[0] = Integer.TYPE;
                    // The FLAC extractor is built with a single int argument; the MIDI one below
                    // takes none.
                    constructor = asSubclass.getConstructor(clsArr);
                    return constructor;
                }
                return constructor;
            default:
                Class<? extends StreamExtractor> asSubclass2 = Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(StreamExtractor.class);
                Class[] clsArr2 = new Class[0];
                constructor = asSubclass2.getConstructor(clsArr2);
                return constructor;
        }
    }
    */

    @Override // combinators.PairCombiner
    public final Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        List list2 = (List) obj2;
        // A fresh list is returned, so neither input is changed; order is first list then second.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        arrayList.addAll(list2);
        return arrayList;
    }

    // staged (Firebase datatransport's registrar and a play-services task continuation, library roles):
    /*
    @Override // components.ComponentCreator
    public final Object create(ComponentResolver resolver) {
        switch (this.handlerId) {
            case 3:
                return TransportRegistrar.c(resolver);
            case 4:
                return TransportRegistrar.b(resolver);
            default:
                return TransportRegistrar.a(resolver);
        }
    }

    @Override // tasks.TaskMapper
    public final Object map(Task task) {
        switch (this.handlerId) {
            case 27:
                // Case 27 maps any task to 403 and all others to -1, whatever the task's outcome.
                return 403;
            default:
                return -1;
        }
    }
    */
}
