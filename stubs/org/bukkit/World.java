// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntitySpawnEvent;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() {
        // The live list, unlike Bukkit, which returns a copy.
        return entities;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            return add(type.getConstructor().newInstance(), location);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + type, e);
        }
    }

    /** Puts the entity at the location, tells the plug-ins through EntitySpawnEvent and keeps it. */
    public <T extends Entity> T add(T entity, Location location) {
        entity.teleport(location);
        ConsoleServer.pluginManager.callEvent(new EntitySpawnEvent(entity));
        entities.add(entity);
        return entity;
    }
}
