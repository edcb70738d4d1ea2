/*
 * Fallback encoder that fails every encode with an unchecked EncodingException naming the object's
 * class.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {

    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();
    
    @Override
    public final void encode(Object obj, Object context) {
        // For anonymous or local classes, getCanonicalName returns null, so the message ends in
        // null.
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
    
}
