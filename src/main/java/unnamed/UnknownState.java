/*
 * Holds a shared default instance built from ErrorCodes' definition serializer and its UNKNOWN
 * error code.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class UnknownState extends ModuleBase {
  public static final UnknownState DEFAULT;

  static {
    DEFAULT = new UnknownState((KSerializer) ErrorCodes.DEFINITION.getValue(), ErrorCodes.UNKNOWN);
  }

  public UnknownState(KSerializer module, Enum errorCode) {
    super(module, errorCode);
  }
}
