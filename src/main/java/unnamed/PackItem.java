/*
 * Holds one pack as read from the packs table: row id, identifier, name, tray image file name,
 * sticker count and published flag. The fields are public and also reachable through plain setters
 * and getters, none of which validate anything.
 */
package unnamed;

public class PackItem {
    public long id;
    public String identifier;
    public String name;
    public String trayImage;
    /**
     * Filled from the number of rows in the stickers table, not from a column of packs.
     */
    public int stickerCount;
    /**
     * True only when the stored column value is exactly 1.
     */
    public boolean published;

    public void setId(long id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrayImage(String trayImage) {
        this.trayImage = trayImage;
    }

    public void setStickerCount(int stickerCount) {
        this.stickerCount = stickerCount;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public long getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getTrayImage() {
        return trayImage;
    }

    public int getStickerCount() {
        return stickerCount;
    }

    public boolean isPublished() {
        return published;
    }
}
