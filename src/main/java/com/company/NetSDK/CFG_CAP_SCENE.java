/*
 * Describes one scene's capabilities as public fields: a name buffer, object-type and sub-type
 * name rows, a rule array, twenty boolean flags, calibration-area entries, and several counts and
 * limits. The constructor fills both object arrays so every element exists before use. toString
 * lists every instance field in declaration order. Counts sit beside fixed-size arrays with
 * nothing tying them together.
 */
package com.company.NetSDK;

import java.io.Serializable;
import java.util.Arrays;

/**
 * @ClassName CFG_CAP_SCENE
 */
public class CFG_CAP_SCENE implements Serializable
{

    private static final long     serialVersionUID    = 1L;
    /**
     * One 260-byte buffer; toString prints it as 260 signed decimal numbers, not as text.
     */
    public byte[]                 szSceneName        = new byte[260];
    /**
     * A caller looping over szObjectTypeName by this count must keep it within 0 to 16, or
     * indexing throws ArrayIndexOutOfBoundsException.
     */
    public int                    nSupportedObjectTypeNum;
    public byte[][]               szObjectTypeName    = new byte[16][128];
    /**
     * Same rule for stSpportRules: a count used as a loop bound must stay at or below 128.
     */
    public int                    nSupportRules;
    public SCENE_SUPPORT_RULE[]   stSpportRules       = new SCENE_SUPPORT_RULE[128];
    /**
     * The twenty flags from here through bDejitter each start false; the class gives them no
     * meaning beyond their value.
     */
    public boolean                bDisturbance;
    public boolean                bAntiDisturbance;
    public boolean                bBacklight;
    public boolean                bShadow;
    public boolean                bAccuracy;
    public boolean                bMovingStep;
    public boolean                bScalingFactor;
    public boolean                bThresholdY;
    public boolean                bThresholdUV;
    public boolean                bThresholdEdge;
    public boolean                bDetectBalance;
    public boolean                bAlgorithmIndex;
    public boolean                bHighlight;
    public boolean                bSnapshot;
    public boolean                bDetectRegion;
    public boolean                bExcludeRegion;
    public boolean                bContourAssistantTrack;
    public boolean                bCameraAspect;
    public boolean                bJitter;
    public boolean                bDejitter;
    /**
     * nCalibrateAreaNum and nMaxCalibrateAreaNum are not checked against stCalibrateAreaCap, which
     * always has 4 slots.
     */
    public int                nMaxCalibrateAreaNum;
    public int                nCalibrateAreaNum;
    public CFG_CAP_CELIBRATE_AREA[] stCalibrateAreaCap  = new CFG_CAP_CELIBRATE_AREA[4];
    public boolean                bPixel;
    public boolean                bMetric;
    public boolean                bCalibratedPixel;
    /**
     * 32 rows of 64 bytes; nSubTypeNum beside it is a separate int, and a loop bound taken from it
     * must stay at or below 32.
     */
    public byte[][]     szSubType           = new byte[32][64];
    public int                    nSubTypeNum;
    public int                    nMaxRules;
    public boolean                bSupportedSetModule;

    /**
     * Creates 128 SCENE_SUPPORT_RULE and 4 CFG_CAP_CELIBRATE_AREA objects, so each instance
     * allocates 132 nested objects up front and no slot is null.
     */
    public CFG_CAP_SCENE() {
    	for(int i = 0; i < stSpportRules.length; i++) {
    		stSpportRules[i] = new SCENE_SUPPORT_RULE();
    	}
    	for(int i = 0; i < stCalibrateAreaCap.length; i++) {
    		stCalibrateAreaCap[i] = new CFG_CAP_CELIBRATE_AREA();
    	}
    }
    
    /**
     * Serves every instance field in one chained line; the static serialVersionUID is left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CFG_CAP_SCENE{");
        sb.append("szSceneName=").append(Arrays.toString(szSceneName));
        sb.append(", nSupportedObjectTypeNum=").append(nSupportedObjectTypeNum);
        // Both two-dimensional arrays, szObjectTypeName here and szSubType later, print each row
        // as a [B@ token with a hash rather than its bytes.
        sb.append(", szObjectTypeName=").append(Arrays.toString(szObjectTypeName));
        sb.append(", nSupportRules=").append(nSupportRules);
        // All 128 rule entries are rendered through their own toString, so output length does not
        // depend on nSupportRules.
        sb.append(", stSpportRules=").append(Arrays.toString(stSpportRules));
        sb.append(", bDisturbance=").append(bDisturbance);
        sb.append(", bAntiDisturbance=").append(bAntiDisturbance);
        sb.append(", bBacklight=").append(bBacklight);
        sb.append(", bShadow=").append(bShadow);
        sb.append(", bAccuracy=").append(bAccuracy);
        sb.append(", bMovingStep=").append(bMovingStep);
        sb.append(", bScalingFactor=").append(bScalingFactor);
        sb.append(", bThresholdY=").append(bThresholdY);
        sb.append(", bThresholdUV=").append(bThresholdUV);
        sb.append(", bThresholdEdge=").append(bThresholdEdge);
        sb.append(", bDetectBalance=").append(bDetectBalance);
        sb.append(", bAlgorithmIndex=").append(bAlgorithmIndex);
        sb.append(", bHighlight=").append(bHighlight);
        sb.append(", bSnapshot=").append(bSnapshot);
        sb.append(", bDetectRegion=").append(bDetectRegion);
        sb.append(", bExcludeRegion=").append(bExcludeRegion);
        sb.append(", bContourAssistantTrack=").append(bContourAssistantTrack);
        sb.append(", bCameraAspect=").append(bCameraAspect);
        sb.append(", bJitter=").append(bJitter);
        sb.append(", bDejitter=").append(bDejitter);
        sb.append(", nMaxCalibrateAreaNum=").append(nMaxCalibrateAreaNum);
        sb.append(", nCalibrateAreaNum=").append(nCalibrateAreaNum);
        sb.append(", stCalibrateAreaCap=").append(Arrays.toString(stCalibrateAreaCap));
        sb.append(", bPixel=").append(bPixel);
        sb.append(", bMetric=").append(bMetric);
        sb.append(", bCalibratedPixel=").append(bCalibratedPixel);
        sb.append(", szSubType=").append(Arrays.toString(szSubType));
        sb.append(", nSubTypeNum=").append(nSubTypeNum);
        sb.append(", nMaxRules=").append(nMaxRules);
        sb.append(", bSupportedSetModule=").append(bSupportedSetModule);
        sb.append('}');
        return sb.toString();
    }
}
