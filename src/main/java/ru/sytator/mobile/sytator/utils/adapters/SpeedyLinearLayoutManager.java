/*
 * A LinearLayoutManager with a chosen orientation that is not reversed; it passes a null context
 * to the superclass and changes no scrolling behaviour itself.
 */
package ru.sytator.mobile.sytator.utils.adapters;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Разметка списка тревог экрана камеры; плавную прокрутку к тревоге задаёт экран своим
 * скроллером.
 */
public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    public SpeedyLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }
}
