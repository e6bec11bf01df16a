package ru.sytator.mobile.sytator.ui.addcamera;

import android.os.Bundle;

/**
 * Связь шагов мастера добавления камеры с {@link AddCameraActivity}.
 */
public interface OnAddCameraStepsListener {

    /** Шаг показан. */
    void setCurrentStep(AddCameraActivity.STEPS step);

    /** Шаг пройден; data - что шаг передаёт следующим (или null). */
    void onStepComplete(AddCameraActivity.STEPS step, Bundle data);
}
