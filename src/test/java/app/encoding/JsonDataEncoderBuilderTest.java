/*
 * Checks JsonDataEncoderBuilder through EncoderConfigHolder: maps of strings, booleans and dates
 * encode without setup, while a custom type is refused until an ObjectEncoder for it is
 * registered.
 */
package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;

public class JsonDataEncoderBuilderTest {

    static final class Point {
        final int x = 1;
    }

    @Test
    public void encodesStringBooleanAndDate() {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("s", "hi");
        values.put("b", true);
        values.put("d", new Date(0));
        // The LinkedHashMap keeps s, b, d in order; Date(0) is written as the epoch in UTC with
        // milliseconds.
        assertEquals("{\"s\":\"hi\",\"b\":true,\"d\":\"1970-01-01T00:00:00.000Z\"}",
                new EncoderConfigHolder(new JsonDataEncoderBuilder()).encode(values));
    }

    @Test
    public void refusesAnUnregisteredTypeUntilItIsRegistered() {
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        try {
            new EncoderConfigHolder(builder).encode(new Point());
            fail();
        } catch (EncodingException e) {
            assertEquals("Couldn't find encoder for type app.encoding.JsonDataEncoderBuilderTest.Point", e.getMessage());
        }
        builder.registerEncoder(Point.class, (ObjectEncoder<Point>) (point, context) -> context.add("x", point.x));
        // A new holder is built after registering, and Point's one field comes out as x.
        assertEquals("{\"x\":1}", new EncoderConfigHolder(builder).encode(new Point()));
    }
}
