/*
 * Holds three boolean capability flags and a list of target-mode codes, all reset to empty values
 * by the constructor.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ANTIFILLLIGHTOVEREXPOSURE implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean bSupportedPlateLinktoVehicle;
    public boolean bSupportedFaceLinktoHuman;
    public boolean bNotConflitBacklight;

    /**
     * Fixed capacity of 16, and nTargetModeNumber counts how many leading entries are in use,
     * starting at 0.
     */
    public int[] emTargetMode;

    public int nTargetModeNumber;

    public NET_ANTIFILLLIGHTOVEREXPOSURE(){

        bSupportedPlateLinktoVehicle = false;
        bSupportedFaceLinktoHuman = false;
        bNotConflitBacklight = false;
        emTargetMode = new int[16];
        nTargetModeNumber = 0;
    }


}
