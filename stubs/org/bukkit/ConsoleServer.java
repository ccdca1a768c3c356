// Stand-in for a Bukkit server, not a real one: it loads the plug-in and plays what players do, one line at a time.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads one action a line from standard input and prints what players would see; see README.md.
 */
public final class ConsoleServer {
    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static final Map<String, Command> commands = new HashMap<>();
    public static final List<Recipe> recipes = new ArrayList<>();
    public static final CommandSender console = messages -> {
        for (String message : messages) System.out.println(message);
    };
    public static PluginManager pluginManager;
    public static World world;

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        load(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank()) run(line);
            } catch (RuntimeException e) {
                System.out.println("Cannot do '" + line + "': " + e);
            }
        }
    }

    /** Starts afresh with the plug-in that plugin.yml names, its data folder under the given folder. */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(File pluginsFolder) throws Exception {
        players.clear();
        commands.clear();
        recipes.clear();
        pluginManager = new PluginManager();
        world = new World();
        Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((label, entry) -> commands.put(label, new Command(entry.getOrDefault("usage", "/<command>"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, name));
        System.out.println("[" + name + "] Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
        return plugin;
    }

    /** Does one console line. */
    public static void run(String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "join" -> {
                Player player = new Player(words[1]);
                players.put(words[1].toLowerCase(), player);
                System.out.println(words[1] + " joined the game");
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "console" -> dispatch(console, line.substring(line.indexOf('/') + 1));
            case "spawn" -> spawn(EntityType.valueOf(words[1]), Integer.parseInt(words[2]));
            case "kill" -> kill(Integer.parseInt(words[1]));
            default -> {
                // This stub's getPlayer matches the whole name only, in any case. Bukkit's
                // getPlayer also settles on a player whose name merely starts with the given text.
                Player player = Bukkit.getPlayer(words[0]);
                if (player == null) {
                    System.out.println(words[0] + " is not online");
                } else if (words[1].startsWith("/")) {
                    dispatch(player, line.substring(line.indexOf('/') + 1));
                } else {
                    act(player, words, line);
                }
            }
        }
    }

    private static void act(Player player, String[] words, String line) {
        switch (words[1]) {
            case "tab" -> {
                String[] parts = line.substring(line.indexOf('/') + 1).split(" ", -1);
                Command command = commands.get(parts[0].toLowerCase());
                List<String> options = command == null || parts.length < 2 ? List.of()
                        : command.tabComplete(player, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
                player.sendMessage("tab: " + options);
            }
            case "click" -> {
                InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), player, Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                player.sendMessage("click on slot " + words[2] + (event.isCancelled() ? " cancelled" : " not cancelled"));
            }
            case "pack" -> pluginManager.callEvent(new PlayerResourcePackStatusEvent(player,
                    PlayerResourcePackStatusEvent.Status.valueOf(words[2])));
            case "craft" -> craft(player, Arrays.stream(words).skip(2).filter(word -> !word.equals("/"))
                    .map(Material::valueOf).toArray(Material[]::new));
            case "pick" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[2])));
            case "inv" -> list("[" + player.getName() + "] inventory", player.getInventory());
            default -> System.out.println("Unknown action " + words[1]);
        }
    }

    private static void dispatch(CommandSender sender, String text) {
        String[] parts = text.split(" ");
        Command command = commands.get(parts[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        }
    }

    /** Gives the result of the first shaped recipe whose rows match the nine materials, row by row. */
    private static void craft(Player player, Material[] grid) {
        for (Recipe recipe : recipes) {
            if (recipe instanceof ShapedRecipe shaped && matches(shaped, grid)) {
                player.getInventory().addItem(recipe.getResult());
                player.sendMessage("crafted " + describe(recipe.getResult()));
                return;
            }
        }
        player.sendMessage("nothing crafts from that grid");
    }

    /** AIR, and a symbol with no ingredient or past the shape, is an empty slot. */
    private static boolean matches(ShapedRecipe recipe, Material[] grid) {
        String[] shape = recipe.getShape();
        // The shape is laid from the top-left slot and never shifted or mirrored. In the game's
        // crafting grid, a shape of fewer than three rows or columns may sit anywhere, and it may
        // also be mirrored.
        for (int slot = 0; slot < 9; slot++) {
            String row = slot / 3 < shape.length ? shape[slot / 3] : "";
            Material wanted = slot % 3 < row.length() ? recipe.getIngredientMap().get(row.charAt(slot % 3)) : null;
            if ((wanted == null ? Material.AIR : wanted) != grid[slot]) return false;
        }
        return true;
    }

    private static void spawn(EntityType type, int count) {
        int named = 0;
        for (int i = 0; i < count; i++) {
            Entity entity = new Entity(type);
            world.add(entity, new Location(world, entity.getEntityId(), 64, 0));
            if (entity.getCustomName() != null) {
                named++;
                System.out.println("#" + entity.getEntityId() + " " + entity.getCustomName() + (entity.isGlowing() ? " glowing" : "")
                        + (entity.isSilent() ? " silent" : "") + (entity.isCustomNameVisible() ? " name shown" : ""));
            }
        }
        System.out.println("spawned " + count + " " + type + ", " + named + " named");
    }

    private static void kill(int id) {
        Entity entity = world.getEntities().stream().filter(e -> e.getEntityId() == id).findFirst().orElseThrow();
        world.getEntities().remove(entity);
        int before = world.getEntities().size();
        EntityDeathEvent event = new EntityDeathEvent(entity);
        pluginManager.callEvent(event);
        System.out.println("#" + id + " " + entity.getName() + " died at " + entity.getLocation() + ", drops " + event.getDrops().size());
        for (ItemStack drop : event.getDrops()) System.out.println("  " + describe(drop));
        for (Entity spawned : world.getEntities().subList(before, world.getEntities().size())) {
            System.out.println("  spawned #" + spawned.getEntityId() + " " + spawned.getType() + " at " + spawned.getLocation()
                    + (spawned instanceof Firework firework ? " " + firework.getFireworkMeta().getEffects()
                    + " power " + firework.getFireworkMeta().getPower() : ""));
        }
    }

    /** Prints the title and each item of the inventory with its slot. */
    public static void list(String title, Inventory inventory) {
        System.out.println(title + " (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) System.out.println("  slot " + slot + ": " + describe(inventory.getItem(slot)));
        }
    }

    private static String describe(ItemStack item) {
        StringBuilder text = new StringBuilder(item.getType() + " " + item.getItemMeta().getDisplayName()
                + (item.getItemMeta().hasCustomModelData() ? " model " + item.getItemMeta().getCustomModelData() : ""));
        for (String lore : item.getItemMeta().getLore()) text.append("\n      lore: ").append(lore);
        return text.toString();
    }
}
