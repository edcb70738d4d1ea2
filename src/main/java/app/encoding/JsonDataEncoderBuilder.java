/*
 * Collects the JSON encoding settings that EncoderConfigHolder copies into the library encoder.
 * These are per-type object encoders, per-type value encoders, a fallback for types in neither
 * map, and whether null values are skipped. Registering a type in one map removes it from the
 * other, so each type has at most one encoder.
 */
package app.encoding;

import com.google.firebase.encoders.config.EncoderConfig;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {

    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    /**
     * Defaults to UnsupportedTypeEncoder, so encoding an unregistered type throws.
     */
    public ObjectEncoder<Object> fallbackEncoder;
    public boolean ignoreNullValues;

    public static final class DateEncoder implements ValueEncoder {

        /**
         * Writes UTC timestamps with milliseconds; the epoch instant becomes
         * 1970-01-01T00:00:00.000Z.
         */
        public static final DateFormat format = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.US);

        static {
            DateEncoder.format
                    .setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Object value, Object context) throws IOException {
            Date date = (Date) value;
            ((ValueEncoderContext) context).add(DateEncoder.format.format(date));
        }
    }

    public JsonDataEncoderBuilder() {
        super();
        this.objectEncoders = new HashMap<Class<?>, ObjectEncoder<?>>();
        this.valueEncoders = new HashMap<Class<?>, ValueEncoder<?>>();
        this.fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;
        this.ignoreNullValues = false;
        // String, Boolean and Date start as value encoders, so each is written as a single JSON
        // value.
        this.valueEncoders.put(String.class, PrimitiveEncoder.STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, PrimitiveEncoder.BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    /**
     * Registering an object encoder for a type that had a value encoder, such as Date, drops the
     * Date value encoder, so the new one is used.
     */
    public <U> JsonDataEncoderBuilder registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder) {
        this.objectEncoders.put(type, encoder);
        this.valueEncoders.remove(type);
        return this;
    }

    /**
     * Moves the type into the value-encoder map, replacing any object encoder.
     */
    @Override
    public <U> JsonDataEncoderBuilder registerEncoder(Class<U> type, ValueEncoder<? super U> encoder) {
        this.valueEncoders.put(type, encoder);
        this.objectEncoders.remove(type);
        return this;
    }
}
