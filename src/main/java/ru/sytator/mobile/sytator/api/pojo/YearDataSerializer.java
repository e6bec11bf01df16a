/*
 * Converts a year's data between YearData and a JSON object keyed by month, delegating each month
 * to the MonthData serializers. Writing goes through the standard serialize call and needs a JSON
 * encoder. Reading goes through deserialize(JsonObject, String), which takes the year because each
 * month is decoded with the year and its own key.
 */
package ru.sytator.mobile.sytator.api.pojo;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class YearDataSerializer implements KSerializer {
    public static final YearDataSerializer INSTANCE = new YearDataSerializer();
    /**
     * Reuses the JsonObject descriptor, since the year is written as a plain JSON object of month
     * entries.
     */
    private static final SerialDescriptor descriptor = JsonObject.Companion.serializer().getDescriptor();

    private YearDataSerializer() {
    }

    @NotNull
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }


    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        // Bridges the untyped KSerializer method to the typed overload; any value that is not a
        // YearData fails with ClassCastException.
        serialize(encoder, (YearData) value);
    }


    @NotNull
    @Override
    public YearData deserialize(@NotNull Decoder decoder) {
        throw new UnsupportedOperationException("Use deserialize(JsonObject, String) instead");
    }


    public void serialize(@NotNull Encoder encoder, @NotNull YearData value) {

        // Only a JsonEncoder can supply the Json instance and accept a whole JsonElement, so any
        // other encoder is rejected with IllegalArgumentException.
        if (!(encoder instanceof JsonEncoder)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            Map months = value.getMonths();
            // LinkedHashMap keeps the months in the source map's order, so the written JSON lists
            // them in that order.
            Map result = new LinkedHashMap(MapsKt.mapCapacity(months.size()));
            Iterator iterator = months.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                Object key = entry.getKey();
                MonthData monthData = (MonthData)entry.getValue();

                // Each month becomes a JsonElement under the encoder's own Json configuration and
                // the MonthData serializer, keyed by the original month key.
                Object element = ((JsonEncoder)encoder).getJson().encodeToJsonElement(MonthData.Companion.serializer(), monthData);
                result.put(key, element);
            }

            JsonObject json = new JsonObject((Map)result);
            ((JsonEncoder)encoder).encodeJsonElement(json);
        }

    }

    @NotNull
    public final YearData deserialize(@NotNull JsonObject jsonObject, @NotNull String year) {
        // Each month is first paired with its key, then the pairs are unpacked into the month map
        Map pairs = new LinkedHashMap(MapsKt.mapCapacity(jsonObject.size()));
        Iterator iterator = jsonObject.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object key = entry.getKey();
            Object pairKey = entry.getKey();
            // Passes the year and the month key on to MonthDataSerializer; a month value that is
            // not a JSON object throws from getJsonObject.
            MonthData monthData = MonthDataSerializer.INSTANCE.deserialize(JsonElementKt.getJsonObject((JsonElement)entry.getValue()), year, (String)entry.getKey());
            pairs.put(key, new Pair(pairKey, monthData));
        }

        Map<String, MonthData> months = new LinkedHashMap(MapsKt.mapCapacity(pairs.size()));
        iterator = pairs.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            months.put((String)entry.getKey(), (MonthData)((Pair)entry.getValue()).getSecond());
        }

        return new YearData(months);
    }
}
