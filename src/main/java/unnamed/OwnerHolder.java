package unnamed;

/** The owner whose functions are registered on a JS object. */
public class OwnerHolder {
}
