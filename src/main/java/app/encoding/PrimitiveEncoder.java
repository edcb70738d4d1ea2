/*
 * Writes a String or Boolean as a single JSON value. The type chosen at construction decides which
 * cast and add overload encode uses, and the two shared instances cover the two cases.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {

    public static final PrimitiveEncoder STRING_ENCODER = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder BOOLEAN_ENCODER = new PrimitiveEncoder(1);

    // 0 encodes strings, any other value encodes booleans
    public final int type;

    public PrimitiveEncoder(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch(this.type) {
            case 0: {
                // A value that is not a String throws ClassCastException here rather than being
                // converted.
                String value = (String) obj;
                ValueEncoderContext valueContext = (ValueEncoderContext) context;
                valueContext.add(value);
                return;
            }
            default: {
                // Every type other than 0 lands here, so a value that is not a Boolean throws
                // ClassCastException.
                Boolean flag = (Boolean) obj;
                ValueEncoderContext valueContext = (ValueEncoderContext) context;
                valueContext.add(flag);
                return;
            }
        }
    } 
    
}
