package ru.sytator.mobile.sytator.custom;

public interface OnNotificationListener {
    void showNotificationBanner(String message);
}
