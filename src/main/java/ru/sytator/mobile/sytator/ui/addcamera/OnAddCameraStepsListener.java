package ru.sytator.mobile.sytator.ui.addcamera;

import android.os.Bundle;

import app.ui.dialogs.SetupStep;

/**
 * Связь шагов мастера добавления камеры с {@link AddCameraActivity}.
 */
public interface OnAddCameraStepsListener {

    /** Шаг показан. */
    void setCurrentStep(SetupStep step);

    /** Шаг пройден; data - что шаг передаёт следующим (или null). */
    void onStepComplete(SetupStep step, Bundle data);
}
