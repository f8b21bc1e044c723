/*
 * Supplies checks used when serializing JSON polymorphically with kotlinx.serialization.
 * checkDiscriminatorConflict rejects a subclass whose JSON property names, after any naming
 * strategy, include the class discriminator. rejectPolymorphicSerializer refuses enum, primitive
 * and polymorphic kinds as concrete subtypes. findDiscriminator takes the discriminator name from
 * an annotation or from the Json configuration.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonClassDiscriminator;
import kotlinx.serialization.json.JsonNamingStrategy;

public abstract class JsonUtilsKt {
    public static final Object lock = new Object();


    public static final void checkDiscriminatorConflict(Json json, KSerializer baseSerializer,
                                           KSerializer actualSerializer,
                                           String classDiscriminator) {
        SerialDescriptor descriptor = actualSerializer.getDescriptor();
        // These getClass calls only force a NullPointerException on a null argument before any
        // lookup happens.
        descriptor.getClass();
        json.getClass();
        JsonNamingStrategy namingStrategy = JsonNames.lookup(json, descriptor);
        Set<String> names;
        // Without a naming strategy the raw element names are compared. With one, the transformed
        // names are read through the per-Json cache's getOrPut, keyed by the descriptor and
        // JsonNames.CACHE_KEY, with NamesSupplier as the supplier.
        if (namingStrategy == null) {
            names = CollectionsKt.toSet(SerialDescriptorKt.getElementNames(descriptor));
        } else {
            CacheHolder cache = CacheHolder.of(json);
            NamesSupplier namesSupplier = new NamesSupplier(descriptor, 23, namingStrategy);
            names = ArraysKt.toSet((String[])cache.getOrPut(descriptor, JsonNames.CACHE_KEY, namesSupplier));
        }
        // Example: with discriminator "type", a subclass Foo that has a property named type under
        // base Bar throws "Class 'Foo' cannot be serialized as base class 'Bar' ...". The
        // ALL_JSON_OBJECTS wording is used only when the base and actual serial names are equal in
        // that mode.
        if (names.contains(classDiscriminator)){
            String baseName = baseSerializer.getDescriptor().getSerialName();
            String actualName = actualSerializer.getDescriptor().getSerialName();
            String serializedAs;
            if (json.getConfiguration().getClassDiscriminatorMode() == ClassDiscriminatorMode.ALL_JSON_OBJECTS && Intrinsics.areEqual(baseName, actualName)) {
                serializedAs = "in ALL_JSON_OBJECTS class discriminator mode";
            } else {
                serializedAs = "as base class '" + baseName + '\'';
            }
            String message = "Class '" + actualName + "' cannot be serialized " + serializedAs + " because it has property name that conflicts with JSON class discriminator '" + classDiscriminator + "'.";
            throw new DiscriminatorConflictException(message, "You can either change class discriminator in JsonConfiguration, or rename property with @SerialName annotation.");
        }
    }

    public static final void rejectPolymorphicSerializer(SerialKind kind){
        kind.getClass();
        // Kinds are tested in the order enum, primitive, polymorphic, each with its own message;
        // any other kind, such as a class, list or map, returns without calling Failures.fail.
        if (!(kind instanceof SerialKind.ENUM)) {
            if (!(kind instanceof PrimitiveKind)) {
                if (!(kind instanceof PolymorphicKind)) {
                    return;
                }
                Failures.fail("Actual serializer for polymorphic cannot be polymorphic itself");
                return;
            }
            Failures.fail("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead");
            return;
        }
        Failures.fail("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead");
    }

    /* Returns the discriminator of the first JsonClassDiscriminator annotation, or the configured default. */
    public static final String findDiscriminator(Json json, SerialDescriptor descriptor) {
        descriptor.getClass();
        json.getClass();
        List<Annotation> annotationList = descriptor.getAnnotations();
        for (Annotation annotation : annotationList) {
            if (annotation instanceof JsonClassDiscriminator){
                return ((JsonClassDiscriminator)annotation).discriminator();
            }
        }
        // Reached when no annotation is a JsonClassDiscriminator, including an empty annotation
        // list.
        return json.getConfiguration().getClassDiscriminator();
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
