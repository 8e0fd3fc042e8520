/*
 * Finds the instance fields that carry SerializedName for a class, walking from the class up
 * through each superclass short of Object. It makes each field accessible and keeps the result per
 * class, so later lookups skip reflection. Access is synchronized.
 */
package co.lorbemex.android.commons.libs.uson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Per class, the fields that carry {@link SerializedName}, its superclasses' included; built once.
 */
public class ClassMetadataCache {
    private final HashMap<Class<?>, ClassMetadata> cache = new HashMap<>();

    public synchronized ClassMetadata get(Class<?> cls) {
        ClassMetadata metadata = cache.get(cls);
        if (metadata == null) {
            metadata = new ClassMetadata();
            // Subclass fields are added before superclass fields, and static fields are skipped. A
            // class with no annotated fields still gets an empty entry, so it is scanned only
            // once.
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    SerializedName serializedName = field.getAnnotation(SerializedName.class);
                    if (serializedName != null) {
                        field.setAccessible(true);
                        metadata.add(field, serializedName.value());
                    }
                }
            }
            cache.put(cls, metadata);
        }
        return metadata;
    }
}
