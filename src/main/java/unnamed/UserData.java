/*
 * Keeps each user field only when its bit is set in the mask, otherwise stores null.
 */
package unnamed;

public final class UserData {
    public final String firstName;
    public final String lastName;
    public final String imageUrl;
    public final Boolean hasImage;

    /**
     * Mask 5 sets bits 1 and 4, so firstName and imageUrl are kept while lastName and hasImage
     * become null.
     */
    public UserData(int mask, String firstName, String lastName, String imageUrl, Boolean hasImage) {
        this.firstName = (mask & 1) == 0 ? null : firstName;
        this.lastName = (mask & 2) == 0 ? null : lastName;
        this.imageUrl = (mask & 4) == 0 ? null : imageUrl;
        this.hasImage = (mask & 8) == 0 ? null : hasImage;
    }
}
