// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
    private FireworkMeta meta = new FireworkMeta();

    public Firework() {
        super(EntityType.FIREWORK);
    }

    public FireworkMeta getFireworkMeta() {
        // The live meta; Bukkit gives a copy that only setFireworkMeta applies.
        return meta;
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta;
    }
}
