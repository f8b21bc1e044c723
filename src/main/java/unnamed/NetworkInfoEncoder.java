/*
 * Writes a NetworkInfo's network type and then its mobile subtype into a ValueWrapper, under the
 * field descriptors named networkType and mobileSubtype.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ValueWriter {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor networkTypeKey = FieldDescriptor.of("networkType");
    public static final FieldDescriptor mobileSubtypeKey = FieldDescriptor.of("mobileSubtype");

    @Override
    public final void encode(Object obj, Object objectEncoder) throws IOException {
        NetworkInfo networkInfo = (NetworkInfo) obj;
        ValueWrapper encoder = (ValueWrapper) objectEncoder;
        // The cast requires a NetworkInfoImpl; any other NetworkInfo implementation throws
        // ClassCastException.
        NetworkType networkType = ((NetworkInfoImpl) networkInfo).networkType;
        encoder.add(networkTypeKey, networkType);
        MobileSubtype mobileSubtype = ((NetworkInfoImpl) networkInfo).mobileSubtype;
        encoder.add(mobileSubtypeKey, mobileSubtype);
    }
}
