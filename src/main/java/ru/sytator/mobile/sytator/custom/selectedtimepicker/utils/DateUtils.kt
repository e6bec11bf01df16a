package ru.sytator.mobile.sytator.custom.selectedtimepicker.utils

/**
 * The time picker's wheels share the date picker's zone holder: each dialog sets the camera's
 * zone on it when it opens.
 */
typealias DateUtils = ru.sytator.mobile.sytator.custom.datetimepicker.utils.DateUtils
