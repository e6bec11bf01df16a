/*
 * A single-method interface, so it can be implemented with a lambda.
 */
package ru.sytator.mobile.sytator.custom;

/**
 * Хозяин баннеров: показывает короткое сообщение поверх экрана.
 */
public interface OnNotificationListener {
    void showNotificationBanner(String text);
}
