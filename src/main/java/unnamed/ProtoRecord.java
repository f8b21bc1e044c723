/*
 * Lite message type with one DEFAULT_INSTANCE that is created and registered with LiteMessageBase
 * during class initialisation. The base class calls dispatchMethod with a numeric code to get the
 * initialised flag, the schema info, a new instance, a builder, the default instance or the
 * parser.
 */
package unnamed;

public final class ProtoRecord extends LiteMessageBase implements LiteMessageView {

    private static final ProtoRecord DEFAULT_INSTANCE;
    /**
     * Starts at 2, a value that dispatchMethod's fallback branch never writes; that branch stores
     * only 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private int bitField0;
    private ExtraOptions extraOptions;
    private FieldList fieldList = ProtoLists.EMPTY;
    private WorkerConfig workerConfig;

    static {
        ProtoRecord instance = new ProtoRecord();
        DEFAULT_INSTANCE = instance;
        LiteMessageBase.register(ProtoRecord.class, instance);
    }

    @Override
    public final Object dispatchMethod(int method, LiteMessageBase instance) {
        // The code is shifted down by one: 1 returns the flag, 3 the schema info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser.
        int kind = method - 1;
        if (kind == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (kind == 2) {
            Object[] info = new Object[4];
            info[0] = "";
            info[1] = "";
            info[2] = "";
            info[3] = "";
            return new SchemaInfo(DEFAULT_INSTANCE, "", info);
        }
        if (kind == 3) {
            return new ProtoRecord();
        }
        if (kind == 4) {
            return new LiteBuilder(DEFAULT_INSTANCE);
        }
        if (kind == 5) {
            ProtoRecord defaultInstance = DEFAULT_INSTANCE;
            return defaultInstance;
        }
        if (kind == 6) {
            return LiteMessageBase.parserFor(ProtoRecord.class);
        }
        // Any other code, including 2, records 0 when instance is null and 1 otherwise, and
        // returns null.
        this.memoizedIsInitialized = instance == null ? (byte) 0 : (byte) 1;
        return null;
    }
}
