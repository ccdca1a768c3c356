// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

/**
 * The server's static face; the state it reads is kept by the ConsoleServer.
 */
public final class Bukkit {

    public static PluginManager getPluginManager() {
        return ConsoleServer.pluginManager;
    }

    public static boolean addRecipe(Recipe recipe) {
        return ConsoleServer.recipes.add(recipe);
    }

    public static String getBukkitVersion() {
        return "1.19.4-R0.1-SNAPSHOT";
    }

    public static CommandSender getConsoleSender() {
        return ConsoleServer.console;
    }

    /** The online player of that name, in any case, or null. */
    public static Player getPlayer(String name) {
        return ConsoleServer.players.get(name.toLowerCase());
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped here; Bukkit keeps it as the holder.
        return new Inventory(size, title);
    }
}
