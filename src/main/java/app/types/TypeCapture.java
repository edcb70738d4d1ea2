package app.types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for Gson: a subclass with a concrete argument (AyahList extends
 * TypeCapture<List<Ayah>>) keeps it in its superclass signature, and getType() reads it back.
 */
public class TypeCapture<T> {
    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
