/*
 * Runs a Bukkit plugin that hands out wing items, makes players accept a resource pack, and turns
 * rare phantoms into a special mob that drops a crafting component. On enable it loads config.yml
 * into its own YAML configuration, registers itself as an event listener, attaches the wings
 * command handlers and, when the config allows it, adds the wing recipes. Joining players are sent
 * the resource pack, and declining it fires a status event that kicks them. Phantom spawn and
 * death handlers share state only through the entity itself. Spawn marks the chosen phantom
 * silent, glowing and named, and death checks those same marks before adding the component drop
 * and a firework. Clicks in the creation menu map an item's custom model data to a wing item.
 */
package jo.fundy;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Random;

import jo.fundy.Commands.InvBuilder.Builder;
import jo.fundy.Commands.MainCmd;
import jo.fundy.Commands.TabCompletion;
import jo.fundy.Recipes.Wings;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerResourcePackStatusEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts both as the plugin entry point and as its own listener, which is why onEnable registers
 * this object with itself as the owning plugin.
 */
public final class PortableWings extends JavaPlugin implements Listener {

    /**
     * Holds config.yml as loaded by createCustomConfig; the spawn and death handlers read their
     * flag from here, so it has to be set before any event reaches them.
     */
    private FileConfiguration customConfig;


    /**
     * The config is loaded before registerEvents, so customConfig is already assigned when the
     * spawn and death handlers first run.
     */
    @Override
    public void onEnable() {
        //load of Config.yml
        createCustomConfig();

        //Events
        Bukkit.getPluginManager().registerEvents(this, this);

        //Command Registration
        Objects.requireNonNull(getCommand("wings")).setExecutor(new MainCmd());
        // getCommand gives null when the command is absent from the plugin description, so
        // requireNonNull turns that into an immediate exception during enable.
        Objects.requireNonNull(getCommand("wings")).setTabCompleter(new TabCompletion());

        //RecipeRegistration
        if(getConfig().getBoolean("Custom_Recipes")) {
            // Registers the 18 recipes numbered 1 to 18, one for each wing type.
            for(int i = 1; i < 19; i++){
                // The recipe flag is read through getConfig, the plugin's default configuration,
                // not through customConfig, although both are backed by config.yml in the data
                // folder.
                Bukkit.addRecipe(Wings.recipeWing(i));
            }
        }

        //Console Start Log
        String version = Bukkit.getBukkitVersion().split("-")[0];
        // The version is the part before the first hyphen, for example 1.19.2 from
        // 1.19.2-R0.1-SNAPSHOT, and contains matches any patch level of each listed minor version;
        // every listed branch prints the same banner.
        if (version.contains("1.19")){
            System.out.println("--------------------------------------------------");
            System.out.println(" Running on the " + version + " !");
            System.out.println(" No Problems Detected ..... Starting");
            System.out.println(" ");
            System.out.println(" Plugin by : WingSmith");
            System.out.println("---------------------------------------------------");
        }else if(version.contains("1.18")){
            System.out.println("--------------------------------------------------");
            System.out.println(" Running on the " + version + " !");
            System.out.println(" No Problems Detected ..... Starting");
            System.out.println(" ");
            System.out.println(" Plugin by : WingSmith");
            System.out.println("---------------------------------------------------");
        }else if(version.contains("1.17")){
            System.out.println("--------------------------------------------------");
            System.out.println(" Running on the " + version + " !");
            System.out.println(" No Problems Detected ..... Starting");
            System.out.println(" ");
            System.out.println(" Plugin by : WingSmith");
            System.out.println("---------------------------------------------------");
        }else if(version.contains("1.16")){
            System.out.println("--------------------------------------------------");
            System.out.println(" Running on the " + version + " !");
            System.out.println(" No Problems Detected ..... Starting");
            System.out.println(" ");
            System.out.println(" Plugin by : WingSmith");
            System.out.println("---------------------------------------------------");
        }else if(version.contains("1.15")){
            System.out.println("--------------------------------------------------");
            System.out.println(" Running on the " + version + " !");
            System.out.println(" No Problems Detected ..... Starting");
            System.out.println(" ");
            System.out.println(" Plugin by : WingSmith");
            System.out.println("---------------------------------------------------");
        }else if(version.contains("1.14")){
            System.out.println("--------------------------------------------------");
            System.out.println(" Running on the " + version + " !");
            System.out.println(" No Problems Detected ..... Starting");
            System.out.println(" ");
            System.out.println(" Plugin by : WingSmith");
            System.out.println("---------------------------------------------------");
        }else if(version.contains("1.13")){
            System.out.println("--------------------------------------------------");
            System.out.println(" Running on the " + version + " !");
            System.out.println(" No Problems Detected ..... Starting");
            System.out.println(" ");
            System.out.println(" Plugin by : WingSmith");
            System.out.println("---------------------------------------------------");
        }else {
            // Versions outside 1.13 to 1.19, such as 1.20 or 1.12.2, land here.
            System.out.println("--------------------------------------------------");
            System.out.println(" Running on the " + version + " !");
            System.out.println(" UnSupportet Version .... not Starting");
            System.out.println(" ");
            System.out.println(" Plugin disabled");
            System.out.println("---------------------------------------------------");
        }
    }

