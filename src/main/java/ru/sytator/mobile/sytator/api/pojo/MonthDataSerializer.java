/*
 * A kotlinx.serialization serializer for `MonthData`, which maps day keys to lists of `HourData`.
 * Encoding writes a JSON object of day keys to arrays of hour values. Standard decoding is
 * refused; instead, callers pass the parsed `JsonObject` together with the year and month to the
 * three-argument `deserialize`. That method rebuilds each `HourData` with an epoch-millisecond
 * timestamp computed in the Europe/Moscow zone. The class is a singleton reached through
 * `INSTANCE`.
 */
package ru.sytator.mobile.sytator.api.pojo;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MonthDataSerializer implements KSerializer<MonthData> {

    public static final MonthDataSerializer INSTANCE = new MonthDataSerializer();
    /**
     * Borrows the `JsonObject` descriptor because the encoded form is a plain JSON object of
     * arrays.
     */
    private static final SerialDescriptor descriptor = JsonObject.Companion.serializer().getDescriptor();

    private MonthDataSerializer() {}

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Always throws, because a timestamp cannot be built without the year and month, and this
     * signature does not supply them.
     */
    @Override
    public MonthData deserialize(Decoder decoder) {
        throw new UnsupportedOperationException("Use deserialize(JsonObject, String, String) instead");
    }

    @Override
    public void serialize(Encoder encoder, MonthData value) {
        // Only a JSON-format encoder is accepted; any other format gets an
        // `IllegalArgumentException`.
        if (!(encoder instanceof JsonEncoder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        Map<String, List<HourData>> days = value.getDays();
        // A `LinkedHashMap` keeps the days in the iteration order of `getDays()`, and
        // `mapCapacity` presizes it for that many entries.
        Map<String, JsonArray> convertedDays = new LinkedHashMap<>(MapsKt.mapCapacity(days.size()));

        for (Map.Entry<String, List<HourData>> entry : days.entrySet()) {
            String key = entry.getKey();
            List<HourData> hours = entry.getValue();

            // Presized to the list's size; `collectionSizeOrDefault` falls back to 10 when the
            // size is unknown.
            List<JsonElement> arrayElements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hours, 10));

            for (HourData hour : hours) {
                // Only the hour value is written; the timestamp is dropped, so decoding must
                // recompute it from the year and month.
                arrayElements.add(JsonElementKt.JsonPrimitive(hour.getHour()));
            }

             convertedDays.put(key, new JsonArray(arrayElements));
        }

        JsonObject parsedJsonObject = new JsonObject(convertedDays);
        ((JsonEncoder) encoder).encodeJsonElement(parsedJsonObject);
    }

    /**
     * Each key is a day of the month and each array element is an hour. With month "3", day key
     * "5" and hour "7", the string built is yyyy-03-05T07:00:00 for the given year. The result
     * keeps the object's key order.
     */
    public MonthData deserialize(JsonObject jsonObject, String year, String month) {
        Map<String, List<HourData>> result = new LinkedHashMap<>(MapsKt.mapCapacity(jsonObject.size()));

        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            String key = entry.getKey();
            JsonElement element = entry.getValue(); // Value is expected to be JsonArray

            // Throws `IllegalArgumentException` when a day's value is not a JSON array, and that
            // exception propagates to the caller.
            JsonArray array = JsonElementKt.getJsonArray(element);

            List<HourData> hoursList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(array, 10));
            for (JsonElement hourElement : array) {

                // Each hour must be a JSON primitive; `getContent` returns its text whether the
                // JSON quoted it or not.
                JsonPrimitive  hourOfElement = JsonElementKt.getJsonPrimitive(hourElement);

                String hourString = hourOfElement.getContent();
                // The map key serves as the day; it must be numeric text for `createTimestamp`.
                long timestamp = createTimestamp(year, month, entry.getKey(), hourString);
                hoursList.add(new HourData(
                        hourString,
                        timestamp
                ));
            }
            result.put(key, hoursList);
        }
        return new MonthData(result);
    }

    /**
     * Month, day and hour are parsed as integers and zero-padded to two digits, so non-numeric
     * text throws `NumberFormatException`. The space before `T` is stripped before parsing with
     * the pattern `yyyy-MM-dd'T'HH:mm:ss`, and the year is used exactly as given.
     */
    private long createTimestamp(String year, String month, String day, String hour) {
        String dateTimeString = year + "-" + String.format("%02d", Integer.parseInt(month)) + "-" + String.format("%02d", Integer.parseInt(day)) + " T" + String.format("%02d", Integer.parseInt(hour)) + ":00:00";
        LocalDateTime localDateTime = LocalDateTime.parse(dateTimeString.replace(" ", ""), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        // The zone is fixed to Europe/Moscow, so the device's own time zone never affects the
        // result.
        return localDateTime.atZone(ZoneId.of("Europe/Moscow")).toInstant().toEpochMilli();
    }
}
