/*
 * Holds up to 32 scene entries plus a separate count of scenes in use.
 */
package com.company.NetSDK;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 支持的场景列表
 */
public class CFG_VACAP_SUPPORTEDSCENES implements Serializable {
    private static final long serialVersionUID = 1L;
    ///支持的场景列表, 见 CFG_CAP_SCENE 描述
    public CFG_CAP_SCENE stScenes[] = new CFG_CAP_SCENE[32];
    ///配置中包含的场景数
    public int nScenes;

    /**
     * Fills all 32 slots up front, so callers can write into any entry without a null check.
     */
    public CFG_VACAP_SUPPORTEDSCENES() {
        for (int i = 0; i < 32; i++) {
            stScenes[i] = new CFG_CAP_SCENE();
        }
    }

    /**
     * Prints every one of the 32 slots, not only the first nScenes of them.
     */
    @Override
    public String toString() {
        return "CFG_VACAP_SUPPORTEDSCENES{" +
                "nScenes=" + nScenes +
                ", stScenes=" + Arrays.toString(stScenes) +
                '}';
    }
}
