package unnamed;

/** A shape of a shadow. */
public interface t7d {
}
