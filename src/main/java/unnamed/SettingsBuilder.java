/*
 * Builds Settings messages field by field, protocol-buffer style, from defaults, from other
 * messages or from a coded input stream. bitField tracks the builder's state: bit 1 for answer,
 * bit 4 for serializableMode and bit 8 for verificationMode. Bit 2 marks extraInterfaces as a
 * private mutable copy. buildPartial snapshots the fields into a Settings, and build adds an
 * initialization check. mergeFields is the one merge path shared by stream parsing, message
 * merging and clone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsBuilder extends MessageBuilder implements MessageOrBuilder {
    public int bitField;
    public AnswerKind answer;
    public List extraInterfaces;
    public SerializationOptions serializableMode;
    public VerificationKind verificationMode;

    public static SettingsBuilder newBuilder() {
        SettingsBuilder settingsBuilder = new SettingsBuilder();
        settingsBuilder.answer = AnswerKind.RETURNS_CONSTANT;
        // Starts with a shared empty list; mergeFields copies it before adding entries.
        settingsBuilder.extraInterfaces = Collections.EMPTY_LIST;
        settingsBuilder.serializableMode = SerializationOptions.defaultInstance;
        settingsBuilder.verificationMode = VerificationKind.AT_MOST_ONCE;
        return settingsBuilder;
    }

    @Override
    public final MessageBuilder mergeFromStream(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
        Settings partial = null;
        Settings parsed;
        try {
            try {
                Settings.parser.getClass();
                parsed = new Settings(input, registry);
            } catch (InvalidMessageException e) {
                partial = (Settings) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable e) {
            // Merge the exception's partial result before rethrowing.
            if (partial != null) {
                mergeFields(partial);
            }
            throw e;
        }
        mergeFields(parsed);
        return this;
    }

    @Override
    public final MessageBase build() {
        Settings settings = buildPartial();
        if (settings.isInitialized()) {
            return settings;
        }
        // Thrown when the message from buildPartial reports that it is not initialized.
        throw new UninitializedMessageException();
    }

    @Override
    public final MessageBuilder mergeFromMessage(GeneratedMessage message) {
        mergeFields((Settings) message);
        return this;
    }

    @Override
    public final Object clone() {
        SettingsBuilder newBuilder = newBuilder();
        // buildPartial also freezes this builder's list. The clone and the original then share an
        // unmodifiable list until either one appends, which copies it first.
        newBuilder.mergeFields(buildPartial());
        return newBuilder;
    }

    public final Settings buildPartial() {
        Settings settings = new Settings(this);
        int fromBits = this.bitField;
        // Builder bits map to message bits as 1 to 1, 4 to 2 and 8 to 4; bit 2 is not carried
        // over. For example, bitField 13 (answer, serializableMode and verificationMode set) gives
        // message bits 7.
        int toBits = (fromBits & 1) != 1 ? 0 : 1;
        settings.answer = this.answer;
        if ((fromBits & 2) == 2) {
            // The list is wrapped as unmodifiable and bit 2 is cleared, so the built message's
            // list cannot change through this builder; the next append copies it first.
            this.extraInterfaces = Collections.unmodifiableList(this.extraInterfaces);
            this.bitField &= -3;
        }
        settings.extraInterfaces = this.extraInterfaces;
        if ((fromBits & 4) == 4) {
            toBits |= 2;
        }
        settings.serializableMode = this.serializableMode;
        if ((fromBits & 8) == 8) {
            toBits |= 4;
        }
        settings.verificationMode = this.verificationMode;
        settings.bitField = toBits;
        return settings;
    }

    public final void mergeFields(Settings other) {
        // The default instance holds nothing to merge, so it is skipped.
        if (other == Settings.defaultInstance) {
            return;
        }
        int otherBits = other.bitField;
        if ((otherBits & 1) == 1) {
            AnswerKind answer = other.answer;
            // Throws NullPointerException for a null answer; a set answer overwrites this
            // builder's value.
            answer.getClass();
            this.bitField |= 1;
            this.answer = answer;
        }
        if (!other.extraInterfaces.isEmpty()) {
            // An empty own list adopts the other's list without copying. Otherwise the list is
            // copied into an ArrayList once, tracked by bit 2, and the other's entries are
            // appended.
            if (this.extraInterfaces.isEmpty()) {
                this.extraInterfaces = other.extraInterfaces;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.extraInterfaces = new ArrayList(this.extraInterfaces);
                    this.bitField |= 2;
                }
                this.extraInterfaces.addAll(other.extraInterfaces);
            }
        }
        if ((otherBits & 2) == 2) {
            SerializationOptions options = other.serializableMode;
            // An unset or default own value is replaced. Otherwise both option sets are merged
            // field by field through a nested builder, with the other's values applied last.
            if ((this.bitField & 4) != 4 || this.serializableMode == SerializationOptions.defaultInstance) {
                this.serializableMode = options;
            } else {
                SerializationOptionsBuilder builder = SerializationOptionsBuilder.newBuilder();
                builder.mergeFrom(this.serializableMode);
                builder.mergeFrom(options);
                this.serializableMode = builder.buildPartial();
            }
            this.bitField |= 4;
        }
        if ((otherBits & 4) == 4) {
            VerificationKind verification = other.verificationMode;
            verification.getClass();
            this.bitField |= 8;
            this.verificationMode = verification;
        }
        // Unknown fields from both messages are kept, this builder's first.
        unknownFields = unknownFields.concat(other.unknownFields);
    }
}
