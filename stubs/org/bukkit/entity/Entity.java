// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.entity;

import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    /** A colour given as §x and six §-led hex digits. */
    private static final Pattern HEX_COLOUR = Pattern.compile("§x((§[0-9a-fA-F]){6})");
    private static int lastId;

    private final int id = ++lastId;
    private final EntityType type;
    private Location location;
    private String customName;
    private boolean glowing, silent, customNameVisible;

    public Entity(EntityType type) {
        this.type = type;
    }

    public int getEntityId() {
        return id;
    }

    public EntityType getType() {
        return type;
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * A server keeps the name as formatted text and writes it out again, with the hex digits of
     * each §x colour in upper case.
     */
    public void setCustomName(String name) {
        customName = name == null ? null : HEX_COLOUR.matcher(name).replaceAll(hex -> "§x" + hex.group(1).toUpperCase());
    }

    public String getCustomName() {
        return customName;
    }

    public String getName() {
        // Unnamed gives the constant, such as PHANTOM; Bukkit gives the readable type name.
        return customName == null ? type.name() : customName;
    }

    public void setCustomNameVisible(boolean visible) {
        customNameVisible = visible;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setGlowing(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public boolean isSilent() {
        return silent;
    }
}
