package ru.sytator.mobile.sytator.custom.selectedtimepicker.theme

import androidx.compose.ui.graphics.Color

/**
 * Цвет цифр на колёсах.
 */
val colorText: Color = Color(0xFF202020)

/**
 * Градиент поверх колёс: верхняя и нижняя строки приглушены, средняя (выбранная) видна полностью.
 */
val lightPallet: List<Color> = listOf(
    Color(0xCCFFFFFF),
    Color(0x00FFFFFF),
    Color(0x00FFFFFF),
    Color(0xCCFFFFFF)
)

/**
 * Цвет полосы выбранной строки.
 */
val colorSelector: Color = Color(0x332196F3)
