package unnamed;

public final class SerializerAccess {
    public final ModuleDefinition serializer() {
        return SerializerInstance.INSTANCE;
    }
}
