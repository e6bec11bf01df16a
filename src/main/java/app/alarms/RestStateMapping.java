/*
 * Maps each RestState ordinal to a switch index: ERROR to 1, SUCCESS to 2, and every other
 * constant to the array default 0. Each assignment catches NoSuchFieldError, which leaves that
 * slot at 0 if the constant is absent at run time.
 */
package app.alarms;

import ru.sytator.mobile.sytator.api.RestState;

public abstract class RestStateMapping {
    public static final int[] $SwitchMap$ru$sytator$mobile$sytator$api$RestState = new int[RestState.values().length];

    static {
        try {
            $SwitchMap$ru$sytator$mobile$sytator$api$RestState[RestState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ru$sytator$mobile$sytator$api$RestState[RestState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
