/*
 * Collects per-class JSON encoders and builds an encoder that writes objects through a new
 * JsonWriter on each call. Registrations sit in two maps, objectEncoders and valueEncoders, and
 * registering a class in either removes it from the other, so each class has at most one encoder.
 * String, Boolean and Date start in valueEncoders, and fallbackEncoder starts as one that throws.
 * The built encoder reads the maps and flags on every call, so registrations made after
 * buildEncoder still take effect.
 */
package encoding;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import ta.a_2;
import ta.g_2;

/**
 * Entry point to configure a JSON serializer.
 */
public final class JsonEncoderConfig implements ua.b_2<JsonEncoderConfig> {

    private final Map<Class<?>, ta.d_2<?>> objectEncoders;
    private final Map<Class<?>, ta.f_2<?>> valueEncoders;

    private ta.d_2<Object> fallbackEncoder;
    private boolean ignoreNullValues;

    /**
     * Throws ta.b_2 with the object's canonical class name; for anonymous or local classes
     * getCanonicalName returns null, so the message then ends in null.
     */
    private static final ta.d_2<Object> unsupportedEncoder = (o, ctx) -> {
        throw new ta.b_2("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    };

    private static final ta.f_2<String> stringEncoder = JsonEncoderConfig::encodeString;
    private static final ta.f_2<Boolean> booleanEncoder = JsonEncoderConfig::encodeBoolean;

    private static final DateEncoder dateEncoder = new DateEncoder();

    public JsonEncoderConfig() {
        this.objectEncoders = new HashMap<>();
        this.valueEncoders = new HashMap<>();

        this.fallbackEncoder = unsupportedEncoder;
        this.ignoreNullValues = false;

        // A later a(...) call for one of these classes moves it into objectEncoders and replaces
        // this default.
        registerValueEncoder(String.class, stringEncoder);
        registerValueEncoder(Boolean.class, booleanEncoder);
        registerValueEncoder(Date.class, dateEncoder);
    }

    static private void encodeString(String obj, g_2 ctx) throws IOException {
        ctx.f(obj);
    }

    static private void encodeBoolean(Boolean obj, g_2 ctx) throws IOException {
        ctx.g(obj);
    }

    public a_2 buildEncoder() {
        return new a_2() {
            @Override
            public void a(Object obj, Writer writer) throws IOException {
                JsonWriter ctx = new JsonWriter(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
                ctx.writeObject(obj, false);
                ctx.finish();
            }

            @Override
            public String b(Object obj) {
                StringWriter writer = new StringWriter();
                try {
                    // IOException is swallowed; StringWriter does not throw it, so only an
                    // encoder's exception lands here, and the text written before it is still
                    // returned.
                    a(obj, writer);
                } catch (IOException ignored) {
                }
                return writer.toString();
            }
        };
    }

    public JsonEncoderConfig configure(ua.a_2 configurator) {
        configurator.a(this);
        return this;
    }

    public JsonEncoderConfig setIgnoreNullValues(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        return this;
    }

    /**
     * The ? super T bound lets one encoder written for a supertype, such as Object, be registered
     * for a subclass.
     */
    @Override
    public <T> JsonEncoderConfig a(Class<T> clazz, ta.d_2<? super T> encoder) {
        objectEncoders.put(clazz, encoder);
        valueEncoders.remove(clazz);
        return this;
    }

    public <T> JsonEncoderConfig registerValueEncoder(Class<T> clazz, ta.f_2<? super T> encoder) {
        valueEncoders.put(clazz, encoder);
        objectEncoders.remove(clazz);
        return this;
    }

    private static final class DateEncoder implements ta.f_2<Date> {

        private static final DateFormat formatter = new SimpleDateFormat("", Locale.US);

        static {
            // Dates are written in UTC, whatever the device time zone.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void a(Date obj, g_2 ctx) throws IOException {
            ctx.f(formatter.format(obj));
        }
    }
}
