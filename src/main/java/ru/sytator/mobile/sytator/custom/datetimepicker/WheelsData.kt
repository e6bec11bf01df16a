/*
 * Picker value whose five fields form the data-class identity. timestamp is an extra mutable
 * property outside the primary constructor, so equals, hashCode and copy ignore it, and copy
 * recomputes it from the fields. Building from fields computes the timestamp in DateUtils' zone;
 * the timestamp constructor and the Parcel path then overwrite it with the exact stored instant.
 * The Parcel holds the five ints followed by the long, and createFromParcel reads them back in the
 * same order.
 */
package ru.sytator.mobile.sytator.custom.datetimepicker

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar

import ru.sytator.mobile.sytator.custom.datetimepicker.utils.DateUtils

/**
 * Значения колёс выбора даты и времени: год, месяц (с нуля, как в Calendar), день, час и минута.
 * Метка времени считается по полям в общей зоне DateUtils; конструктор от метки времени раскладывает
 * её на поля в той же зоне и хранит её как есть.
 */
data class WheelsData(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int
) : Parcelable {

    /**
     * Computed from the fields during construction and replaced afterwards by the secondary
     * constructor and CREATOR, which is why it has a private setter.
     */
    var timestamp: Long = timestampOf(year, month, day, hour, minute)
        private set

    constructor(timestamp: Long) : this(
        DateUtils.fieldOf(timestamp, Calendar.YEAR),
        DateUtils.fieldOf(timestamp, Calendar.MONTH),
        DateUtils.fieldOf(timestamp, Calendar.DAY_OF_MONTH),
        DateUtils.fieldOf(timestamp, Calendar.HOUR_OF_DAY),
        DateUtils.fieldOf(timestamp, Calendar.MINUTE)
    ) {
        // Keeps the exact instant, including the seconds and milliseconds the fields cannot hold,
        // instead of the recomputed value.
        this.timestamp = timestamp
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
        dest.writeInt(day)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeLong(timestamp)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WheelsData> = object : Parcelable.Creator<WheelsData> {
            override fun createFromParcel(source: Parcel): WheelsData {
                val data = WheelsData(
                    source.readInt(), source.readInt(), source.readInt(),
                    source.readInt(), source.readInt()
                )
                // Restores the written instant; otherwise the value would carry the current
                // seconds and milliseconds.
                data.timestamp = source.readLong()
                return data
            }

            override fun newArray(size: Int): Array<WheelsData?> = arrayOfNulls(size)
        }

        /**
         * День ограничивается длиной месяца; секунды и миллисекунды берутся от текущего времени.
         */
        private fun timestampOf(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long {
            // Calendar.getInstance starts from the current instant in DateUtils' zone, which is
            // where the leftover seconds and milliseconds come from.
            val calendar = Calendar.getInstance(DateUtils.getTimeZone())
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            // Setting the day to 1 first stops a day that the new month lacks from rolling the
            // lenient calendar into the next month before getActualMaximum runs; for example, day
            // 31 with month 1 (February) in 2023 becomes the 28th.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            return calendar.timeInMillis
        }
    }
}
