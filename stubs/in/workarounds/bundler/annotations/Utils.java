// Stand-in for Bundler's runtime helper in.workarounds.bundler.annotations.Utils (bundler-annotations),
// which no reachable registry serves. The generated *Bundler classes call silentCast.
package in.workarounds.bundler.annotations;

import android.util.Log;

public final class Utils {

    private Utils() {
    }

    /**
     * Returns value as the bundled field's type, or defaultValue when it is absent or of another type
     * (logged under tag) instead of failing with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T silentCast(String fieldName, Object value, String className, T defaultValue, String tag) {
        if (value == null) {
            return defaultValue;
        }
        Class<?> type = rawType(className);
        if (type != null && !type.isInstance(value)) {
            Log.e(tag, fieldName + " holds a " + value.getClass().getName() + ", not a " + className);
            return defaultValue;
        }
        return (T) value;
    }

    private static Class<?> rawType(String className) {
        int generic = className.indexOf('<');
        String name = generic >= 0 ? className.substring(0, generic) : className;
        switch (name) {
            case "int": return Integer.class;
            case "long": return Long.class;
            case "boolean": return Boolean.class;
            case "float": return Float.class;
            case "double": return Double.class;
            case "short": return Short.class;
            case "byte": return Byte.class;
            case "char": return Character.class;
            default:
                break;
        }
        if (name.endsWith("[]")) {
            return null;
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
