package app.device;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;

// staged (imports of the library roles):
/*
import app.appset.api.ComponentHolder;

import buffers.InputBuffer;

import chunks.ChunkIterator;

import codec.CodecInfo;
import codec.CodecSession;
import codec.CodecSessionFactory;
*/

import com.company.NetSDK.CB_fDisConnect;
import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_INIT_DEVICE_ACCOUNT;
import com.company.NetSDK.NET_OUT_INIT_DEVICE_ACCOUNT;
// staged (imports of the library roles):
/*
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o4_2;

import config.CodecConfig;

import executor.ExecutorWrapper;

import features.FeatureFlags;

import functions.ObjectFunction;
import functions.ObjectSupplier;

import http.ResponseBuilder;
import http.ResponseData;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.concurrent.Executors;

import media.SampleSource;

import modules.ModuleProvider;

import org.json.JSONException;
import org.json.JSONObject;

import pages.PageEffect;

import playback.DefaultCodecSession;

import reader.DefaultReader;
import reader.ReadMode;
import reader.ReadOptions;
import reader.ReaderFactory;

import resources.ColorUtils;

import sessions.SessionConfig;

import settings.SettingsData;
import settings.SettingsSource;

import streams.Reader2;

import text.TextAppender;

import tracks.ChunkTrackWriter;
import tracks.EventPayload;
import tracks.NoOpTrackWriter;
import tracks.TrackFactory;

import transform.Mapper;

import ui.attrs.StyleableAttributes;

import util.BannerState;

import views.ViewBuilder;
import views.ViewOptions;
*/

/**
 * One class serving many single-method interfaces; the int passed to the constructor selects
 * behaviour where a method switches on it, and most other overrides are fixed no-op or constant
 * answers.
 */
// staged (the library roles' interfaces: media3, OkHttp, Crashlytics, Firebase Analytics, Material):
/*
public final class Dispatcher implements DeviceComponent, ObjectSupplier, ObjectFunction, ReaderFactory, CodecSessionFactory, Mapper,
        ChunkIterator, SampleSource, PageEffect, ModuleProvider, SettingsSource, TrackFactory, CB_fDisConnect {
*/
public final class Dispatcher implements CB_fDisConnect {

    public static Dispatcher instance;
    /**
     * Selects behaviour in readBoolean and toString; every other method ignores it.
     */
    public final int kind;

    public Dispatcher(int i) {
        this.kind = i;
    }

    // staged (library roles):
    /*
    // Joins the messages with single spaces; levels below 3 yield an empty string.
    public static String join(int level, Object... messages) {
        // Stays empty unless level is at least 3, so logError (0) and logWarning (1) always build
        // an empty string and discard it.
        String k = "";
        if (3 <= level) {
            StringBuilder builder = new StringBuilder();
            builder.append("");
            int count = 0;
            for (Object message : messages) {
                // A space goes before every message except the first, so no leading or trailing
                // separator is produced.
                if (++count > 1) {
                    builder.append(" ");
                }
                TextAppender.appendElement(builder, message, null);
            }
            builder.append("");
            k = builder.toString();
        }
        return k;
    }

    public void logError(Object... messages) {
        join(0, Arrays.copyOf(messages, messages.length));
    }
    */

    public void logMessage(String message) {
    }

    // staged (library roles):
    /*
    public void logWarning(Object... messages) {
        join(1, Arrays.copyOf(messages, messages.length));
    }
    */

    /**
     * The string argument is ignored; every instance built this way has kind 5.
     */
    public Dispatcher(String str) {
        this(5);
    }

