/*
 * Exercises Uson on a sample class covering primitives, boxed numbers, enums, nested objects,
 * lists, arrays and maps. Reading and writing go through SerializedName keys only, and missing or
 * null keys leave field initialisers in place. Writing skips null fields. Invalid or null input
 * reads as null rather than throwing, and a TypeToken carries generic types such as List<String>
 * both ways.
 */
package co.lorbemex.android.commons.libs.uson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class UsonTest {

    enum Kind { Photo, Video }

    /**
     * Static nested, so an instance can be created without an enclosing UsonTest object.
     */
    static class Inner {
        @SerializedName("name")
        String name;
    }

    static class Sample {
        @SerializedName("id")
        int id = 7;

        @SerializedName("count")
        Integer count;

        @SerializedName("enabled")
        boolean enabled;

        @SerializedName("kind")
        Kind kind;

        @SerializedName("inner")
        Inner inner;

        @SerializedName("tags")
        List<String> tags;

        @SerializedName("items")
        Inner[] items;

        @SerializedName("extra")
        Map<String, Integer> extra;

        /**
         * Has no SerializedName, so it is neither read nor written, and its "keep" value stays
         * put.
         */
        String notSerialized = "keep";
    }

    @Test
    public void readsAnnotatedFieldsByTheirKeys() {
        // count is given as the string "12" yet reads as Integer 12, so a numeric string is
        // converted to the field's type.
        Sample s = Uson.getInstance().fromJson("{\"id\":3,\"count\":\"12\",\"enabled\":true,\"kind\":\"Video\","
                + "\"inner\":{\"name\":\"a\"},\"tags\":[\"x\",\"y\"],\"items\":[{\"name\":\"b\"}],"
                + "\"extra\":{\"k\":5},\"notSerialized\":\"changed\"}", Sample.class);
        assertEquals(3, s.id);
        assertEquals(Integer.valueOf(12), s.count);
        assertTrue(s.enabled);
        assertEquals(Kind.Video, s.kind);
        assertEquals("a", s.inner.name);
        assertEquals(2, s.tags.size());
        assertEquals("y", s.tags.get(1));
        assertEquals("b", s.items[0].name);
        assertEquals(Integer.valueOf(5), s.extra.get("k"));
        // Only fields that carry SerializedName are read.
        assertEquals("keep", s.notSerialized);
    }

    @Test
    public void missingKeysKeepDefaultsAndNullKeepsPrimitives() {
        // A null id keeps 7 because an int cannot hold null; an absent count stays null; an absent
        // enabled stays false.
        Sample s = Uson.getInstance().fromJson("{\"id\":null,\"kind\":\"Unknown\"}", Sample.class);
        assertEquals(7, s.id);
        assertNull(s.count);
        assertFalse(s.enabled);
        // An unknown enum name reads as null.
        assertNull(s.kind);
    }

    @Test
    public void invalidOrNullJsonGivesNull() {
        assertNull(Uson.getInstance().fromJson("not json", Sample.class));
        assertNull(Uson.getInstance().fromJson((String) null, Sample.class));
        // Writing a null value gives the JSON literal "null", not an exception.
        assertEquals("null", Uson.getInstance().toJson(null, new TypeToken<>(Sample.class)));
    }

    @Test
    public void writesAnnotatedFieldsAndSkipsNulls() throws Exception {
        Sample s = new Sample();
        s.kind = Kind.Photo;
        s.inner = new Inner();
        s.inner.name = "n";
        // serialize's output is parsed back with org.json so the test can check which keys were
        // written.
        JSONObject json = new JSONObject(Uson.getInstance().serialize(s));
        assertEquals(7, json.getInt("id"));
        assertEquals("Photo", json.getString("kind"));
        assertEquals("n", json.getJSONObject("inner").getString("name"));
        // count was never set, so it is left out rather than written as null.
        assertFalse(json.has("count"));
        assertFalse(json.has("notSerialized"));
    }

    @Test
    public void roundTripsAList() {
        // The anonymous TypeToken subclass keeps List<String> at runtime, which a class literal
        // cannot express.
        List<String> list = Uson.getInstance().fromJson("[\"a\",\"b\"]", new TypeToken<List<String>>() {});
        assertEquals(2, list.size());
        assertEquals("[\"a\",\"b\"]", Uson.getInstance().toJson(list, new TypeToken<List<String>>() {}));
    }
}
