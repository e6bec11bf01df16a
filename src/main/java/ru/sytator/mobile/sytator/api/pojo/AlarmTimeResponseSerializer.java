package ru.sytator.mobile.sytator.api.pojo;

import A9.i;

import U9.a_2;

import W9.g_2;

import X9.c_2;
import X9.d_2;

import Z9.k_2;
import Z9.l_2;
import Z9.q_2;
import Z9.y_2;

import aa.s_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * JSON-only serializer for AlarmTimeResponse: a JSON object whose keys are years, each value
 * handed to YearDataSerializer.
 */
public final class AlarmTimeResponseSerializer implements a_2 {
    public static final AlarmTimeResponseSerializer INSTANCE = new AlarmTimeResponseSerializer();

    private AlarmTimeResponseSerializer() {}

    private static final g_2 descriptor = y_2.Companion.serializer().getDescriptor();

    @Override
    public g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(d_2 encoder, Object value) {
        serialize(encoder, (AlarmTimeResponse) value);
    }

    @Override
    public AlarmTimeResponse deserialize(c_2 decoder) {
        i.f(decoder, "decoder");
        // Only a JSON decoder can supply the tree read below; any other format is rejected.
        if (!(decoder instanceof s_2)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Key order from the JSON object is kept by the LinkedHashMap copies.
        Map json = l_2.d(((s_2) decoder).v0());
        LinkedHashMap<String, l9.i<String, YearData>> result =
                new LinkedHashMap<String, l9.i<String, YearData>>(m9.y_2.C(json.size()));
        for (Map.Entry<String, k_2> entry : ((Set<Map.Entry<String, k_2>>)json.entrySet())) {
            // The year key is passed on so YearDataSerializer knows which year it is parsing.
            result.put(entry.getKey(), new l9.i<String, YearData>(
                    entry.getKey(),
                            YearDataSerializer.INSTANCE.deserialize(l_2.d(entry.getValue()), entry.getKey())
            ));
        }
        // Unwraps the pairs, keeping each YearData under the same key.
        LinkedHashMap<String, YearData> retval = new LinkedHashMap<>(m9.y_2.C(result.size()));
        for (Map.Entry<String, l9.i<String, YearData>> entry : result.entrySet()) {
            retval.put(entry.getKey(), entry.getValue().b);
        }
        return new AlarmTimeResponse(retval);
    }

    public void serialize(d_2 encoder, AlarmTimeResponse value) {
        i.f(encoder, "encoder");
        i.f(value, "value");
        // Writing likewise needs a JSON encoder, since output is built as a JSON element tree.
        if (!(encoder instanceof q_2)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Map years = value.getYears();
        Map<String, k_2> map = new LinkedHashMap<String, k_2>(m9.y_2.C(years.size()));

        for (Map.Entry entry : (Set<Map.Entry>)years.entrySet()) {
            Object key = entry.getKey();
            map.put((String) key, ((q_2)encoder).q()
                    .a(YearData.Companion.serializer(), (YearData) entry.getValue()));
        }

        y_2 jsonObject = new y_2(map);
        ((q_2) encoder).w(jsonObject);
    }
}
