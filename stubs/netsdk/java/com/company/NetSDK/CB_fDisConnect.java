package com.company.NetSDK;

/**
 * Stand-in for the device SDK's disconnect callback given to {@link INetSDK#Init}: a login handle,
 * the device's address and port.
 */
public interface CB_fDisConnect {
    void invoke(long lLoginID, String pchDVRIP, int nDVRPort);
}
