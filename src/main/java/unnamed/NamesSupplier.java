/*
 * Produces, when invoked, the JSON names of a descriptor's properties by applying a naming
 * strategy to each declared element name.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNamingStrategy;

/** Computes a descriptor's property names as the naming strategy writes them. */
public final class NamesSupplier implements Function0<String[]> {
    private final SerialDescriptor descriptor;
    private final JsonNamingStrategy strategy;

    public NamesSupplier(SerialDescriptor descriptor, int id, JsonNamingStrategy strategy) {
        this.descriptor = descriptor;
        this.strategy = strategy;
    }

    @Override
    public String[] invoke() {
        // There is one entry per descriptor element, so a descriptor with no elements gives an
        // empty array. Each call builds a new array.
        String[] names = new String[descriptor.getElementsCount()];
        for (int i = 0; i < names.length; i++) {
            // The strategy gets the descriptor, the index and the declared name. For example, a
            // snake-case strategy could turn element "userId" into "user_id".
            names[i] = strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i));
        }
        return names;
    }
}
