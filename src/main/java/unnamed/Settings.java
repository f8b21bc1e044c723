/*
 * Reads a settings message from a protobuf-style stream into four fields and records in bitField
 * which of the three single-valued fields arrived. The parsing constructor loops over tags until
 * it reads tag 0, decodes the known fields, and keeps the raw bytes of every skipped field or
 * out-of-range enum number in unknownFields. The builder constructor copies only the builder's
 * unknown fields, so every declared field keeps its default. defaultInstance is built by the
 * private constructor and backs the shared parser.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wire fields: 1 answer, 2 extraInterfaces (repeated string), 3 serializableMode, 4
 * verificationMode. Message bits 1, 2 and 4 mark answer, serializableMode and verificationMode as
 * set.
 */
public final class Settings extends GeneratedMessage {
    public static final Settings defaultInstance = new Settings();
    public static final MessageParser parser = new MessageParser(defaultInstance);
    public int bitField;
    public AnswerKind answer = AnswerKind.RETURNS_CONSTANT;
    public List extraInterfaces = Collections.EMPTY_LIST;
    public SerializationOptions serializableMode = SerializationOptions.defaultInstance;
    public VerificationKind verificationMode = VerificationKind.AT_MOST_ONCE;

    private Settings() {
    }

    public Settings(SettingsBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    public Settings(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
        List interfaces = new ArrayList();
        try {
            while (true) {
                // The position is recorded before the tag so that a field not stored as known can
                // later be copied whole, tag and value, into unknownFields.
                int start = input.position;
                int tag = input.readTag();
                // Tag 0 means the input is exhausted; returning here still runs the finally block
                // that publishes the collected interfaces.
                if (tag == 0) {
                    return;
                }
                // A tag is field number << 3 | wire type: 8 is field 1 as a varint, 18 and 26 are
                // fields 2 and 3 length-delimited, and 32 is field 4 as a varint.
                if (tag == 8) {
                    long number = input.readVarint();
                    // A number outside the enum, such as 7 when fewer constants exist, skips the
                    // continue, so its tag and value are kept as unknown bytes and answer and bit
                    // 1 stay unchanged.
                    if (number >= 0 && number < AnswerKind.values().length) {
                        answer = AnswerKind.values()[(int) number];
                        bitField |= 1;
                        continue;
                    }
                } else if (tag == 18) {
                    // Each occurrence appends one entry, so repeats accumulate in order; no
                    // presence bit is set for this field.
                    interfaces.add(new String(input.readBytes(), StandardCharsets.UTF_8));
                    continue;
                } else if (tag == 26) {
                    // The nested message's bytes are handed to SerializationOptions as its unknown
                    // fields rather than decoded here; a later occurrence replaces an earlier one.
                    serializableMode = new SerializationOptions(new UnknownFields(input.readBytes()));
                    bitField |= 2;
                    continue;
                } else if (tag == 32) {
                    long number = input.readVarint();
                    if (number >= 0 && number < VerificationKind.values().length) {
                        verificationMode = VerificationKind.values()[(int) number];
                        bitField |= 4;
                        continue;
                    }
                } else {
                    // skipField moves past the value, so the bytes since start cover the whole
                    // field.
                    input.skipField(tag);
                }
                // Reached by skipped fields and by out-of-range enum numbers; concat keeps earlier
                // unknown bytes ahead of these.
                unknownFields = unknownFields.concat(new UnknownFields(input.bytesSince(start)));
            }
        } catch (InvalidMessageException e) {
            // Attaching the partly filled message lets the caller see what was parsed before the
            // failure.
            e.unfinishedMessage = this;
            throw e;
        } finally {
            // Runs on normal end and on failure alike; with no field 2 entries the shared empty
            // list stays, otherwise a read-only view of the collected list is used.
            if (!interfaces.isEmpty()) {
                extraInterfaces = Collections.unmodifiableList(interfaces);
            }
        }
    }

    /**
     * Nothing is required, so every parsed message counts as initialized.
     */
    public boolean isInitialized() {
        return true;
    }
}