    // staged (library roles):
    /*
    // Returns a copy of the response without its body.
    public static final ResponseData copyWithoutBody(ResponseData response) {
        // Only rebuilds when a body is present; a null response or one without a body is returned
        // as the same object.
        if ((response != null ? response.body : null) != null) {
            ResponseBuilder builder = response.newBuilder();
            builder.body = null;
            response = builder.build();
        }
        return response;
    }

    public static Dispatcher fromStyle(Context context, int styleResId) {
        // A zero style resource is rejected before any attributes are read.
        BannerState.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, StyleableAttributes.CALENDAR_ITEM);
        // Attribute indexes 0..3 map to left, right, top, bottom in that order, so top is read
        // from index 2 and right from index 1 to match the Rect constructor's order.
        int left = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int top = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int right = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int bottom = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(left, top, right, bottom);
        // These reads and the built view are discarded; only the insets are checked afterwards.
        ColorUtils.getColorStateList(context, obtainStyledAttributes, 4);
        ColorUtils.getColorStateList(context, obtainStyledAttributes, 9);
        ColorUtils.getColorStateList(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        ViewBuilder.create(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new ViewOptions(0)).build();
        // The typed array must be recycled after the last read and before returning; no attribute
        // may be read past this point.
        obtainStyledAttributes.recycle();
        Dispatcher dispatcher = new Dispatcher(23);
        // Each inset must be zero or more; a negative dimension in the style fails here after the
        // array is already recycled.
        BannerState.checkNonNegative(rect.left);
        BannerState.checkNonNegative(rect.top);
        BannerState.checkNonNegative(rect.right);
        BannerState.checkNonNegative(rect.bottom);
        return dispatcher;
    }
    */

    /**
     * Creates a codec by the name given in the codec info of the configuration.
     */
    // staged (library roles):
    /*
    public static MediaCodec createCodec(CodecConfig codecInitializationConfig) throws IOException {
        String str = ((CodecInfo) codecInitializationConfig.codecInfo).name;
        // Trace sections must pair; if createByCodecName throws, endSection is skipped and the
        // section stays open.
        Trace.beginSection("createCodec:" + str);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return createByCodecName;
    }
    */

    public static Dispatcher getInstance() {
        // Lazy creation without locking; two threads racing here can each build an instance.
        if (instance == null) {
            instance = new Dispatcher(27);
        }
        return instance;
    }

    public static boolean initDevAccount(DEVICE_NET_INFO_EX deviceInfo, String username, String password, String phoneorMail) {
        NET_IN_INIT_DEVICE_ACCOUNT input = new NET_IN_INIT_DEVICE_ACCOUNT();
        // Byte arrays are copied by their own length into fixed-size SDK fields; a value longer than
        // its target field makes the call return false. getBytes uses the platform default charset.
        System.arraycopy(deviceInfo.szMac, 0, input.szMac, 0, deviceInfo.szMac.length);
        if (tooLong(username, input.szUserName, "InitDevAccount") || tooLong(password, input.szPwd, "InitDevAccount")) {
            return false;
        }
        System.arraycopy(username.getBytes(), 0, input.szUserName, 0, username.getBytes().length);
        System.arraycopy(password.getBytes(), 0, input.szPwd, 0, password.getBytes().length);
        // Bit 1 of byPwdResetWay picks the contact field: 0 puts the value in szCellPhone, 1 in
        // szMail. For example 0b10 yields 1 and fills szMail; 0b01 yields 0 and fills szCellPhone.
        int i = (deviceInfo.byPwdResetWay >> 1) & 1;
        if (i == 0) {
            if (tooLong(phoneorMail, input.szCellPhone, "InitDevAccount")) {
                return false;
            }
            System.arraycopy(phoneorMail.getBytes(), 0, input.szCellPhone, 0, phoneorMail.getBytes().length);
        } else if (i == 1) {
            if (tooLong(phoneorMail, input.szMail, "InitDevAccount")) {
                return false;
            }
            System.arraycopy(phoneorMail.getBytes(), 0, input.szMail, 0, phoneorMail.getBytes().length);
        }
        input.byPwdResetWay = deviceInfo.byPwdResetWay;

        // Waits up to 5000 ms for the device.
        boolean result = INetSDK.InitDevAccount(input, new NET_OUT_INIT_DEVICE_ACCOUNT(), 5000, null);
        if (result) {
            Log.e("InitDevAccountModule", "InitDevAccount Succeed!");
        } else {
            Log.e("InitDevAccountModule", "InitDevAccount Failed!" + INetSDK.GetLastError());
        }
        return result;
    }

