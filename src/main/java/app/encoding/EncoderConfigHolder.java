/*
 * Adapts the app's JsonDataEncoderBuilder settings to the library's JSON encoder. Each encode call
 * copies the current encoders, fallback and null flag into a fresh library builder and encodes
 * with it, so changes made to config after construction still take effect.
 */
package app.encoding;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Map;

public class EncoderConfigHolder implements DataEncoder {

    public final JsonDataEncoderBuilder config;

    public EncoderConfigHolder(JsonDataEncoderBuilder config) {
        this.config = config;
    }

    /**
     * Writes obj as JSON with the library's writer, using the builder's encoders and fallback.
     */
    @Override
    public void encode(Object obj, Writer writer) throws IOException {
        com.google.firebase.encoders.json.JsonDataEncoderBuilder json = new com.google.firebase.encoders.json.JsonDataEncoderBuilder();
        for (Map.Entry<Class<?>, ObjectEncoder<?>> entry : config.objectEncoders.entrySet()) {
            // Raw casts drop the wildcard types so each map entry can be passed to the generic
            // registerEncoder.
            json.registerEncoder((Class) entry.getKey(), (ObjectEncoder) entry.getValue());
        }
        for (Map.Entry<Class<?>, ValueEncoder<?>> entry : config.valueEncoders.entrySet()) {
            json.registerEncoder((Class) entry.getKey(), (ValueEncoder) entry.getValue());
        }
        json.registerFallbackEncoder(config.fallbackEncoder).ignoreNullValues(config.ignoreNullValues)
                .build().encode(obj, writer);
    }

    @Override
    public String encode(Object obj) {
        StringWriter writer = new StringWriter();
        try {
            // Encoding errors, such as the EncodingException from the fallback encoder, are not
            // caught and reach the caller.
            encode(obj, writer);
        } catch (IOException ignored) {
            // A StringWriter does not throw.
        }
        return writer.toString();
    }
}
