package unnamed;

/** A brush of a shadow. */
public interface bk5 {
}
