package unnamed;

/** The scope a coroutine body is started in. */
public interface hy2 {
}
