/*
 * Picks one platform typeface implementation by SDK level when the class loads, then turns font
 * family entries into typefaces and keeps each non-null result in a shared LRU map. Provider
 * entries try a named system font first, then the request cache, then either a blocking fetch (on
 * the calling thread, or on an executor with a timeout) or an asynchronous fetch whose replies are
 * queued per key, so that concurrent callers share one task. File-based entries go straight to the
 * chosen implementation. Results for the optional callback reach the main looper.
 */
package app.ui.util;

import net.BiometricPromptConfig;

import app.device.DispatchRunnable;

import widget.LruMap;

import stream.QueueDrainTask;

import anim.HideAndRemoveAction;

import compare.IntComparisons;

import codec.CodecWrapper;
import collection.SimpleMap;
import dispatch.ResultRunnable;
import fonts.FontReply;
import fonts.FontRequests;
import fonts.FontResult;
import fonts.FontTask;
import res.FilesFontEntry;
import res.FontCallback;
import res.FontFamilyEntry;
import res.ProviderFontEntry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceLoader {

    public static final LruMap fontCache;
    public static IntComparisons impl;

    /**
     * Parts run in the order package-text-weight-id-style; for example package "pkg", text "sans",
     * weight 400, id 7 and style 0 give "pkg-sans-400-7-0".
     */
    public static String createCacheKey(Resources r, int id, String text, int weight, int style) {
        return new StringBuilder(r.getResourcePackageName(id)).append('-').append(text).append('-').append(weight).append('-').append(id).append('-').append(style).toString();
    }

    static {
        int i = Build.VERSION.SDK_INT;
        // Checks go from the newest level down, so each device gets the highest implementation its
        // SDK allows.
        if (i >= 29) {
            impl = new TypefaceApi29Impl();
        } else if (i >= 28) {
            impl = new TypefaceApi28Impl();
        } else if (i >= 26) {
            impl = new TypefaceApi26Impl();
        } else {
            Method addFontMethod = TypefaceApi24Impl.addFontMethod;
            if (addFontMethod == null) {
                Log.w("TypefaceCompatApi24Impl", "Unable to collect necessary private methods.Fallback to legacy implementation.");
            }
            // Below API 26, the API 24 implementation is used only if reflection found its addFont
            // method; otherwise the base implementation is used.
            impl = addFontMethod != null ? new TypefaceApi24Impl() : new TypefaceBaseImpl();
        }
        // Built with 16 and shared by every call through fontCache; loadTypeface writes to it only
        // after a non-null result.
        LruMap cache = new LruMap(16);
        fontCache = cache;
    }

    /**
     * Resolves a font family entry to a typeface: a named system font first, then the cache,
     * then a blocking or asynchronous provider request; file-based families go to the platform implementation.
     */
    public static Typeface loadTypeface(Context context, FontFamilyEntry fontInfo, Resources resources, int resourceId, String fontFamilyName, int fontFamilyVersion, int fontFamilyVersion2, FontCallback resourceId3, boolean textSize) {
        int resourceId2 = 0;
        Typeface typeface = null;
        if (fontInfo instanceof ProviderFontEntry) {
            ProviderFontEntry res = (ProviderFontEntry) fontInfo;
            String dataOffset2 = res.systemFontFamilyName;
            if (dataOffset2 != null && !dataOffset2.isEmpty()) {
                typeface = Typeface.create(dataOffset2, 0);
                Typeface typeface2 = Typeface.create(Typeface.DEFAULT, 0);
                // A result equal to the default typeface is treated as not found, so the code
                // falls through to the provider request.
                if (typeface == null || typeface.equals(typeface2)) {
                    typeface = null;
                }
                if (typeface != null) {
                    if (resourceId3 != null) {
                        new Handler(Looper.getMainLooper()).post(new HideAndRemoveAction(resourceId3, 29, typeface));
                    }
                    // Returns before the fontCache write at the end, so named system fonts are
                    // never stored there.
                    return typeface;
                }
            }
            // resourceId2 set to 1 selects the blocking path. When textSize is true, blocking
            // needs fetchStrategy 0; when it is false, blocking happens only when there is no
            // callback to notify.
            if (textSize) {
                resourceId2 = 0;
                if (res.fetchStrategy == 0) {
                    resourceId2 = 1;
                }
            } else {
                if (resourceId3 == null) {
                    resourceId2 = 1;
                }
            }
            // A timeout of -1 means the blocking fetch runs on the calling thread with no time
            // limit; that is always the case when textSize is false.
            int timeout = textSize ? res.timeout : -1;
            Handler handler = new Handler(Looper.getMainLooper());
            // Kind 0 has no case in the int constructor, so payload starts null and holds only the
            // callback assigned next, which may itself be null.
            ContentWrapper callbackWrapper = new ContentWrapper(0);
            callbackWrapper.payload = resourceId3;
            CodecWrapper codecWrapper = new CodecWrapper(callbackWrapper, 19, handler);
            BiometricPromptConfig request = res.request;
            if (resourceId2 != 0) {
                LruMap lruMapRoom = FontRequests.cache;
                // The request key joins identifier and style; for example identifier "abc" with
                // style 2 gives "abc-2".
                String sb = new StringBuilder((String) request.identifier).append("-").append(fontFamilyVersion2).toString();
                Typeface cached = (Typeface) FontRequests.cache.get(sb);
                if (cached != null) {
                    // Even a cache hit is reported through the handler, so callbacks always run on
                    // the main looper.
                    handler.post(new QueueDrainTask(8, callbackWrapper, cached, false));
                    typeface = cached;
                } else if (timeout == -1) {
                    FontResult result = FontRequests.requestFont(sb, context, request, fontFamilyVersion2);
                    codecWrapper.deliverResult(result);
                    typeface = result.typeface;
                } else {
                    FontTask callable = new FontTask(sb, context, request, fontFamilyVersion2, 0);
                    try {
                        Future future = FontRequests.executor.submit(callable);
                        long timeoutMillis = timeout;
                        Object value = null;
                        try {
                            try {
                                // Waits at most timeout milliseconds; a TimeoutException becomes
                                // an InterruptedException("timeout") and takes the same catch path
                                // as a real interrupt.
                                value = future.get(timeoutMillis, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException executionError) {
                                // Failures inside the task leave as a RuntimeException, which this
                                // method does not catch.
                                throw new RuntimeException(executionError);
                            } catch (InterruptedException interrupted) {
                                throw interrupted;
                            }
                        } catch (TimeoutException timeoutError) {
                            throw new InterruptedException("timeout");
                        }
                        FontResult fontFamilyResultStatus = (FontResult) value;
                        codecWrapper.deliverResult(fontFamilyResultStatus);
                        typeface = fontFamilyResultStatus.typeface;
                    } catch (InterruptedException e) {
                        ((Handler) codecWrapper.handler).post(new ResultRunnable((ContentWrapper) codecWrapper.callback, -3, 1));
                    }
                }
            } else {
                LruMap lruMapRoom = FontRequests.cache;
                String sb = new StringBuilder((String) request.identifier).append("-").append(fontFamilyVersion2).toString();
                Typeface cached = (Typeface) FontRequests.cache.get(sb);
                if (cached != null) {
                    handler.post(new QueueDrainTask(8, callbackWrapper, cached, false));
                    typeface = cached;
                } else {
                    // Asynchronous path: the reply wraps codecWrapper so that the shared task can
                    // deliver to every waiting caller.
                    FontReply reply = new FontReply(0, codecWrapper);
                    // The lock keeps the check and the insert on the pending map atomic, so only
                    // the first caller for a key starts a FontTask.
                    synchronized (FontRequests.lock) {
                        SimpleMap pendingReplies = FontRequests.pending;
                        ArrayList pending = (ArrayList) pendingReplies.get(sb);
                        if (pending != null) {
                            // A request for this font is already running; wait for its result.
                            pending.add(reply);
                            // The method returns null here; the typeface arrives later through the
                            // callback, and nothing is cached in fontCache.
                            typeface = null;
                        } else {
                            ArrayList newList = new ArrayList();
                            newList.add(reply);
                            pendingReplies.put(sb, newList);
                            FontTask callable2 = new FontTask(sb, context, request, fontFamilyVersion2, 1);
                            ThreadPoolExecutor threadPoolExecutor = FontRequests.executor;
                            FontReply completion = new FontReply(1, sb);
                            // The completion is delivered on the caller's looper if the thread has
                            // one, and on the main looper otherwise.
                            Handler handler2 = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                            DispatchRunnable runnable = new DispatchRunnable(11);
                            runnable.data = callable2;
                            runnable.arg = completion;
                            runnable.target = handler2;
                            threadPoolExecutor.execute(runnable);
                            typeface = null;
                        }
                    }
                }
            }
        } else {
            // File-based families skip the fontCache lookup and always build a new typeface.
            Typeface mCTypeface = impl.createFromFontFamily(context, (FilesFontEntry) fontInfo, resources, fontFamilyVersion2);
            if (resourceId3 != null) {
                if (mCTypeface != null) {
                    new Handler(Looper.getMainLooper()).post(new HideAndRemoveAction(resourceId3, 29, mCTypeface));
                } else {
                    // Failure is reported at once on the calling thread, while success is posted
                    // to the main looper.
                    resourceId3.onFailed(-3);
                }
            }
            typeface = mCTypeface;
        }
        // Stores by resource id, family name, weight and style; a null result leaves the cache
        // unchanged.
        if (typeface != null) {
            fontCache.put(createCacheKey(resources, resourceId, fontFamilyName, fontFamilyVersion, fontFamilyVersion2), typeface);
        }
        return typeface;
    }
}
