// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
    private String displayName;
    private Integer customModelData;
    private List<String> lore = List.of();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean hasCustomModelData() {
        return customModelData != null;
    }

    /** As on a real server, reading it where none is set throws. */
    public int getCustomModelData() {
        if (customModelData == null) throw new IllegalStateException("this item has no custom model data");
        return customModelData;
    }

    public void setCustomModelData(Integer customModelData) {
        this.customModelData = customModelData;
    }

    public List<String> getLore() {
        // Empty list when unset; Bukkit returns null there.
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }
}
