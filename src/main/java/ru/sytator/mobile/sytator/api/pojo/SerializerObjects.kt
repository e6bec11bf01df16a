/*
 * Each object hands every KSerializer member to an existing serializer instance through Kotlin
 * interface delegation.
 */
package ru.sytator.mobile.sytator.api.pojo

import kotlinx.serialization.KSerializer

/*
 * Объекты для @Serializable(with = ...): модуль сериализации Kotlin принимает там только объект
 * или класс Kotlin, а сами сериализаторы написаны на Java; объекты передают им всю работу.
 */

@Suppress("UNCHECKED_CAST")
object AlarmTimeResponseKSerializer :
    KSerializer<AlarmTimeResponse> by (AlarmTimeResponseSerializer.INSTANCE as KSerializer<AlarmTimeResponse>)

/**
 * The casts are unchecked: if INSTANCE has the wrong type argument, the failure shows up only when
 * the serializer is used, not at compile time.
 */
@Suppress("UNCHECKED_CAST")
object YearDataKSerializer :
    KSerializer<YearData> by (YearDataSerializer.INSTANCE as KSerializer<YearData>)

/**
 * No cast is needed here because MonthDataSerializer.INSTANCE already has the matching type.
 */
object MonthDataKSerializer : KSerializer<MonthData> by MonthDataSerializer.INSTANCE
