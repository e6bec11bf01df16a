package ru.sytator.mobile.sytator.utils.adapters;

/**
 * Слушатель выбора сети Wi-Fi в списке {@link ru.sytator.mobile.sytator.utils.helpers.WiFiHelper}.
 */
public interface OnWiFiHandler {

    /** Выбрана сеть с этим именем. */
    void onNetworkSelected(String wifiName);

    /** Пароль сети введён. */
    void onPasswordEntered();
}
