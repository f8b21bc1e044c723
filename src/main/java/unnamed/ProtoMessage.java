/*
 * Defines a lite protobuf-style message with one shared default instance, registered with
 * LiteMessageBase when the class loads. dispatchMethod answers the runtime's numbered requests
 * with schema info, a new instance, a builder, the default instance or a parser.
 */
package unnamed;

public final class ProtoMessage extends LiteMessageBase implements MessageContract {
    /**
     * Declared before the static block so the instance already exists when it is registered.
     */
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0_;
    private int sequenceNumber_;

    static {
        LiteMessageBase.register(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, LiteMessageBase other) {
        // The method number is shifted down by one: 3 gives schema info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser. Any other number returns null.
        switch (method - 1) {
            case 2: {
                Object[] objects = {"", "", EnumChecks.verifier};
                ProtoMessage defaultInstance = ProtoMessage.DEFAULT_INSTANCE;
                return new SchemaInfo(defaultInstance, "", objects);
            }
            case 3:
                return new ProtoMessage();
            case 4:
                return new LiteBuilder(ProtoMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessage.DEFAULT_INSTANCE;
            case 6:
                return LiteMessageBase.parserFor(ProtoMessage.class);
            default:
                return null;
        }
    }
}
