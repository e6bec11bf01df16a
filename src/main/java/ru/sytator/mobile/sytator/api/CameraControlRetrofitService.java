/*
 * Builds CameraControlAPI instances that reach a camera through a relay, starting from an
 * rtsp-style camera URL that carries login, password, host and serial. getApi and getApiSV2 first
 * parse the URL with getCameraData. They then sign the serial, the credentials and the current
 * Unix time with sytatorProxyAuthHash. Finally they pass credentials and signature to
 * buildDigestAuthClient, whose OkHttp client answers digest challenges and stamps every request
 * with the timestamp and signature headers. A URL that can't be parsed, or that has no
 * credentials, yields an API whose every call fails instead of a null. Each call builds a fresh
 * client and auth cache.
 */
package ru.sytator.mobile.sytator.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.burgstaller.okhttp.AuthenticationCacheInterceptor;
import com.burgstaller.okhttp.CachingAuthenticatorDecorator;
import com.burgstaller.okhttp.digest.CachingAuthenticator;
import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import ru.sytator.mobile.sytator.ClientBuildConfig;

public class CameraControlRetrofitService {
    private static final String TCP = "tcp";
    private static final String SV2 = "streamv2";

    /**
     * Holds the parts that getCameraData parses out of a camera URL. url is the relay base URL
     * ending in cgi-bin/; login and pass stay null when the URL has no login:pass before the @.
     */
    public static class CameraData {
        public String url;
        public String login;
        public String pass;
        public String serial;
    }

    /**
     * Writes two lowercase hex digits per byte. Formatter treats a negative byte as unsigned, so
     * (byte) -1 gives ff, and a 64-byte SHA-512 digest gives 128 characters.
     */
    private static String byteArrayToHex(byte[] a) {
        StringBuilder sb = new StringBuilder(a.length * 2);
        for(byte b: a)
            sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static CameraData getCameraData(String cameraDeviceURL, boolean android){
        if(cameraDeviceURL == null || cameraDeviceURL.isEmpty())
            return null;

        String cameraUrl = null;
        String cameraLogin = null;
        String cameraPass = null;
        String cameraSerial = null;

        cameraUrl = cameraDeviceURL;

        if(cameraUrl.contains("rtsp://"))
            cameraUrl = cameraUrl.replace("rtsp://", "");

        //login
        int pos1 = cameraUrl.indexOf("@");
        // A URL without @ makes pos1 equal -1, and one without / makes pos2 equal -1. The
        // substring calls then throw, and the catch returns null.
        try {
            String str = cameraUrl.substring(0, pos1);
            String[] loginPassword = str.split(":");
            // With no colon before the @, login and pass both remain null, which getApi and
            // getApiSV2 treat as an invalid URL.
            if (loginPassword.length > 1) {
                cameraLogin = loginPassword[0];
                cameraPass = loginPassword[1];
            }

            //serial
            int pos2 = cameraUrl.indexOf("/");
            int pos3 = cameraUrl.indexOf("/", pos2 + 1);
            str = cameraUrl.substring(pos1 + 1, pos2);
            // Without a second slash the serial runs to the end of the string; otherwise it stops
            // at that slash, so any later path segments are ignored.
            if (pos3 < 0)
                cameraSerial = cameraUrl.substring(pos2 + 1);
            else
                cameraSerial = cameraUrl.substring(pos2 + 1, pos3);

            //ip
            String[] ip = str.split(":");

            String formatStr = "http://%s/streamv2/%s/cgi-bin/";
            if(android)
                formatStr = "http://%s/tcp/%s/cgi-bin/";
            // When CAMERA_RELAY_HOST is set it replaces the camera host, so cameras are told apart
            // only by the serial in the path. The trailing slash is what lets Retrofit accept the
            // result as a base URL.
            String newCameraUrl = String.format(Locale.getDefault(),
                    formatStr,
                    ClientBuildConfig.CAMERA_RELAY_HOST != null ? ClientBuildConfig.CAMERA_RELAY_HOST : ip[0], //ip
                    cameraSerial
            );

            CameraData cameraData = new CameraData();
            cameraData.url = newCameraUrl;
            cameraData.serial = cameraSerial;
            cameraData.login = cameraLogin;
            cameraData.pass = cameraPass;

            return cameraData;
        } catch (Exception ignore){ return null; }
    }

    /**
     * Hashes with SHA-512 the constant prefix, serial, login, password and timestamp, in that
     * order, as UTF-8 with no separators, so changing any input or the order changes the
     * signature. Returns lowercase hex, or null when the algorithm is unavailable.
     */
    private static String sytatorProxyAuthHash(String serial, String login, String pass, String timestamp) {
        String result = null;
        byte[] digest = null;
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-512");
            md.update("<PROXY_AUTH_SALT>".getBytes(StandardCharsets.UTF_8));
            md.update(serial.getBytes(StandardCharsets.UTF_8));
            md.update(login.getBytes(StandardCharsets.UTF_8));
            md.update(pass.getBytes(StandardCharsets.UTF_8));
            md.update(timestamp.getBytes(StandardCharsets.UTF_8));
            digest = md.digest();
            result = byteArrayToHex(digest);

        } catch (NoSuchAlgorithmException ex) {
            Log.e("CameraControlRetrofit","Error sytatorProxyAuthHash", ex);
        }

        return result;
    }

