/*
 * read builds a new instance through its no-argument constructor, and fill writes into an existing
 * one. Both walk every declared field of the class and its superclasses and convert the JSON value
 * under the field's name to the field's type. value does that conversion recursively, so nested
 * objects, arrays and typed lists are read the same way. Any failure is wrapped in an
 * IllegalArgumentException naming the class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills a result class from a JSON object whose keys are the class's field names: numbers, strings,
 * booleans, nested objects, and lists of them. "StatusInfo" fills a field named status.
 */
public final class JsonReader {
   public static Object read(JSONObject json, Class<?> type) {
      try {
         // The constructor may be private, as it is made accessible; a class without a no-argument
         // constructor fails here.
         java.lang.reflect.Constructor<?> make = type.getDeclaredConstructor();
         make.setAccessible(true);
         Object target = make.newInstance();
         fillFields(target, json);
         return target;
      } catch (Exception e) {
         throw new IllegalArgumentException(type.getName(), e);
      }
   }

   public static void fill(Object target, JSONObject json) {
      try {
         fillFields(target, json);
      } catch (Exception e) {
         throw new IllegalArgumentException(target.getClass().getName(), e);
      }
   }

   private static void fillFields(Object target, JSONObject json) throws Exception {
      if (json == null) {
         return;
      }
      // Walks up to Object but not into it, so inherited fields are filled too.
      for (Class<?> c = target.getClass(); c != Object.class; c = c.getSuperclass()) {
         for (Field f : c.getDeclaredFields()) {
            String key = f.getName().equals("status") ? "StatusInfo" : f.getName();
            // Static and final fields are never written. A key absent from the JSON leaves the
            // field as it is, such as at its initializer's default.
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()) || !json.has(key)) {
               continue;
            }
            f.setAccessible(true);
            f.set(target, value(json.get(key), f.getType(), f.getGenericType()));
         }
      }
   }

   private static Object value(Object v, Class<?> t, java.lang.reflect.Type generic) throws Exception {
      if (v == JSONObject.NULL) {
         // A JSON null gives null for object types. For primitives it gives zero or false, by
         // converting 0 through the same rules.
         return t.isPrimitive() ? value(0, t, generic) : null;
      }
      // Numbers given as strings are parsed as doubles and then truncated, e.g. "12.7" read into
      // an int field gives 12.
      if (t == int.class || t == Integer.class) return ((Number) (v instanceof Number ? v : Double.valueOf(v.toString()))).intValue();
      if (t == long.class || t == Long.class) return ((Number) (v instanceof Number ? v : Double.valueOf(v.toString()))).longValue();
      if (t == double.class || t == Double.class) return ((Number) (v instanceof Number ? v : Double.valueOf(v.toString()))).doubleValue();
      if (t == float.class || t == Float.class) return ((Number) (v instanceof Number ? v : Double.valueOf(v.toString()))).floatValue();
      // "true" in any case, or "1", gives true; any other text, including "1.0", gives false.
      if (t == boolean.class || t == Boolean.class) return v instanceof Boolean ? v : Boolean.valueOf(v.toString()) || "1".equals(v.toString());
      if (t == String.class || t == CharSequence.class) return v.toString();
      // The text must match an enum constant's name exactly, or valueOf throws.
      if (t.isEnum()) return Enum.valueOf((Class) t, v.toString());
      // The value must be a JSON object here, or the cast throws.
      if (t == StatusInfo.class) return new StatusInfo((JSONObject) v);
      if (t.isArray() && v instanceof JSONArray) {
         JSONArray a = (JSONArray) v;
         Object out = java.lang.reflect.Array.newInstance(t.getComponentType(), a.length());
         for (int i = 0; i < a.length(); i++) {
            // Elements are converted to the component class with no generic information, so nested
            // generic types are not resolved.
            java.lang.reflect.Array.set(out, i, value(a.get(i), t.getComponentType(), t.getComponentType()));
         }
         return out;
      }
      if (java.util.List.class.isAssignableFrom(t) && v instanceof JSONArray) {
         Class<?> item = Object.class;
         if (generic instanceof ParameterizedType) {
            java.lang.reflect.Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
            // Only a plain class type argument is used. A wildcard, a type variable or a nested
            // generic leaves the elements unconverted.
            item = arg instanceof Class ? (Class<?>) arg : Object.class;
         }
         JSONArray a = (JSONArray) v;
         ArrayList<Object> out = new ArrayList<Object>();
         for (int i = 0; i < a.length(); i++) {
            // With no usable element type, the JSON items are stored as they are, e.g. as
            // JSONObject entries.
            out.add(item == Object.class ? a.get(i) : value(a.get(i), item, item));
         }
         return out;
      }
      if (v instanceof JSONObject && t != Object.class && t != JSONObject.class) {
         // Any other JSON object becomes a new instance of the field's class, filled recursively.
         return read((JSONObject) v, t);
      }
      // Anything unmatched is returned unchanged. If it does not fit the field, the set call
      // throws and the caller wraps the error.
      return v;
   }
}
