/*
 * Maps RestState ordinals to switch case numbers: ERROR gives 1, SUCCESS 2 and any other state 0,
 * the array default. Each write has its own catch, so one missing constant skips only its slot.
 */
package app.camera.settings;

import ru.sytator.mobile.sytator.api.RestState;

public abstract class RestStateSwitchMap2 {
    public static final int[] $SwitchMap$ru$sytator$mobile$sytator$api$RestState = new int[RestState.values().length];

    static {
        try {
            $SwitchMap$ru$sytator$mobile$sytator$api$RestState[RestState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ru$sytator$mobile$sytator$api$RestState[RestState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
