/*
 * Row taps report only the adapter position, so the listener finds the item itself, while the menu
 * actions receive the Alert directly.
 */
package ru.sytator.mobile.sytator.utils.adapters;

import ru.sytator.mobile.sytator.api.pojo.Alert;

/**
 * Действия со строкой списка событий: нажатие на строку (по её позиции), скачивание и удаление
 * события из меню строки.
 */
public interface OnClickEventListener {
    void onClick(int position);

    void onDownloadClick(Alert alert);

    void onDeleteClick(Alert alert);
}
