/*
 * Tests the lite message types and the Settings message with its builder: dispatch by method
 * index, builder defaults and bit handling, field merging, cloning and parsing from a stream. Each
 * message is built straight from raw wire bytes through parse, and the checks compare bitField
 * masks, list identity and unknown-field bytes. Many checks rest on one rule: a built message
 * holds its list read-only, so a builder that shares that list must copy it before it can append.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class MessagesTest {
    /**
     * Each int is narrowed to a byte, so a test can mix plain numbers and character literals; a
     * value above 127 would wrap to a negative byte.
     */
    private static Settings parse(int... values) throws InvalidMessageException {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return new Settings(new CodedInput(bytes), new ExtensionRegistry());
    }

    /**
     * Every lite message must honour this index contract. Index 6 gives the default instance and 4
     * a new instance of the same class. Index 5 gives a builder tied to that default but working
     * on a different instance. Index 7 gives a parser tied to the default, and 3 gives schema info
     * with an empty info string.
     */
    private static void assertDispatch(LiteMessageBase message, Class<?> type) {
        Object defaultInstance = message.dispatchMethod(6, null);
        assertSame(type, defaultInstance.getClass());
        Object created = message.dispatchMethod(4, null);
        assertSame(type, created.getClass());
        assertNotSame(defaultInstance, created);
        LiteBuilder builder = (LiteBuilder) message.dispatchMethod(5, null);
        assertSame(defaultInstance, builder.defaultInstance);
        assertNotSame(defaultInstance, builder.instance);
        MessageParser parser = (MessageParser) message.dispatchMethod(7, null);
        assertSame(defaultInstance, parser.defaultInstance);
        // A second index-7 call must return the very same parser object, so the parser is held
        // rather than built on each call.
        assertSame(parser, message.dispatchMethod(7, null));
        SchemaInfo info = (SchemaInfo) message.dispatchMethod(3, null);
        assertSame(defaultInstance, info.defaultInstance);
        assertEquals("", info.info);
    }

    @Test
    public void liteMessagesDispatch() {
        assertDispatch(new ProtoMessage(), ProtoMessage.class);
        // Slot 2 of ProtoMessage's schema objects must be the shared enum verifier, and index 1 on
        // ProtoMessage gives null.
        assertSame(EnumChecks.verifier, ((SchemaInfo) new ProtoMessage().dispatchMethod(3, null)).objects[2]);
        assertNull(new ProtoMessage().dispatchMethod(1, null));

        ProtoRecord record = new ProtoRecord();
        assertDispatch(record, ProtoRecord.class);
        // Traced state byte on ProtoRecord: index 1 first reads 2; index 2 with a non-null
        // argument returns null and sets it to 1; index 2 with null sets it to 0.
        assertEquals((byte) 2, record.dispatchMethod(1, null));
        assertNull(record.dispatchMethod(2, record));
        assertEquals((byte) 1, record.dispatchMethod(1, null));
        record.dispatchMethod(2, null);
        assertEquals((byte) 0, record.dispatchMethod(1, null));
    }

    @Test
    public void settingsBuilderDefaultsBuildAndBits() {
        // An untouched builder builds the defaults: constant answer, no extra interfaces, the
        // shared default serialization options, at-most-once verification and bitField 0.
        Settings built = (Settings) SettingsBuilder.newBuilder().build();
        assertSame(AnswerKind.RETURNS_CONSTANT, built.answer);
        assertTrue(built.extraInterfaces.isEmpty());
        assertSame(SerializationOptions.defaultInstance, built.serializableMode);
        assertSame(VerificationKind.AT_MOST_ONCE, built.verificationMode);
        assertEquals(0, built.bitField);

        SettingsBuilder builder = SettingsBuilder.newBuilder();
        // With builder bits 1|2|4|8, the message keeps only 1|2|4 and bit 8 stays in the builder.
        // The builder drops bit 2, leaving 1|4|8, because its list now belongs, read-only, to the
        // message.
        builder.bitField = 1 | 2 | 4 | 8;
        builder.extraInterfaces = new java.util.ArrayList<>(List.of("a"));
        Settings partial = builder.buildPartial();
        assertEquals(1 | 2 | 4, partial.bitField);
        assertEquals(1 | 4 | 8, builder.bitField);
        assertSame(builder.extraInterfaces, partial.extraInterfaces);
        // The message holds the builder's own list object, yet rejects writes to it.
        assertThrows(UnsupportedOperationException.class, () -> partial.extraInterfaces.add("b"));
    }

    @Test
    public void mergeFieldsRules() throws Exception {
        SettingsBuilder builder = SettingsBuilder.newBuilder();
        // Merging the default instance sets no bits.
        builder.mergeFields(Settings.defaultInstance);
        assertEquals(0, builder.bitField);

        // After merging this message, the builder takes its bits 1|8 and shares its read-only list
        // instead of copying it.
        Settings first = parse(8, 0, 18, 1, 'a', 32, 0);
        builder.mergeFromMessage(first);
        assertEquals(1 | 8, builder.bitField);
        assertSame(first.extraInterfaces, builder.extraInterfaces);
        // Appending to the shared list makes the builder copy it first. The builder ends with [a,
        // b] while first keeps [a], and bit 2 is set again to mark the builder's own copy.
        builder.mergeFields(parse(18, 1, 'b'));
        assertEquals(Arrays.asList("a", "b"), builder.extraInterfaces);
        assertEquals(List.of("a"), first.extraInterfaces);
        assertEquals(2, builder.bitField & 2);

        // The first serialization options are taken as the same object. A second set is merged
        // into them, concatenating their unknown bytes to 7 then 9. The trailing 40, 5 that
        // Settings does not know lands in the builder's own unknown fields.
        Settings optionsA = parse(26, 1, 7);
        builder.mergeFields(optionsA);
        assertSame(optionsA.serializableMode, builder.serializableMode);
        builder.mergeFields(parse(26, 1, 9, 40, 5));
        assertArrayEquals(new byte[] {7, 9}, builder.serializableMode.unknownFields.bytes);
        assertArrayEquals(new byte[] {40, 5}, builder.unknownFields.bytes);

        // A null answer makes mergeFields throw NullPointerException instead of skipping the
        // field.
        Settings nullAnswer = parse(8, 0);
        nullAnswer.answer = null;
        assertThrows(NullPointerException.class, () -> SettingsBuilder.newBuilder().mergeFields(nullAnswer));
    }

    @Test
    public void cloneSharesFrozenListUntilAppend() throws Exception {
        SettingsBuilder builder = SettingsBuilder.newBuilder();
        builder.mergeFields(parse(8, 0, 18, 1, 'a'));
        // The clone starts with the same bits and the same list. Appending through it copies the
        // list, so the original builder still holds [a].
        SettingsBuilder copy = (SettingsBuilder) builder.clone();
        assertEquals(1, copy.bitField);
        copy.mergeFields(parse(18, 1, 'b'));
        assertEquals(Arrays.asList("a", "b"), copy.extraInterfaces);
        assertEquals(List.of("a"), builder.extraInterfaces);
    }

    @Test
    public void mergeFromStreamKeepsPartialMessage() throws Exception {
        SettingsBuilder builder = SettingsBuilder.newBuilder();
        // The bytes end before the last field is complete, so the merge throws. The exception
        // carries the partly built Settings, and fields read before the cut (bit 1 and [a]) are
        // already in the builder.
        byte[] truncated = {8, 0, 18, 1, 'a', 26, 5, 1};
        InvalidMessageException e = assertThrows(InvalidMessageException.class,
                () -> builder.mergeFromStream(new CodedInput(truncated), new ExtensionRegistry()));
        assertTrue(e.unfinishedMessage instanceof Settings);
        assertEquals(1, builder.bitField);
        assertEquals(List.of("a"), builder.extraInterfaces);

        // A value the parser does not take for that field leaves bitField at 0, and its bytes are
        // kept unchanged as unknown fields.
        Settings unknownEnum = parse(8, 5);
        assertEquals(0, unknownEnum.bitField);
        assertArrayEquals(new byte[] {8, 5}, unknownEnum.unknownFields.bytes);
    }
}
