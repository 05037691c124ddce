/*
 * Holds one sticker row: its database id, the owning pack's identifier string rather than its
 * numeric row id, the sticker file name, and its emoji text. The fields are plain public ones with
 * setters and getters.
 */
package unnamed;

public class StickerItem {
    public long id;
    public String packId;
    public String stickerFile;
    public String emojis;

    public void setId(long id) {
        this.id = id;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setStickerFile(String stickerFile) {
        this.stickerFile = stickerFile;
    }

    public void setEmojis(String emojis) {
        this.emojis = emojis;
    }

    public long getId() {
        return id;
    }

    public String getPackId() {
        return packId;
    }

    public String getStickerFile() {
        return stickerFile;
    }

    public String getEmojis() {
        return emojis;
    }
}
