/*
 * Maps the refresh layout's status calls onto a ProgressBar: pull progress drives alpha and
 * rotation, and only the refreshing state switches to the indeterminate spinner.
 */
package ru.sytator.mobile.sytator.custom;

import android.content.Context;
import android.widget.ProgressBar;

import com.dinuscxj.refresh.IRefreshStatus;

/**
 * Индикатор обновления списка «потянуть вниз»: при потягивании поворачивается и проявляется,
 * во время обновления крутится.
 */
public class RefreshView extends ProgressBar implements IRefreshStatus {

    public RefreshView(Context context) {
        super(context);
        setIndeterminate(false);
    }

    @Override
    public void reset() {
        setIndeterminate(false);
        // Left hidden and unrotated, so the next pull starts from transparent.
        setAlpha(0f);
        setRotation(0f);
    }

    @Override
    public void refreshing() {
        setAlpha(1f);
        setIndeterminate(true);
    }

    @Override
    public void refreshComplete() {
        setIndeterminate(false);
    }

    @Override
    public void pullToRefresh() {
        setIndeterminate(false);
    }

    @Override
    public void releaseToRefresh() {
        setIndeterminate(false);
    }

    @Override
    public void pullProgress(float pullDistance, float pullProgress) {
        // For example, pullProgress 0.5 gives alpha 0.5 and a 180-degree turn; past 1 the alpha
        // stays at 1 while the rotation keeps growing.
        setAlpha(Math.min(1f, pullProgress));
        setRotation(pullProgress * 360f);
    }
}
