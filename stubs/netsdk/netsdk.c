/*
 * Stand-in for the camera's device SDK (the native side of com.company.NetSDK.INetSDK, the
 * vendor's libraries "dhnetsdk", "dhconfigsdk" and "jninetsdk"): the natives the app calls, acting
 * as a camera on this machine. No network is used: the camera answers searches with itself on
 * 127.0.0.1 and keeps what it is told (its account, Wi-Fi and time-server settings) in memory.
 *
 * The camera on this machine is the one whose serial is in the system property
 * netsdk.camera.serial (default SN9000F01); each serial is a camera of its own, fresh from the
 * factory (no account yet) the first time it is searched for. The Wi-Fi networks it sees are the
 * comma-separated names in netsdk.camera.wlans.
 *
 * Calls: Init, Cleanup, GetLastError, StartSearchDevices, StopSearchDevices, InitDevAccount,
 * InitDevAccountByIP, LoginEx2, Logout, GetDevConfig, SetDevConfig. Every call but Init fails
 * until Init has run, as the SDK's do.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

#define CAMERA_IP "127.0.0.1"
#define CAMERA_PORT 37777
#define MAX_CAMERAS 16
#define MAX_SEARCHES 8

/* config commands of GetDevConfig / SetDevConfig */
#define CMD_NTP_CFG 29
#define CMD_WLAN_CFG 131
#define CMD_WLAN_DEVICE_LIST 136

/* error codes of GetLastError */
#define ERR_NOT_INIT 0x80000001
#define ERR_NO_DEVICE 0x80000002
#define ERR_ALREADY_INITED 0x80000003
#define ERR_PASSWORD 0x80000004
#define ERR_BAD_HANDLE 0x80000005
#define ERR_UNSUPPORTED 0x80000006
#define ERR_BAD_ARGUMENT 0x80000007

typedef struct {
    char serial[48];
    char mac[40];
    int inited;              /* 0 factory state, 1 account set */
    char user[128];
    char pwd[128];
    char mail[64];
    char phone[32];
    int ntp_enable;
    char ntp_host[128];
    int ntp_port;
    int ntp_interval;
    int ntp_zone_minutes;
    int wlan_enable;
    char wlan_ssid[36];
    char wlan_key[128];
    long login;              /* open login handle, 0 when none */
} camera_t;

typedef struct {
    long handle;
    int stopped;
    jobject callback;        /* global ref */
    jclass info_class;       /* global ref */
    char serial[48];
} search_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static JavaVM *vm;
static int sdk_inited;
static int last_error;
static long next_handle = 1000;
static camera_t cameras[MAX_CAMERAS];
static int camera_count;
static search_t searches[MAX_SEARCHES];
static jobject disconnect_callback;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved) {
    vm = jvm;
    return JNI_VERSION_1_6;
}

/* ------------------------------------------------------------------ helpers */

static void set_error(int code) {
    last_error = code;
}

/* value of a Java system property, or def */
static void property(JNIEnv *env, const char *name, const char *def, char *out, size_t size) {
    snprintf(out, size, "%s", def);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, key);
    if (value != NULL) {
        const char *s = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(out, size, "%s", s);
        (*env)->ReleaseStringUTFChars(env, value, s);
    }
}

/* the camera with this serial; made in its factory state the first time */
static camera_t *camera_by_serial(const char *serial) {
    for (int i = 0; i < camera_count; i++) {
        if (strcmp(cameras[i].serial, serial) == 0) return &cameras[i];
    }
    if (camera_count == MAX_CAMERAS) return NULL;
    camera_t *c = &cameras[camera_count];
    memset(c, 0, sizeof(*c));
    snprintf(c->serial, sizeof(c->serial), "%s", serial);
    snprintf(c->mac, sizeof(c->mac), "02:00:00:00:%02x:%02x", (camera_count >> 8) & 0xff, camera_count & 0xff);
    camera_count++;
    return c;
}

static camera_t *camera_by_mac(const char *mac) {
    for (int i = 0; i < camera_count; i++) {
        if (strcasecmp(cameras[i].mac, mac) == 0) return &cameras[i];
    }
    return NULL;
}

static camera_t *camera_by_login(long handle) {
    if (handle == 0) return NULL;
    for (int i = 0; i < camera_count; i++) {
        if (cameras[i].login == handle) return &cameras[i];
    }
    return NULL;
}

/* the camera on this machine (netsdk.camera.serial) */
static camera_t *this_camera(JNIEnv *env) {
    char serial[48];
    property(env, "netsdk.camera.serial", "SN9000F01", serial, sizeof(serial));
    return camera_by_serial(serial);
}

