// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.inventory;

public class Inventory {
    private final ItemStack[] slots;
    final String title;

    public Inventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    /** Puts each item into the first empty slot; an item with no room is left out. */
    public void addItem(ItemStack... items) {
        // Leftovers go unreported; Bukkit's addItem returns them in a map.
        for (ItemStack item : items) {
            for (int slot = 0; slot < slots.length; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = item;
                    break;
                }
            }
        }
    }
}
