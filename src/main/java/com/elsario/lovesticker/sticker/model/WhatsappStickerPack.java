package com.elsario.lovesticker.sticker.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.StickerItem;

/**
 * A sticker pack as the content provider serves it: StickerPackLoader fills it and
 * StickerPackWriter stores it in StickerDatabase.
 */
public class WhatsappStickerPack {
    public final String identifier;
    public final String name;
    public final String trayImageFile;
    /**
     * This list stays empty after construction. StickerPackLoader fills it afterwards.
     */
    public final List<StickerItem> stickers = new ArrayList<>();

    /**
     * The identifier must be the pack key that the provider's stickers/<identifier> path accepts.
     */
    public WhatsappStickerPack(String identifier, String name, String trayImageFile) {
        this.identifier = identifier;
        this.name = name;
        this.trayImageFile = trayImageFile;
    }
}