    /** Whether the value's bytes overflow its fixed-size SDK field; the failed call is logged. */
    private static boolean tooLong(String value, byte[] field, String call) {
        if (value.getBytes().length <= field.length) {
            return false;
        }
        Log.e("InitDevAccountModule", call + " Failed! Value too long");
        return true;
    }

    public static boolean initDevAccountByIp(DEVICE_NET_INFO_EX deviceInfo, String username, String password, String phoneorMail) {
        NET_IN_INIT_DEVICE_ACCOUNT input = new NET_IN_INIT_DEVICE_ACCOUNT();
        System.arraycopy(deviceInfo.szMac, 0, input.szMac, 0, deviceInfo.szMac.length);
        if (tooLong(username, input.szUserName, "InitDevAccountByIP") || tooLong(password, input.szPwd, "InitDevAccountByIP")) {
            return false;
        }
        System.arraycopy(username.getBytes(), 0, input.szUserName, 0, username.getBytes().length);
        System.arraycopy(password.getBytes(), 0, input.szPwd, 0, password.getBytes().length);
        // Same bit selection as initDevAccount: bit 1 chooses phone (0) or mail (1).
        int i = (deviceInfo.byPwdResetWay >> 1) & 1;
        if (i == 0) {
            if (tooLong(phoneorMail, input.szCellPhone, "InitDevAccountByIP")) {
                return false;
            }
            System.arraycopy(phoneorMail.getBytes(), 0, input.szCellPhone, 0, phoneorMail.getBytes().length);
        } else if (i == 1) {
            if (tooLong(phoneorMail, input.szMail, "InitDevAccountByIP")) {
                return false;
            }
            System.arraycopy(phoneorMail.getBytes(), 0, input.szMail, 0, phoneorMail.getBytes().length);
        }
        input.byPwdResetWay = deviceInfo.byPwdResetWay;
        // szIP is a fixed-size buffer; trim removes trailing padding before the address is handed
        // to the SDK.
        boolean result = INetSDK.InitDevAccountByIP(input, new NET_OUT_INIT_DEVICE_ACCOUNT(), 5000, null, new String(deviceInfo.szIP).trim());
        if (result) {
            Log.e("InitDevAccountModule", "InitDevAccountByIP Succeed!");
        } else {
            Log.e("InitDevAccountModule", "InitDevAccountByIP Failed!");
        }
        return result;
    }

    /**
     * Returns false for hop-by-hop header names, compared case-insensitively, and true for
     * everything else including unknown names.
     */
    public static boolean isEndToEndHeader(String str) {
        return !"Connection".equalsIgnoreCase(str) &&
                !"Keep-Alive".equalsIgnoreCase(str) &&
                !"Proxy-Authenticate".equalsIgnoreCase(str) &&
                !"Proxy-Authorization".equalsIgnoreCase(str) &&
                !"TE".equalsIgnoreCase(str) &&
                !"Trailers".equalsIgnoreCase(str) &&
                !"Transfer-Encoding".equalsIgnoreCase(str) &&
                !"Upgrade".equalsIgnoreCase(str);
    }

