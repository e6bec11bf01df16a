/*
 * Middle level: maps string month keys to MonthData, serialized through YearDataKSerializer.
 */
package ru.sytator.mobile.sytator.api.pojo

import kotlinx.serialization.Serializable

@Serializable(with = YearDataKSerializer::class)
data class YearData(
    val months: Map<String, MonthData>
)