    @Override
    public void onDisable() {
    }
    /**
     * Returns null until createCustomConfig has run during onEnable.
     */
    public FileConfiguration getCustomConfig() {
        return this.customConfig;
    }
    //Config
    private void createCustomConfig() {
        // Targets config.yml inside the plugin's data folder, the same file getConfig reads.
        File customConfigFile = new File(getDataFolder(), "config.yml");
        if (!customConfigFile.exists()) {
            Bukkit.getConsoleSender().sendMessage("[PortableWings] §c§l[ ✕ ] §fNo Config found Generating one for you!");
            // Creates the data folder first so saveResource has a directory to copy the bundled
            // config.yml into.
            customConfigFile.getParentFile().mkdirs();
            this.saveResource("config.yml", false);
            Bukkit.getConsoleSender().sendMessage("[PortableWings] §a§l[ ✓ ] §fConfig Successfuly Generated!");
        }

        // A fresh YamlConfiguration is assigned unconditionally, so if loading fails with an IO or
        // syntax error the object stays empty and every getBoolean flag reads false.
        this.customConfig = new YamlConfiguration();
        try {
            this.customConfig.load(customConfigFile);
        } catch (IOException | InvalidConfigurationException e) {
        }
    }



    //------------ Event ---------------//



    //Quick resource Pack Loader
    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        // Each join sends the pack prompt; the client's answer comes back as a
        // PlayerResourcePackStatusEvent handled by resource.
        Player player = event.getPlayer();
        //Set the link to your Resource Pack
        player.setResourcePack("https://resourcepack.host/dl/YOUR_PACK_ID/Dragon+Wings.zip");
        player.sendMessage("Load ResourcePack");

    }

    //Select the Wings
    @EventHandler
    public void onItemSelect(InventoryClickEvent event){
        // Clicks on an empty slot have no current item and return before the title check, so such
        // clicks are not cancelled.
        if(event.getCurrentItem() == null) return;
        // The menu is recognised only by its title, built with Builder.converter from the same
        // formatted text; any inventory showing an identical title is treated as the menu.
        if(event.getView().getTitle().equals(Builder.converter("&x&f&b&9&c&0&d&l&oW&x&f&0&8&e&2&3&l&oi&x&e&5&8&0&3&9&l&on&x&d&9&7&1&4&f&l&og&x&c&e&6&3&6&5&l&os &x&c&3&5&5&7&b&l&oC&x&b&8&4&7&9&1&l&or&x&a&d&3&9&a&7&l&oe&x&a&2&2&b&b&d&l&oa&x&9&6&1&c&d&3&l&ot&x&8&b&0&e&e&9&l&oo&x&8&0&0&0&f&f&l&or"))){
            // The cast assumes the clicking entity is a player.
            Player player = (Player)event.getWhoClicked();
            ItemMeta itemMeta = event.getCurrentItem().getItemMeta();
            if(itemMeta != null && itemMeta.hasCustomModelData()) {
                // Menu items encode the wing type as n * 10000 + 103, for example 30103 gives type
                // 3; any other value, or none, gives nothing.
                switch (itemMeta.getCustomModelData()) {
                    case 10103:
                        player.getInventory().addItem(Builder.wingTyp(1));
                        break;
                    case 20103:
                        player.getInventory().addItem(Builder.wingTyp(2));
                        break;
                    case 30103:
                        player.getInventory().addItem(Builder.wingTyp(3));
                        break;
                    case 40103:
                        player.getInventory().addItem(Builder.wingTyp(4));
                        break;
                    case 50103:
                        player.getInventory().addItem(Builder.wingTyp(5));
                        break;
                    case 60103:
                        player.getInventory().addItem(Builder.wingTyp(6));
                        break;
                    case 70103:
                        player.getInventory().addItem(Builder.wingTyp(7));
                        break;
                    case 80103:
                        player.getInventory().addItem(Builder.wingTyp(8));
                        break;
                    case 90103:
                        player.getInventory().addItem(Builder.wingTyp(9));
                        break;
                    case 100103:
                        player.getInventory().addItem(Builder.wingTyp(10));
                        break;
                    case 110103:
                        player.getInventory().addItem(Builder.wingTyp(11));
                        break;
                    case 120103:
                        player.getInventory().addItem(Builder.wingTyp(12));
                        break;
                    case 130103:
                        player.getInventory().addItem(Builder.wingTyp(13));
                        break;
                    case 140103:
                        player.getInventory().addItem(Builder.wingTyp(14));
                        break;
                    case 150103:
                        player.getInventory().addItem(Builder.wingTyp(15));
                        break;
                    case 160103:
                        player.getInventory().addItem(Builder.wingTyp(16));
                        break;
                    case 170103:
                        player.getInventory().addItem(Builder.wingTyp(17));
                        break;
                    case 180103:
                        player.getInventory().addItem(Builder.wingTyp(18));
                        break;
                }
            }
            // Every click on a non-empty slot in the menu is cancelled, which keeps the display
            // items in place; the player instead receives a new item from Builder.wingTyp.
            event.setCancelled(true);
        }
    }

    //Kick Player if they decline the Resource Pack
    @EventHandler
    public void resource(PlayerResourcePackStatusEvent event){
        // Only DECLINED leads to a kick; every other status lets the player stay.
        if(event.getStatus() == PlayerResourcePackStatusEvent.Status.DECLINED) {
            Player p = event.getPlayer();
            p.kickPlayer(createKickMessage());
        }
    }


    //Kick Message
    private static String createKickMessage() {
        // The line breaks split the kick screen into a formatted heading, a blank line and two
        // lines of plain text.
        String kickMessage =  "&x&f&b&a&6&0&0&lA&x&f&5&9&8&1&5&ld&x&e&e&8&a&2&b&lv&x&e&8&7&d&4&0&la&x&e&1&6&f&5&5&ln&x&d&b&6&1&6&a&lc&x&d&5&5&3&8&0&le&x&c&e&4&5&9&5&ld &x&c&8&3&7&a&a&lW&x&c&1&2&a&b&f&li&x&b&b&1&c&d&5&ln&x&b&4&0&e&e&a&lg&x&a&e&0&0&f&f&ls \n\n" +
                "&fYou have been kicked from this server to be able to join again\n" +
                "Please enable 'Allow resourcepacks' in your Settings\n";
        // Each ampersand becomes the section sign that clients read as a formatting prefix;
        // replaceAll takes a regex, and the ampersand has no special meaning there, so it is
        // matched literally.
        return kickMessage.replaceAll("&", "§");
    }


    //Turns a spawning Phantom into a named, glowing, silent Master Phantom with a 1 in 50 chance
    @EventHandler
    public void mobSpawn(EntitySpawnEvent event){
        // The flag from customConfig is checked on every spawn event before the entity type is
        // looked at.
        if(customConfig.getBoolean("Custom_Mob_Spawning")) {
            if (event.getEntity().getType() == EntityType.PHANTOM) {
                int max = 50;
                int min = 1;
                Random random = new Random();
                // nextInt(50) yields 0 to 49, so randomNumber spans 1 to 50 and equals max in one
                // case out of 50, a two percent chance per phantom spawn.
                int randomNumber = min + random.nextInt(max);
                if (randomNumber == max) {
                    // Same ampersand-to-section conversion as the kick message; the resulting name
                    // is what mobDeath later compares against.
                    event.getEntity().setCustomName("&x&5&0&f&b&0&0&lM&x&5&f&f&8&1&3&la&x&6&d&f&5&2&5&ls&x&7&c&f&2&3&8&lt&x&8&a&e&f&4&a&le&x&9&9&e&c&5&d&lr &x&a&8&e&a&7&0&lP&x&b&6&e&7&8&2&lh&x&c&5&e&4&9&5&la&x&d&3&e&1&a&7&ln&x&e&2&d&e&b&a&lt&x&f&0&d&b&c&c&lo&x&f&f&d&8&d&f&lm".replaceAll("&", "§"));
                    event.getEntity().setGlowing(true);
                    event.getEntity().setCustomNameVisible(true);
                    // Silence, glow and the name together mark the phantom; mobDeath requires all
                    // three, so a phantom with only some of them gets no drop.
                    event.getEntity().setSilent(true);
                }
            }
        }
    }

    //drops a component to craft the wings on death
    @EventHandler
    public void mobDeath(EntityDeathEvent event){
        // Uses the same customConfig flag as mobSpawn, so turning it off stops both marking new
        // phantoms and dropping components from marked ones.
        if (customConfig.getBoolean("Custom_Mob_Spawning")) {
            if (event.getEntity() != null) {
                if (event.getEntity().getType() == EntityType.PHANTOM) {
                    if (event.getEntity().isSilent()) {
                        //Converter for the Spawned Mob Letter
                        byte[] bytes = event.getEntity().getName().getBytes(StandardCharsets.US_ASCII);
                        String mob = new String(bytes, StandardCharsets.UTF_8);
                        if (event.getEntity().getType() == EntityType.PHANTOM){
                            if(event.getEntity().isSilent()) {
                                if(event.getEntity().isGlowing()){
                                    // The expected text has a question mark wherever the spawned
                                    // name had a section sign, matching the conversion above; any
                                    // other name, including an unnamed phantom, gives no drop.
                                    if (mob.equals("?x?5?0?F?B?0?0?lM?x?5?F?F?8?1?3?la?x?6?D?F?5?2?5?ls?x?7?C?F?2?3?8?lt?x?8?A?E?F?4?A?le?x?9?9?E?C?5?D?lr ?x?A?8?E?A?7?0?lP?x?B?6?E?7?8?2?lh?x?C?5?E?4?9?5?la?x?D?3?E?1?A?7?ln?x?E?2?D?E?B?A?lt?x?F?0?D?B?C?C?lo?x?F?F?D?8?D?F?lm")){
                                        // The component goes into the event's drop list, so it
                                        // falls at the death spot alongside the phantom's normal
                                        // drops.
                                        event.getDrops().add(Builder.buildComponent());
                                        //SpawnFirework
                                        Firework f = event.getEntity().getWorld().spawn(event.getEntity().getLocation(), Firework.class);
                                        FireworkMeta fm = f.getFireworkMeta();
                                        fm.addEffect(FireworkEffect.builder().flicker(false).trail(false)
                                                .with(FireworkEffect.Type.BALL_LARGE).withColor(Color.BLUE, Color.AQUA).build());
                                        // Power 0 gives the shortest flight, so the burst happens
                                        // close to where the phantom died.
                                        fm.setPower(0);
                                        // Writing the meta back with setFireworkMeta is what
                                        // applies the effect and power to the spawned firework.
                                        f.setFireworkMeta(fm);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
