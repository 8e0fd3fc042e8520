/*
 * Keeps two parallel lists, filled by add, that hold a reflected field and its serialized name at
 * the same index. Both lists are created together on the first add, so size reports 0 until then.
 */
package co.lorbemex.android.commons.libs.uson;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ClassMetadata {
    private ArrayList<Field> fields;
    private ArrayList<String> serializedNames;

    public void add(Field field, String serializedName) {
        if (fields == null) {
            fields = new ArrayList<>();
            serializedNames = new ArrayList<>();
        }

        fields.add(field);
        serializedNames.add(serializedName);
    }

    public Field getField(int n) {
        return fields.get(n);
    }

    public String getSerializedName(int n) {
        return serializedNames.get(n);
    }

    public int size() {
        return fields == null ? 0 : fields.size();
    }
}
