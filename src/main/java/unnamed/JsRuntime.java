package unnamed;

/** The JS runtime a runtime holder points at. */
public class JsRuntime {
}