static jfieldID field(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    return (*env)->GetFieldID(env, cls, name, sig);
}

/* zero-padded byte[] field -> C string */
static void get_bytes(JNIEnv *env, jobject obj, const char *name, char *out, size_t size) {
    out[0] = 0;
    jbyteArray arr = (jbyteArray) (*env)->GetObjectField(env, obj, field(env, obj, name, "[B"));
    if (arr == NULL) return;
    jsize len = (*env)->GetArrayLength(env, arr);
    if ((size_t) len >= size) len = (jsize) size - 1;
    (*env)->GetByteArrayRegion(env, arr, 0, len, (jbyte *) out);
    out[len] = 0;
}

/* C string -> zero-padded byte[] field */
static void set_bytes(JNIEnv *env, jobject obj, const char *name, const char *value) {
    jbyteArray arr = (jbyteArray) (*env)->GetObjectField(env, obj, field(env, obj, name, "[B"));
    if (arr == NULL) return;
    jsize len = (*env)->GetArrayLength(env, arr);
    jbyte zeros[256];
    memset(zeros, 0, sizeof(zeros));
    for (jsize at = 0; at < len; at += 256) {
        (*env)->SetByteArrayRegion(env, arr, at, len - at < 256 ? len - at : 256, zeros);
    }
    jsize n = (jsize) strlen(value);
    if (n > len) n = len;
    (*env)->SetByteArrayRegion(env, arr, 0, n, (const jbyte *) value);
}

static int get_int(JNIEnv *env, jobject obj, const char *name) {
    return (*env)->GetIntField(env, obj, field(env, obj, name, "I"));
}

static void set_int(JNIEnv *env, jobject obj, const char *name, int value) {
    (*env)->SetIntField(env, obj, field(env, obj, name, "I"), value);
}

static void set_byte(JNIEnv *env, jobject obj, const char *name, int value) {
    (*env)->SetByteField(env, obj, field(env, obj, name, "B"), (jbyte) value);
}

static int get_byte(JNIEnv *env, jobject obj, const char *name) {
    return (*env)->GetByteField(env, obj, field(env, obj, name, "B"));
}

static int ready(void) {
    if (!sdk_inited) {
        set_error(ERR_NOT_INIT);
        return 0;
    }
    return 1;
}

/* ------------------------------------------------------------------ init */

