/*
 * Holds two lookup tables that turn enum positions into switch case numbers. The RestState table
 * maps ERROR to 1 and SUCCESS to 2 and leaves other states at 0; each write has its own catch, so
 * a missing constant skips only that slot.
 */
package app.camera.settings;

import app.util.ColorSettingIndex;

import ru.sytator.mobile.sytator.api.RestState;

/**
 * Switch lookup tables for {@link RestState} and the five {@link ColorSettingIndex} values.
 */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$ru$sytator$mobile$sytator$api$RestState = new int[RestState.values().length];
    public static final int[] levelCodes;

    static {
        try {
            $SwitchMap$ru$sytator$mobile$sytator$api$RestState[RestState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ru$sytator$mobile$sytator$api$RestState[RestState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Sized by ColorSettingIndex.values(5), then filled by fixed position with slot i getting
        // i + 1, so slot 3 holds 4.
        levelCodes = new int[ColorSettingIndex.values(5).length];
        try {
            levelCodes[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            levelCodes[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            levelCodes[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            levelCodes[3] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            levelCodes[4] = 5;
        } catch (NoSuchFieldError e5) {
        }
    }
}
