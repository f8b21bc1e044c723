/*
 * Tests an encoder registry that writes objects as JSON by looking up an encoder per class,
 * passing nested values back through the registry. It also checks several field-tag writers whose
 * class setup registers chains of tag bindings, and how each writer fails on wrong input.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import org.junit.Test;

public class EncodersTest {
    /**
     * A record gives a simple nested type with a lambda encoder of its own.
     */
    record Holder(Object info, Object count) {}

    @Test
    public void networkInfoEncodesBothFieldsAsJson() throws IOException {
        // register returns the registry, so registrations chain.
        EncoderRegistry registry = new EncoderRegistry().register(NetworkInfoImpl.class, NetworkInfoEncoder.INSTANCE);
        assertEquals("{\"networkType\":\"WIFI\",\"mobileSubtype\":\"LTE\"}",
                registry.encode(new NetworkInfoImpl(NetworkType.WIFI, MobileSubtype.LTE)));
    }

    @Test
    public void nestedValuesUseTheirOwnEncoders() throws IOException {
        EncoderRegistry registry = new EncoderRegistry()
                .register(NetworkInfoImpl.class, NetworkInfoEncoder.INSTANCE)
                .register(Holder.class, (value, context) -> ((ValueWrapper) context)
                        .add(FieldDescriptor.of("info"), ((Holder) value).info())
                        .add(FieldDescriptor.of("count"), ((Holder) value).count()));
        // A null subtype is written as JSON null and the int 3 as a bare number.
        assertEquals("{\"info\":{\"networkType\":\"MOBILE\",\"mobileSubtype\":null},\"count\":3}",
                registry.encode(new Holder(new NetworkInfoImpl(NetworkType.MOBILE, null), 3)));
        // A field of a class with no registered encoder fails with IOException.
        assertThrows(IOException.class, () -> registry.encode(new Holder(new Object(), 1)));

        NetworkInfo other = new NetworkInfo() {};
        registry.register(other.getClass(), NetworkInfoEncoder.INSTANCE);
        // The network-info encoder casts its value to the implementation class, so registering it
        // for another NetworkInfo fails at encode time.
        assertThrows(ClassCastException.class, () -> registry.encode(other));
    }

    /**
     * Walks the binding chain for a type: each link must name the same type and carry the next
     * expected tag, and the chain must end after the last one.
     */
    private static void assertTags(Class<?> type, int... tags) {
        BindingUtils.Binding binding = BindingUtils.registered.get(type);
        for (int tag : tags) {
            assertSame(type, binding.type());
            assertEquals(tag, binding.tag().tag);
            binding = binding.tag().inner;
        }
        assertNull(binding);
    }

    @Test
    public void fieldTagEncodersInitializeAndThrowAsWritten() {
        // Reading each INSTANCE field loads its class before the bindings are checked.
        ValueWriter[] writers = {FourFieldMessageEncoder.INSTANCE, ThreeFieldMessageEncoder.INSTANCE,
                NullCheckValidator.INSTANCE, RecordCastAdapter.INSTANCE, NullCheckingConverter.INSTANCE,
                TypeRegistration.INSTANCE, ValueWriterSingleton.INSTANCE};
        assertTags(FourFieldMessage.class, 4, 3, 2, 1);
        assertTags(ThreeFieldMessage.class, 3, 2, 1);
        assertTags(EncodedField.class, 5, 4, 3, 2, 1);
        assertTags(RecordTarget.class, 2, 1);
        assertTags(ConverterTarget.class, 4, 3, 2, 1);
        assertTags(TaggedValue.class, 4, 3, 2, 1);
        assertTags(ValueTarget.class, 3, 2, 1);
        ValueWrapper wrapper = new ValueWrapper(null, new EncoderRegistry());
        for (ValueWriter writer : writers) {
            // A null value with a valid wrapper fails with NullPointerException.
            assertThrows(NullPointerException.class, () -> writer.encode(null, wrapper));
            // A non-wrapper context fails with ClassCastException even when the value is null, so
            // the context cast happens first.
            assertThrows(ClassCastException.class, () -> writer.encode(null, "context"));
            // A value of the wrong class fails with ClassCastException.
            assertThrows(ClassCastException.class, () -> writer.encode(new Object(), wrapper));
        }
    }
}