JNIEXPORT jboolean JNICALL Java_com_company_NetSDK_INetSDK_Init(JNIEnv *env, jclass cls, jobject cb) {
    pthread_mutex_lock(&lock);
    if (disconnect_callback != NULL) (*env)->DeleteGlobalRef(env, disconnect_callback);
    disconnect_callback = cb == NULL ? NULL : (*env)->NewGlobalRef(env, cb);
    sdk_inited = 1;
    set_error(0);
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_company_NetSDK_INetSDK_Cleanup(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_SEARCHES; i++) searches[i].stopped = 1;
    for (int i = 0; i < camera_count; i++) cameras[i].login = 0;
    sdk_inited = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_company_NetSDK_INetSDK_GetLastError(JNIEnv *env, jclass cls) {
    return last_error;
}

/* ------------------------------------------------------------------ search */

/* The camera answers about every half second until the search is stopped (at most a minute). */
static void *search_thread(void *arg) {
    search_t *s = (search_t *) arg;
    JNIEnv *env;
    if ((*vm)->AttachCurrentThread(vm, (void **) &env, NULL) != JNI_OK) return NULL;
    jmethodID ctor = (*env)->GetMethodID(env, s->info_class, "<init>", "()V");
    jclass cb_class = (*env)->GetObjectClass(env, s->callback);
    jmethodID invoke = (*env)->GetMethodID(env, cb_class, "invoke", "(Lcom/company/NetSDK/DEVICE_NET_INFO_EX;)V");
    for (int round = 0; round < 120; round++) {
        usleep(round == 0 ? 100000 : 500000);
        pthread_mutex_lock(&lock);
        int stopped = s->stopped;
        camera_t *c = camera_by_serial(s->serial);
        camera_t cam;
        if (c != NULL) cam = *c;
        pthread_mutex_unlock(&lock);
        if (stopped || c == NULL) break;
        jobject info = (*env)->NewObject(env, s->info_class, ctor);
        set_int(env, info, "iIPVersion", 4);
        set_bytes(env, info, "szIP", CAMERA_IP);
        set_int(env, info, "nPort", CAMERA_PORT);
        set_bytes(env, info, "szSerialNo", cam.serial);
        set_bytes(env, info, "szMac", cam.mac);
        set_bytes(env, info, "szDeviceType", "IPC");
        set_byte(env, info, "byInitStatus", cam.inited ? 2 : 1);
        set_byte(env, info, "byPwdResetWay", 2);
        (*env)->CallVoidMethod(env, s->callback, invoke, info);
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
        (*env)->DeleteLocalRef(env, info);
    }
    pthread_mutex_lock(&lock);
    (*env)->DeleteGlobalRef(env, s->callback);
    (*env)->DeleteGlobalRef(env, s->info_class);
    s->callback = NULL;
    s->handle = 0;
    pthread_mutex_unlock(&lock);
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

JNIEXPORT jlong JNICALL Java_com_company_NetSDK_INetSDK_StartSearchDevices(JNIEnv *env, jclass cls, jobject cb) {
    if (!ready()) return 0;
    if (cb == NULL) {
        set_error(ERR_BAD_ARGUMENT);
        return 0;
    }
    /* found here, on a Java thread, so that the class comes from the app's class loader */
    jclass info_class = (*env)->FindClass(env, "com/company/NetSDK/DEVICE_NET_INFO_EX");
    if (info_class == NULL) return 0;
    char serial[48];
    property(env, "netsdk.camera.serial", "SN9000F01", serial, sizeof(serial));
    pthread_mutex_lock(&lock);
    search_t *s = NULL;
    for (int i = 0; i < MAX_SEARCHES; i++) {
        if (searches[i].handle == 0 && searches[i].callback == NULL) {
            s = &searches[i];
            break;
        }
    }
    if (s == NULL || camera_by_serial(serial) == NULL) {
        pthread_mutex_unlock(&lock);
        set_error(ERR_UNSUPPORTED);
        return 0;
    }
    s->handle = next_handle++;
    s->stopped = 0;
    s->callback = (*env)->NewGlobalRef(env, cb);
    s->info_class = (jclass) (*env)->NewGlobalRef(env, info_class);
    snprintf(s->serial, sizeof(s->serial), "%s", serial);
    long handle = s->handle;
    pthread_t thread;
    pthread_attr_t attr;
    pthread_attr_init(&attr);
    pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
    pthread_create(&thread, &attr, search_thread, s);
    pthread_attr_destroy(&attr);
    pthread_mutex_unlock(&lock);
    set_error(0);
    return handle;
}

JNIEXPORT jboolean JNICALL Java_com_company_NetSDK_INetSDK_StopSearchDevices(JNIEnv *env, jclass cls, jlong handle) {
    if (!ready()) return JNI_FALSE;
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_SEARCHES; i++) {
        if (handle != 0 && searches[i].handle == handle) {
            searches[i].stopped = 1;
            pthread_mutex_unlock(&lock);
            return JNI_TRUE;
        }
    }
    pthread_mutex_unlock(&lock);
    set_error(ERR_BAD_HANDLE);
    return JNI_FALSE;
}

/* ------------------------------------------------------------------ account */

static jboolean init_account(JNIEnv *env, jobject in, const char *ip) {
    if (!ready()) return JNI_FALSE;
    if (in == NULL) {
        set_error(ERR_BAD_ARGUMENT);
        return JNI_FALSE;
    }
    char mac[40], user[128], pwd[128], mail[64], phone[32];
    get_bytes(env, in, "szMac", mac, sizeof(mac));
    get_bytes(env, in, "szUserName", user, sizeof(user));
    get_bytes(env, in, "szPwd", pwd, sizeof(pwd));
    get_bytes(env, in, "szMail", mail, sizeof(mail));
    get_bytes(env, in, "szCellPhone", phone, sizeof(phone));
    int reset_way = get_byte(env, in, "byPwdResetWay");
    pthread_mutex_lock(&lock);
    camera_t *c = camera_by_mac(mac);
    int error = 0;
    if (c == NULL || (ip != NULL && strcmp(ip, CAMERA_IP) != 0)) {
        error = ERR_NO_DEVICE;
    } else if (c->inited) {
        error = ERR_ALREADY_INITED;
    } else if (user[0] == 0 || pwd[0] == 0) {
        error = ERR_BAD_ARGUMENT;
    } else if ((reset_way & 2) ? mail[0] == 0 : ((reset_way & 1) && phone[0] == 0)) {
        /* the way chosen to reset the password needs its contact */
        error = ERR_BAD_ARGUMENT;
    } else {
        snprintf(c->user, sizeof(c->user), "%s", user);
        snprintf(c->pwd, sizeof(c->pwd), "%s", pwd);
        snprintf(c->mail, sizeof(c->mail), "%s", mail);
        snprintf(c->phone, sizeof(c->phone), "%s", phone);
        c->inited = 1;
    }
    pthread_mutex_unlock(&lock);
    set_error(error);
    return error == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_company_NetSDK_INetSDK_InitDevAccount(JNIEnv *env, jclass cls, jobject in, jobject out, jint wait, jstring extra) {
    return init_account(env, in, NULL);
}

JNIEXPORT jboolean JNICALL Java_com_company_NetSDK_INetSDK_InitDevAccountByIP(JNIEnv *env, jclass cls, jobject in, jobject out, jint wait, jstring extra, jstring ip) {
    if (ip == NULL) {
        set_error(ERR_BAD_ARGUMENT);
        return JNI_FALSE;
    }
    const char *s = (*env)->GetStringUTFChars(env, ip, NULL);
    char addr[64];
    snprintf(addr, sizeof(addr), "%s", s);
    (*env)->ReleaseStringUTFChars(env, ip, s);
    return init_account(env, in, addr);
}

/* ------------------------------------------------------------------ login */

JNIEXPORT jlong JNICALL Java_com_company_NetSDK_INetSDK_LoginEx2(JNIEnv *env, jclass cls, jstring ip, jint port, jstring user, jstring pwd,
        jint cap, jobject capParam, jobject deviceInfo, jobject error) {
    if (!ready()) return 0;
    if (ip == NULL || user == NULL || pwd == NULL) {
        set_error(ERR_BAD_ARGUMENT);
        return 0;
    }
    const char *s_ip = (*env)->GetStringUTFChars(env, ip, NULL);
    const char *s_user = (*env)->GetStringUTFChars(env, user, NULL);
    const char *s_pwd = (*env)->GetStringUTFChars(env, pwd, NULL);
    long handle = 0;
    int err = 0;
    char serial[48] = "";
    pthread_mutex_lock(&lock);
    camera_t *c = this_camera(env);
    if (c == NULL || strcmp(s_ip, CAMERA_IP) != 0 || port != CAMERA_PORT) {
        err = ERR_NO_DEVICE;
    } else if (!c->inited || strcmp(c->user, s_user) != 0 || strcmp(c->pwd, s_pwd) != 0) {
        err = ERR_PASSWORD;
    } else {
        c->login = handle = next_handle++;
        snprintf(serial, sizeof(serial), "%s", c->serial);
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, ip, s_ip);
    (*env)->ReleaseStringUTFChars(env, user, s_user);
    (*env)->ReleaseStringUTFChars(env, pwd, s_pwd);
    if (handle != 0 && deviceInfo != NULL) set_bytes(env, deviceInfo, "sSerialNumber", serial);
    set_error(err);
    return handle;
}

JNIEXPORT jboolean JNICALL Java_com_company_NetSDK_INetSDK_Logout(JNIEnv *env, jclass cls, jlong handle) {
    if (!ready()) return JNI_FALSE;
    pthread_mutex_lock(&lock);
    camera_t *c = camera_by_login(handle);
    if (c != NULL) c->login = 0;
    pthread_mutex_unlock(&lock);
    set_error(c == NULL ? ERR_BAD_HANDLE : 0);
    return c == NULL ? JNI_FALSE : JNI_TRUE;
}

/* ------------------------------------------------------------------ config */

JNIEXPORT jboolean JNICALL Java_com_company_NetSDK_INetSDK_GetDevConfig(JNIEnv *env, jclass cls, jlong handle, jint command, jint channel,
        jobjectArray out, jobject returned, jint wait) {
    if (!ready()) return JNI_FALSE;
    if (out == NULL || (*env)->GetArrayLength(env, out) < 1 || (*env)->GetObjectArrayElement(env, out, 0) == NULL) {
        set_error(ERR_BAD_ARGUMENT);
        return JNI_FALSE;
    }
    jobject cfg = (*env)->GetObjectArrayElement(env, out, 0);
    pthread_mutex_lock(&lock);
    camera_t *c = camera_by_login(handle);
    camera_t cam;
    if (c != NULL) cam = *c;
    pthread_mutex_unlock(&lock);
    if (c == NULL) {
        set_error(ERR_BAD_HANDLE);
        return JNI_FALSE;
    }
    if (command == CMD_WLAN_DEVICE_LIST) {
        char wlans[512];
        property(env, "netsdk.camera.wlans", "", wlans, sizeof(wlans));
        jobjectArray list = (jobjectArray) (*env)->GetObjectField(env, cfg,
                field(env, cfg, "lstWlanDev", "[Lcom/company/NetSDK/SDKDEV_WLAN_DEVICE_EX2;"));
        jsize max = list == NULL ? 0 : (*env)->GetArrayLength(env, list);
        int count = 0;
        char *save = NULL;
        for (char *name = strtok_r(wlans, ",", &save); name != NULL && count < max; name = strtok_r(NULL, ",", &save)) {
            if (name[0] == 0) continue;
            jobject dev = (*env)->GetObjectArrayElement(env, list, count);
            if (dev == NULL) break;
            set_bytes(env, dev, "szSSID", name);
            set_int(env, dev, "nRSSIQuality", 80);
            count++;
        }
        set_int(env, cfg, "bWlanDevCount", count);
    } else if (command == CMD_NTP_CFG) {
        set_int(env, cfg, "bEnable", cam.ntp_enable);
        set_bytes(env, cfg, "szHostIp", cam.ntp_host);
        set_int(env, cfg, "nHostPort", cam.ntp_port);
        set_int(env, cfg, "nUpdateInterval", cam.ntp_interval);
        set_int(env, cfg, "nTimeZoneMinutes", cam.ntp_zone_minutes);
    } else if (command == CMD_WLAN_CFG) {
        set_int(env, cfg, "bEnable", cam.wlan_enable);
        set_bytes(env, cfg, "szSSID", cam.wlan_ssid);
        set_bytes(env, cfg, "szKeys", cam.wlan_key);
    } else {
        set_error(ERR_UNSUPPORTED);
        return JNI_FALSE;
    }
    set_error(0);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_company_NetSDK_INetSDK_SetDevConfig(JNIEnv *env, jclass cls, jlong handle, jint command, jint channel,
        jobjectArray in, jint wait) {
    if (!ready()) return JNI_FALSE;
    if (in == NULL || (*env)->GetArrayLength(env, in) < 1 || (*env)->GetObjectArrayElement(env, in, 0) == NULL) {
        set_error(ERR_BAD_ARGUMENT);
        return JNI_FALSE;
    }
    jobject cfg = (*env)->GetObjectArrayElement(env, in, 0);
    int err = 0;
    if (command == CMD_NTP_CFG) {
        char host[128];
        get_bytes(env, cfg, "szHostIp", host, sizeof(host));
        int enable = get_int(env, cfg, "bEnable");
        int port = get_int(env, cfg, "nHostPort");
        int interval = get_int(env, cfg, "nUpdateInterval");
        int zone = get_int(env, cfg, "nTimeZoneMinutes");
        pthread_mutex_lock(&lock);
        camera_t *c = camera_by_login(handle);
        if (c == NULL) {
            err = ERR_BAD_HANDLE;
        } else if (enable && (host[0] == 0 || port <= 0 || port > 65535 || zone < -12 * 60 || zone > 14 * 60)) {
            err = ERR_BAD_ARGUMENT;
        } else {
            c->ntp_enable = enable;
            snprintf(c->ntp_host, sizeof(c->ntp_host), "%s", host);
            c->ntp_port = port;
            c->ntp_interval = interval;
            c->ntp_zone_minutes = zone;
        }
        pthread_mutex_unlock(&lock);
    } else if (command == CMD_WLAN_CFG) {
        char ssid[36], key[128];
        get_bytes(env, cfg, "szSSID", ssid, sizeof(ssid));
        get_bytes(env, cfg, "szKeys", key, sizeof(key));
        int enable = get_int(env, cfg, "bEnable");
        pthread_mutex_lock(&lock);
        camera_t *c = camera_by_login(handle);
        if (c == NULL) {
            err = ERR_BAD_HANDLE;
        } else if (enable && ssid[0] == 0) {
            err = ERR_BAD_ARGUMENT;
        } else {
            c->wlan_enable = enable;
            snprintf(c->wlan_ssid, sizeof(c->wlan_ssid), "%s", ssid);
            snprintf(c->wlan_key, sizeof(c->wlan_key), "%s", key);
        }
        pthread_mutex_unlock(&lock);
    } else {
        err = ERR_UNSUPPORTED;
    }
    set_error(err);
    return err == 0 ? JNI_TRUE : JNI_FALSE;
}
