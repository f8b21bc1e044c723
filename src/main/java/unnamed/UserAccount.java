/*
 * Holds one account id string in an immutable public field.
 */
package unnamed;

public final class UserAccount {
    public final String id;

    public UserAccount(String id) {
        this.id = id;
    }
}
