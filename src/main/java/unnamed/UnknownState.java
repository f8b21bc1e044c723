package unnamed;

public final class UnknownState extends ModuleBase {
  /**
   * Shared instance built from the module definition with the UNKNOWN code.
   */
  public static final UnknownState DEFAULT;

  static {
    DEFAULT = new UnknownState((ModuleDefinition) ErrorCodes.DEFINITION.getValue(), ErrorCodes.UNKNOWN);
  }

  public UnknownState(ModuleDefinition module, Enum errorCode) {
    super(module, errorCode);
  }
}
