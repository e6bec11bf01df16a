package ru.sytator.mobile.sytator.api;

import Ba.T_2;

import Da.c_2;

import G5.u_2;

import J3.a_2;

import android.util.Log;

import ca.A_2;
import ca.D_2;
import ca.F_2;
import ca.v_2;
import ca.w_2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import n7.e_2;

import okhttp3.OkHttpClient;

import qa.b_2;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import u6.l_2;

public class CameraControlRetrofitService {
    private static final String TCP = "tcp";
    private static final String SV2 = "streamv2";

    public static class CameraData {
        public String url;
        public String login;
        public String pass;
        public String serial;
    }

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
        try {
            String str = cameraUrl.substring(0, pos1);
            String[] loginPassword = str.split(":");
            if (loginPassword.length > 1) {
                cameraLogin = loginPassword[0];
                cameraPass = loginPassword[1];
            }

            //serial
            int pos2 = cameraUrl.indexOf("/");
            int pos3 = cameraUrl.indexOf("/", pos2 + 1);
            str = cameraUrl.substring(pos1 + 1, pos2);
            if (pos3 < 0)
                cameraSerial = cameraUrl.substring(pos2 + 1);
            else
                cameraSerial = cameraUrl.substring(pos2 + 1, pos3);

            //ip
            String[] ip = str.split(":");

            String formatStr = "http://%s/streamv2/%s/cgi-bin/";
            if(android)
                formatStr = "http://%s/tcp/%s/cgi-bin/";
            String newCameraUrl = String.format(Locale.getDefault(),
                    formatStr,
                    ip[0], //ip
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

    private static OkHttpClient buildDigestAuthClient(String login, String pass, final String timestamp, final String signature) {
        A_2 httpClient = new A_2();
        httpClient.a(120, TimeUnit.SECONDS);
        httpClient.b(120, TimeUnit.SECONDS);
        httpClient.c(120, TimeUnit.SECONDS);

        final e_2 authMan = new e_2();
        authMan.a = login;
        authMan.b = pass;
        final a_2 digestAuthenticator = new a_2(authMan);

        final ConcurrentHashMap authCache = new ConcurrentHashMap<>();

        b_2 retryIntercept = new b_2();
        retryIntercept.a = 4;
        httpClient.c.add(retryIntercept);

        I3.a_2 cacheImpl = new I3.a_2(authCache);
        httpClient.c.add(cacheImpl);

        k8.a_2 codecWrapper = new k8.a_2(digestAuthenticator, 7, authCache);
        httpClient.g = codecWrapper;

        // Adds the proxy timestamp and signature headers to every request
        w_2 signatureImpl = new w_2() {
            @Override
            public F_2 intercept(v_2 chain) throws IOException {
                ha.e_2 oAuthInterceptor = (ha.e_2) chain;
                u_2 original = oAuthInterceptor.f;
                T_2 authToken = original.v();
                authToken.p("tri-stamp", timestamp);
                authToken.p("tri-signature", signature);
                authToken.q((String) original.d, (D_2) original.f);
                return oAuthInterceptor.b(authToken.m());
            }
        };
        httpClient.c.add(signatureImpl);

        return new OkHttpClient(httpClient);
    }

    public static CameraControlAPI getApi(String cameraUrl) {
        boolean isAndroid = true;
        CameraData cameraData = getCameraData(cameraUrl, isAndroid);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signature = sytatorProxyAuthHash(cameraData.serial, cameraData.login, cameraData.pass, timestamp);

        RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.createWithScheduler(a9.e_2.b);

        T_2 retrofit = new T_2(0);
        retrofit.k(cameraData.url);
        OkHttpClient okHttpClient = buildDigestAuthClient(cameraData.login, cameraData.pass, timestamp, signature);
        Objects.requireNonNull(okHttpClient, "client == null");
        retrofit.c = okHttpClient;

        ArrayList converterFactories = (ArrayList) retrofit.e;
        c_2 callAdapterFactory = new c_2();
        converterFactories.add(callAdapterFactory);

        l_2 builder1 = new l_2();
        converterFactories.add(new Ca.a_2(builder1));
        retrofit.i(rxAdapter);

        return (CameraControlAPI) retrofit.l().b(CameraControlAPI.class);
    }

    public static CameraControlAPI getApiSV2(String cameraUrl) {
        boolean isAndroid = false;
        CameraData cameraData = getCameraData(cameraUrl, isAndroid);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signature = sytatorProxyAuthHash(cameraData.serial, cameraData.login, cameraData.pass, timestamp);

        RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.createWithScheduler(a9.e_2.b);

        T_2 retrofit = new T_2(0);
        retrofit.k(cameraData.url);
        OkHttpClient okHttpClient = buildDigestAuthClient(cameraData.login, cameraData.pass, timestamp, signature);
        Objects.requireNonNull(okHttpClient, "client == null");
        retrofit.c = okHttpClient;

        ArrayList converterFactories = (ArrayList) retrofit.e;
        c_2 callAdapterFactory = new c_2();
        converterFactories.add(callAdapterFactory);

        l_2 builder1 = new l_2();
        converterFactories.add(new Ca.a_2(builder1));
        retrofit.i(rxAdapter);

        return (CameraControlAPI) retrofit.l().b(CameraControlAPI.class);
    }
}
