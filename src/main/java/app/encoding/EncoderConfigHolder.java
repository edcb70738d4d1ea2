package app.encoding;

import encoders.DataEncoder;

/**
 * Exposes the builder's configuration. The reference is set only in the constructor.
 */
public class EncoderConfigHolder implements DataEncoder {

    public final JsonDataEncoderBuilder config;

    public EncoderConfigHolder(JsonDataEncoderBuilder config) {
        this.config = config;
    }
}