    // staged (library roles):
    /*
    @Override
    public void onValue(int i, Serializable serializable) {
    }

    @Override
    public boolean matches(Object obj) {
        // Throws a NullPointerException on every call.
        throw null;
    }

    @Override
    public Object readBoolean() {
        // Kinds 0 to 3 each read their own flag; any other kind falls through to the default pair.
        switch (kind) {
            case 0: {
                // Each branch fetches one holder before reading its flag; the fetched value is
                // unused.
                m4_2.b.get();
                return (Boolean) o4_2.a.a();
            }
            case 1: {
                l3_2.b.get();
                return (Boolean) n3_2.a.a();
            }
            case 2: {
                f3_2.b.get();
                return (Boolean) h3_2.b.a();
            }
            case 3: {
                h4_2.b.get();
                return (Boolean) j4_2.e.a();
            }
            default: {
                J3_2.b.get();
                return (Boolean) L3_2.b.a();
            }
        }
    }

    @Override
    public void onEvent(EventPayload payload) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public Object apply(Object obj) {
        return obj;
    }

    @Override
    public ChunkTrackWriter createWriter(int channel, int byteCount) {
        // Every channel and size gets a writer that discards its data.
        return new NoOpTrackWriter();
    }

    @Override
    public Reader2 createEmptyReader() {
        return new DefaultReader(ReadMode.DEFAULT, null);
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public int seekTo(long timeUs) {
        return 0;
    }

    @Override
    public CodecSession createCodecSession(CodecConfig codecConfig) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(codecConfig);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) codecConfig.surface;
            // Without an output surface, the codec is configured detached where the platform allows it.
            int flags = surface == null && ((CodecInfo) codecConfig.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            mediaCodec.configure((MediaFormat) codecConfig.mediaFormat, surface, (MediaCrypto) codecConfig.crypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new DefaultCodecSession(mediaCodec, (ComponentHolder) codecConfig.componentHolder);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public Reader2 createReader(ReadMode highestTransversal, ReadOptions readOptions) {
        return new DefaultReader(highestTransversal, readOptions);
    }

    @Override
    public SettingsData parseSettings(CameraPresetFragment buildInstanceIdentifier, JSONObject jSONObject) throws JSONException {
        // The version is read but not used.
        jSONObject.optInt("settings_version", 0);
        int optInt = jSONObject.optInt("cache_duration", 3600);
        double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int optInt2 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionConfig sessionConfig;
        if (jSONObject.has("session")) {
            sessionConfig = new SessionConfig(jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8));
        } else {
            // With no session object the default of 8 applies.
            sessionConfig = new SessionConfig(new JSONObject().optInt("max_custom_exception_events", 8));
        }
        // features is required; getJSONObject throws JSONException when it is absent.
        JSONObject jSONObject2 = jSONObject.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(
                jSONObject2.optBoolean("collect_reports", true),
                jSONObject2.optBoolean("collect_anrs", false),
                jSONObject2.optBoolean("collect_build_ids", false));
        return new SettingsData(
                jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : (((long) optInt) * 1000) + System.currentTimeMillis(),
                sessionConfig, featureFlags, optDouble, optDouble2, optInt2);
    }

    @Override
    public void applyFade(View view, float position) {
        // Alpha is sqrt(1 - |position|): 0 gives 1, ±0.75 gives 0.5, ±1 gives 0. Positions beyond
        // ±1 make the root NaN.
        view.setAlpha((float) Math.sqrt((double) (1.0f - Math.abs(position))));
    }

    @Override
    public long readLong() {
        throw new NoSuchElementException();
    }

    @Override
    public Object get() {
        // Every call creates a new single-thread executor; the caller owns shutting it down.
        return new ExecutorWrapper(3, Executors.newSingleThreadExecutor());
    }

    @Override
    public int readData(H1_2 source, InputBuffer buffer, int whence) {
        // Marks the buffer end of stream and returns -4, so any read sees only the end of input.
        buffer.flags = 4;
        return -4;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
    */

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    // staged (library roles):
    /*
    @Override
    public long readPosition() {
        throw new NoSuchElementException();
    }
    */

    @Override
    public void invoke(long j, String str, int i) {
        // Logs the disconnect only; no reconnection is attempted here.
        Log.e("NetSDKLib", "Device " + str + " is disConnected!");
    }
}
