/*
 * Stand-in for the device SDK's own libraries "dhnetsdk" and "dhconfigsdk", which INetSDK loads
 * before its JNI library "jninetsdk": everything the app calls lives in netsdk.c (jninetsdk), so
 * these two are empty libraries that only have to load.
 */
int netsdk_vendor_library_loaded = 1;
