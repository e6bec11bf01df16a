/*
 * A kotlinx.serialization KSerializer that converts AlarmTimeResponse to and from a JSON object
 * whose string keys each hold a YearData object. Both directions require the JSON encoder or
 * decoder and throw IllegalArgumentException for any other format. Decoding reads the whole
 * element, then builds each YearData through YearDataSerializer and passes it the entry key.
 * Encoding writes the years map back out with the YearData companion serializer. LinkedHashMap
 * keeps the source key order throughout, and the single instance comes from INSTANCE because the
 * constructor is private.
 */
package ru.sytator.mobile.sytator.api.pojo;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AlarmTimeResponseSerializer implements KSerializer {
    public static final AlarmTimeResponseSerializer INSTANCE = new AlarmTimeResponseSerializer();

    private AlarmTimeResponseSerializer() {}

    /**
     * Reuses the JsonObject descriptor, so the format treats this type as a generic JSON object.
     */
    private static final SerialDescriptor descriptor = JsonObject.Companion.serializer().getDescriptor();

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Casts to AlarmTimeResponse, so a value of any other type throws ClassCastException.
        serialize(encoder, (AlarmTimeResponse) value);
    }

    @Override
    public AlarmTimeResponse deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        if (!(decoder instanceof JsonDecoder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // getJsonObject fails if the decoded element is not a JSON object.
        Map json = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
        // The first pass maps each key to a Pair of (key, YearData) and the second pass keeps only
        // the YearData. For example, {"a": {...}} becomes {"a": YearData}. mapCapacity sizes each
        // map for the expected entry count.
        LinkedHashMap<String, Pair<String, YearData>> result =
                new LinkedHashMap<String, Pair<String, YearData>>(MapsKt.mapCapacity(json.size()));
        for (Map.Entry<String, JsonElement> entry : ((Set<Map.Entry<String, JsonElement>>)json.entrySet())) {
            // Each entry value must itself be a JSON object, and its key is passed along to
            // YearDataSerializer.
            result.put(entry.getKey(), new Pair<String, YearData>(
                    entry.getKey(),
                            YearDataSerializer.INSTANCE.deserialize(JsonElementKt.getJsonObject(entry.getValue()), entry.getKey())
            ));
        }
        LinkedHashMap<String, YearData> retval = new LinkedHashMap<>(MapsKt.mapCapacity(result.size()));
        for (Map.Entry<String, Pair<String, YearData>> entry : result.entrySet()) {
            retval.put(entry.getKey(), entry.getValue().getSecond());
        }
        return new AlarmTimeResponse(retval);
    }

    public void serialize(Encoder encoder, AlarmTimeResponse value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        if (!(encoder instanceof JsonEncoder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Each key is cast to String, and each value is encoded through the encoder's own Json
        // instance.
        Map years = value.getYears();
        Map<String, JsonElement> map = new LinkedHashMap<String, JsonElement>(MapsKt.mapCapacity(years.size()));

        for (Map.Entry entry : (Set<Map.Entry>)years.entrySet()) {
            Object key = entry.getKey();
            map.put((String) key, ((JsonEncoder)encoder).getJson()
                    .encodeToJsonElement(YearData.Companion.serializer(), (YearData) entry.getValue()));
        }

        JsonObject jsonObject = new JsonObject(map);
        ((JsonEncoder) encoder).encodeJsonElement(jsonObject);
    }
}
