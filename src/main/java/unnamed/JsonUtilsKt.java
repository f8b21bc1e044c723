package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

public abstract class JsonUtilsKt {
    public static final Object lock = new Object();


    /**
     * Fails when a property name of the actual class equals the class discriminator, since both
     * would be JSON keys in the same object.
     */
    public static final void checkDiscriminatorConflict(Json json, ModuleDefinition baseDescriptor,
                                           ModuleDefinition actualDescriptor,
                                           String classDiscriminator) {
        SerialDescriptor descriptor = actualDescriptor.getDescriptor();
        descriptor.getClass();
        json.getClass();
        NamingStrategy jNames = JsonNames.lookup(json, descriptor);
        Set<String> names;
        // Without a naming strategy, the plain serial names are checked. With one, the transformed
        // names are computed per descriptor and kept in json.cache.
        if (jNames == null) {
            names = SerialNames.namesOf(descriptor);
        } else {
            CacheHolder cache = json.cache;
            NamesSupplier namesSupplier = new NamesSupplier(descriptor, 23, jNames);
            names = ArrayUtils.toSet((String[])cache.getOrPut(descriptor, JsonNames.CACHE_KEY, namesSupplier));
        }
        if (names.contains(classDiscriminator)){
            String trimIndent = baseDescriptor.getDescriptor().getSerialName();
            String trimIndentActual = actualDescriptor.getDescriptor().getSerialName();
            String trimIndentMode;
            // The ALL_JSON_OBJECTS wording is used only when the base and actual serial names are
            // the same text. Otherwise the message names the base class.
            if (json.configuration.classDiscriminatorMode == ClassDiscriminatorMode.ALL_JSON_OBJECTS && StringUtils.sameText(trimIndent, trimIndentActual)) {
                trimIndentMode = "in ALL_JSON_OBJECTS class discriminator mode";
            } else {
                trimIndentMode = StringFormat.wrapWith('\'', "as base class '", trimIndent);
            }
            String trimIndentMsg = MessageBuilder.build(StringFormat.concat("Class '", trimIndentActual, "' cannot be serialized ", trimIndentMode, " because it has property name that conflicts with JSON class discriminator '"), classDiscriminator, "'.");
            throw new DiscriminatorConflictException(trimIndentMsg, "You can either change class discriminator in JsonConfiguration, or rename property with @SerialName annotation.");
        }
    }

    /**
     * Enum, primitive and polymorphic serializers are each rejected with their own message,
     * checked in that order. Any other serializer returns without error.
     */
    public static final void rejectPolymorphicSerializer(SerializerType serializer){
        serializer.getClass();
        if (!(serializer instanceof EnumSerializer)) {
            if (!(serializer instanceof PrimitiveSerializer)) {
                if (!(serializer instanceof PolymorphicSerializer)) {
                    return;
                }
                JsonExceptions.fail("Actual serializer for polymorphic cannot be polymorphic itself");
                return;
            }
            JsonExceptions.fail("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead");
            return;
        }
        JsonExceptions.fail("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead");
    }

    /* Returns the discriminator of the first JsonClassDiscriminator annotation, or the configured default. */
    public static final String findDiscriminator(Json json, SerialDescriptor serialKind) {
        serialKind.getClass();
        json.getClass();
        List<Annotation> annotationList = serialKind.getAnnotations();
        for (Annotation annotation : annotationList) {
            if (annotation instanceof JsonClassDiscriminator){
                return ((JsonClassDiscriminator)annotation).discriminator();
            }
        }
        return json.configuration.classDiscriminator;
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
