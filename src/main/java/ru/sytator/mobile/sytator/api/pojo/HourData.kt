/*
 * Innermost entry: an hour label with a Long timestamp, using the generated serializer.
 */
package ru.sytator.mobile.sytator.api.pojo

import kotlinx.serialization.Serializable

@Serializable
data class HourData(
    val hour: String,
    val timestamp: Long
)
