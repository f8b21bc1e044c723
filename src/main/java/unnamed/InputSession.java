package unnamed;

/**
 * An immutable link between an input service and the platform text input that a session uses.
 */
public final class InputSession {
    public final InputService service;
    public final PlatformTextInput platformService;

    public InputSession(InputService service, PlatformTextInput platformService) {
        this.service = service;
        this.platformService = platformService;
    }
}