    /**
     * Each client gets its own credentials and auth cache, and each connect, read or write phase
     * may wait up to 120 seconds before the call fails with a timeout.
     */
    private static OkHttpClient buildDigestAuthClient(String login, String pass, final String timestamp, final String signature) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(120, TimeUnit.SECONDS);
        httpClient.readTimeout(120, TimeUnit.SECONDS);
        httpClient.writeTimeout(120, TimeUnit.SECONDS);

        final Credentials authMan = new Credentials(login, pass);
        final DigestAuthenticator digestAuthenticator = new DigestAuthenticator(authMan);

        // This map is shared by the interceptor and the authenticator below. The authenticator
        // answers a 401 digest challenge and stores the result here, and the interceptor reads it
        // to authorize later requests up front.
        final ConcurrentHashMap<String, CachingAuthenticator> authCache = new ConcurrentHashMap<>();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and bodies of both requests and replies. Because it is the first
        // interceptor added, it sees each request before the signature headers are put on.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(loggingInterceptor);

        AuthenticationCacheInterceptor authCacheInterceptor = new AuthenticationCacheInterceptor(authCache);
        httpClient.addInterceptor(authCacheInterceptor);

        CachingAuthenticatorDecorator cachingAuthenticator = new CachingAuthenticatorDecorator(digestAuthenticator, authCache);
        httpClient.authenticator(cachingAuthenticator);

        // Adds the proxy timestamp and signature headers to every request
        Interceptor signatureInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                // header() replaces any existing header of the same name, so these two values are
                // the ones sent.
                requestBuilder.header("tri-stamp", timestamp);
                requestBuilder.header("tri-signature", signature);
                requestBuilder.method(original.method(), original.body());
                return chain.proceed(requestBuilder.build());
            }
        };
        httpClient.addInterceptor(signatureInterceptor);

        return httpClient.build();
    }

    /** For a camera URL without "login:pass@": every request fails, as the callers' error handlers expect. */
    private static CameraControlAPI invalidUrlApi() {
        // The interceptor throws before any connection is made, so localhost is never contacted.
        // Retrofit reports the IOException to onFailure, or to onError for Observable methods.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("Invalid camera URL");
        }).build();
        return new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build().create(CameraControlAPI.class);
    }

    /**
     * Builds an API on the tcp path of the relay. It returns a failing API rather than null when
     * the URL can't be parsed or has no credentials.
     */
    public static CameraControlAPI getApi(String cameraUrl) {
        boolean isAndroid = true;
        CameraData cameraData = getCameraData(cameraUrl, isAndroid);
        if (cameraData == null || cameraData.login == null || cameraData.pass == null)
            return invalidUrlApi();
        // Unix time in seconds: for example, 1700000000123 ms becomes 1700000000. It is fixed
        // here, so the returned API sends this stamp and its signature for as long as it is used.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signature = sytatorProxyAuthHash(cameraData.serial, cameraData.login, cameraData.pass, timestamp);

        // Observable methods are subscribed on the io scheduler, so their requests don't run on
        // the subscribing thread.
        RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(cameraData.url);
        OkHttpClient okHttpClient = buildDigestAuthClient(cameraData.login, cameraData.pass, timestamp, signature);
        Objects.requireNonNull(okHttpClient, "client == null");
        retrofit.client(okHttpClient);
        // Retrofit answers on the main thread of Android; the same executor keeps it so on the JVM host
        retrofit.callbackExecutor(new Handler(Looper.getMainLooper())::post);

        // Registered before Gson because Retrofit uses the first factory that accepts a type.
        // String results are therefore read as raw text, and any other type falls through to Gson.
        ScalarsConverterFactory scalarsConverterFactory = ScalarsConverterFactory.create();
        retrofit.addConverterFactory(scalarsConverterFactory);

        Gson gson = new Gson();
        retrofit.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit.addCallAdapterFactory(rxAdapter);

        return retrofit.build().create(CameraControlAPI.class);
    }

    /**
     * Same as getApi, except that isAndroid is false, so the base URL uses the streamv2 path
     * segment instead of tcp.
     */
    public static CameraControlAPI getApiSV2(String cameraUrl) {
        boolean isAndroid = false;
        CameraData cameraData = getCameraData(cameraUrl, isAndroid);
        if (cameraData == null || cameraData.login == null || cameraData.pass == null)
            return invalidUrlApi();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signature = sytatorProxyAuthHash(cameraData.serial, cameraData.login, cameraData.pass, timestamp);

        RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(cameraData.url);
        OkHttpClient okHttpClient = buildDigestAuthClient(cameraData.login, cameraData.pass, timestamp, signature);
        Objects.requireNonNull(okHttpClient, "client == null");
        retrofit.client(okHttpClient);
        // Retrofit answers on the main thread of Android; the same executor keeps it so on the JVM host
        retrofit.callbackExecutor(new Handler(Looper.getMainLooper())::post);

        ScalarsConverterFactory scalarsConverterFactory = ScalarsConverterFactory.create();
        retrofit.addConverterFactory(scalarsConverterFactory);

        Gson gson = new Gson();
        retrofit.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit.addCallAdapterFactory(rxAdapter);

        return retrofit.build().create(CameraControlAPI.class);
    }
}
