// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.ConsoleServer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * A player at the console; what the player would see is printed with the name in brackets.
 */
public class Player extends Entity implements CommandSender {
    private final String name;
    private final Inventory inventory = new Inventory(36, null);
    private InventoryView openView;

    public Player(String name) {
        super(EntityType.PLAYER);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String... messages) {
        for (String message : messages) System.out.println("[" + name + "] " + message);
    }

    public void setResourcePack(String url) {
        sendMessage("(the server offers the resource pack " + url + ")");
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openView = new InventoryView(inventory);
        ConsoleServer.list("[" + name + "] opened " + openView.getTitle(), inventory);
        return openView;
    }

    public InventoryView getOpenInventory() {
        return openView;
    }

    public void kickPlayer(String message) {
        // No kick or quit event is fired here, unlike Bukkit.
        ConsoleServer.players.remove(name.toLowerCase());
        System.out.println(name + " was kicked: " + message);
    }
}
