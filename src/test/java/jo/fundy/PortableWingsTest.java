/*
 * Runs the plug-in end to end through the console server and checks what players would see. Each
 * test gets a fresh load into a new temporary folder, with p1 joined. It then feeds text lines as
 * player or console actions and checks either the captured standard output or the resulting
 * inventories and entities. Standard output goes into one byte buffer for the whole test, and run
 * clears it first, so each string it returns holds only the output of its own lines.
 */
package jo.fundy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ConsoleServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job as a player does it at the console server, which loads the plug-in through plugin.yml.
 */
class PortableWingsTest {
    /**
     * The usage from plugin.yml after the console server puts the label in place of <command>, as
     * printed when the executor returns false.
     */
    static final String USAGE = "/wings menu | /wings give <wing> [player]";
    /**
     * If the rate is about one in fifty, as the test name says, 1000 spawns give an expected 20
     * masters, so get(0) and the bounds 0 < n < 60 almost never fail by chance.
     */
    static final String PHANTOM = "spawn PHANTOM 1000";

    /**
     * JUnit gives each test a new empty folder, so the first load in every test finds no config
     * and generates one.
     */
    @TempDir
    File dir;
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        // Autoflush is on so that each println reaches the buffer at once, before the test reads
        // it.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        ConsoleServer.load(dir);
        // load clears the players, so p1 must join again after every load.
        ConsoleServer.run("join p1");
    }

    void restartWith(String config) throws Exception {
        // The PortableWings folder already exists from the load in start, so the write succeeds.
        // The reload then lets onEnable meet the new settings.
        Files.writeString(new File(dir, "PortableWings/config.yml").toPath(), config);
        ConsoleServer.load(dir);
        ConsoleServer.run("join p1");
    }

    String run(String... lines) {
        printed.reset();
        for (String line : lines) ConsoleServer.run(line);
        return printed.toString(StandardCharsets.UTF_8);
    }

    static List<Integer> models(Inventory inventory) {
        List<Integer> models = new ArrayList<>();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            // Empty slots are skipped, so the list holds one model number for each stack, in slot
            // order.
            if (inventory.getItem(slot) != null) models.add(inventory.getItem(slot).getItemMeta().getCustomModelData());
        }
        return models;
    }

    static List<Integer> models(String player) {
        return models(Bukkit.getPlayer(player).getInventory());
    }

    static List<Entity> named() {
        // Players are never added to the world, so this lists only the spawned mobs that were
        // given a name.
        return ConsoleServer.world.getEntities().stream().filter(entity -> entity.getCustomName() != null).toList();
    }

    @Test
    void firstStartWritesTheConfigAndTheNextKeepsIt() throws Exception {
        // This holds the output of the load in start, which ran before the test.
        String first = printed.toString(StandardCharsets.UTF_8);
        assertTrue(first.contains("No Config found Generating one for you!") && first.contains("Config Successfuly Generated!"));
        assertTrue(first.contains(" Running on the 1.19.4 !"));
        assertTrue(new File(dir, "PortableWings/config.yml").isFile());
        printed.reset();
        // The second load reuses the same folder, where config.yml now exists.
        ConsoleServer.load(dir);
        assertFalse(printed.toString(StandardCharsets.UTF_8).contains("No Config found"));
    }

    @Test
    void menuShowsTheEighteenWings() {
        run("p1 /wings menu");
        Inventory menu = Bukkit.getPlayer("p1").getOpenInventory().getTopInventory();
        assertEquals(45, menu.getSize());
        assertTrue(Bukkit.getPlayer("p1").getOpenInventory().getTitle().startsWith("§x§f§b§9§c§0§d§l§oW"));
        // Three rows of a 9-wide menu, 10–16, 19–25 and 28–31. Wing type n sits at slots[n - 1]
        // with model n * 10000 + 103, so type 3 sits at slot 12 with 30103.
        int[] slots = {10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 28, 29, 30, 31};
        for (int type = 1; type <= 18; type++) {
            assertEquals(type * 10000 + 103, menu.getItem(slots[type - 1]).getItemMeta().getCustomModelData());
        }
        assertEquals(18, models(menu).size());
    }

    @Test
    void clickInTheMenuGivesThatWingAndIsCancelled() {
        // Slot 12 holds type 3, Premium, so the player must receive model 30103 and the click must
        // be cancelled.
        assertTrue(run("p1 /wings menu", "p1 click 12").contains("click on slot 12 cancelled"));
        assertEquals(List.of(30103), models("p1"));
        // A click on slot 0 must stay uncancelled and give nothing more.
        assertTrue(run("p1 click 0").contains("not cancelled"));
        assertEquals(List.of(30103), models("p1"));
        // Slot 46 lies past the 45-slot menu, yet with the menu still open the click must be
        // cancelled there too.
        assertTrue(run("p1 pick BONE", "p1 click 46").contains("click on slot 46 cancelled"));
    }

    @Test
    void giveGivesTheNamedWingOnly() {
        // Gold is type 12, giving 120103. Foo matches no wing, so it must add nothing.
        run("p1 /wings give Gold_Dragon_Wing", "p1 /wings give Foo_Dragon_Wing");
        assertEquals(List.of(120103), models("p1"));
    }

    @Test
    void giveToAnotherOnlinePlayer() {
        // Ice is type 10, giving 100103 to p2. p3 is not online, so the second give must reach no
        // one, and p1 gets nothing either way.
        run("join p2", "p1 /wings give Ice_Dragon_Wing p2", "p1 /wings give Ice_Dragon_Wing p3");
        assertEquals(List.of(100103), models("p2"));
        assertEquals(List.of(), models("p1"));
    }

    @Test
    void wrongUseShowsTheUsage() {
        // A missing subcommand and a partial wing name both make the executor fail.
        assertTrue(run("p1 /wings").contains("[p1] " + USAGE));
        assertTrue(run("p1 /wings give Gold").contains("[p1] " + USAGE));
        // The console prints without a bracketed name, so its line starts with the usage itself.
        assertTrue(run("console /wings give Gold_Dragon_Wing p1").startsWith(USAGE));
        assertEquals(List.of(), models("p1"));
    }

    @Test
    void tabOffersSubcommandsWingsAndPlayers() {
        // The trailing space makes the last word empty, and every option starts with it.
        assertTrue(run("p1 tab /wings ").contains("tab: [menu, give]"));
        // The filter ignores case and keeps the list order, so only the five wings starting with P
        // remain.
        assertTrue(run("p1 tab /wings give P").contains("tab: [Purple_Dragon_Wing, Premium_Dragon_Wing, Portal_Dragon_Wing,"
                + " Pink_Dragon_Wing, Phoenix_Dragon_Wing]"));
        // The empty third word gets null from TabCompletion, and the stub then offers each online
        // name starting with it: here only p1.
        assertTrue(run("p1 tab /wings give Gold_Dragon_Wing ").contains("tab: [p1]"));
        // Two words after menu match no branch, so the empty list survives the filter.
        assertTrue(run("p1 tab /wings menu x").contains("tab: []"));
    }

    @Test
    void craftingGivesTheWingOfTheTopIngredient() {
        // Grids are given row by row, split by slashes. BONE on top gives Skeleton, type 1, 10103,
        // and LIGHT_BLUE_DYE gives Aqua, type 18, 180103.
        run("p1 craft AIR BONE AIR / GHAST_TEAR ELYTRA GHAST_TEAR / AIR AIR AIR",
                "p1 craft AIR LIGHT_BLUE_DYE AIR / GHAST_TEAR ELYTRA GHAST_TEAR / AIR AIR AIR");
        assertEquals(List.of(10103, 180103), models("p1"));
        // An empty top slot, or a missing left tear, must craft nothing, so the count stays at 2.
        run("p1 craft AIR AIR AIR / GHAST_TEAR ELYTRA GHAST_TEAR / AIR AIR AIR",
                "p1 craft AIR BONE AIR / AIR ELYTRA GHAST_TEAR / AIR AIR AIR");
        assertEquals(2, models("p1").size());
    }

    @Test
    void noRecipesWhenTheSettingIsOff() throws Exception {
        restartWith("Custom_Mob_Spawning: true\nCustom_Recipes: false\n");
        assertTrue(run("p1 craft AIR BONE AIR / GHAST_TEAR ELYTRA GHAST_TEAR / AIR AIR AIR").contains("nothing crafts"));
    }

    @Test
    void aboutOnePhantomInFiftyBecomesMaster() {
        run(PHANTOM, "spawn ZOMBIE 1000");
        List<Entity> masters = named();
        // Zombies must never become masters, so every named entity has to be a phantom.
        assertTrue(masters.size() > 0 && masters.size() < 60, masters.size() + " masters");
        for (Entity master : masters) {
            assertEquals(EntityType.PHANTOM, master.getType());
            assertTrue(master.isGlowing() && master.isSilent() && master.isCustomNameVisible());
        }
    }

    @Test
    void masterPhantomDropsTheComponentWithAFirework() {
        run(PHANTOM);
        Entity master = named().get(0);
        String died = run("kill " + master.getEntityId());
        assertTrue(died.contains("drops 1\n  GHAST_TEAR "));
        assertTrue(died.contains("model 7498324"));
        // The firework must appear at the master's exact location with power 0.
        assertTrue(died.contains("FIREWORK at " + master.getLocation() + " [BALL_LARGE [BLUE, AQUA]] power 0"));
        Entity plain = ConsoleServer.world.getEntities().stream().filter(e -> e.getCustomName() == null).findFirst().get();
        // Ending right after "drops 0" means no drop lines and no spawned entities were printed.
        assertTrue(run("kill " + plain.getEntityId()).endsWith("drops 0\n"));
    }

    @Test
    void noMasterPhantomWhenTheSettingIsOff() throws Exception {
        restartWith("Custom_Mob_Spawning: false\nCustom_Recipes: true\n");
        run(PHANTOM);
        assertEquals(List.of(), named());
        Entity phantom = ConsoleServer.world.getEntities().get(0);
        // With spawning off, even a phantom given this name, glow and silence by hand must drop
        // nothing.
        phantom.setCustomName("§x§5§0§f§b§0§0§lM§x§5§f§f§8§1§3§la§x§6§d§f§5§2§5§ls§x§7§c§f§2§3§8§lt§x§8§a§e§f§4§a§le§x§9§9§e§c§5§d"
                + "§lr §x§a§8§e§a§7§0§lP§x§b§6§e§7§8§2§lh§x§c§5§e§4§9§5§la§x§d§3§e§1§a§7§ln§x§e§2§d§e§b§a§lt§x§f§0§d§b§c§c§lo"
                + "§x§f§f§d§8§d§f§lm");
        phantom.setGlowing(true);
        phantom.setSilent(true);
        assertTrue(run("kill " + phantom.getEntityId()).endsWith("drops 0\n"));
    }

    @Test
    void joiningPlayerIsOfferedThePack() {
        String joined = run("join p2");
        assertTrue(joined.contains("[p2] (the server offers the resource pack https://resourcepack.host/dl/YOUR_PACK_ID/Dragon+Wings.zip)"));
        assertTrue(joined.contains("[p2] Load ResourcePack"));
    }

    @Test
    void decliningThePackKicksOnlyThatPlayer() {
        // Accepting or failing the download must not kick p1.
        run("join p2", "p1 pack ACCEPTED", "p1 pack FAILED_DOWNLOAD");
        // Only the decline kicks, and it removes p2 from the online players.
        assertTrue(run("p2 pack DECLINED").startsWith("p2 was kicked: §x§f§b§a§6§0§0§lA"));
        assertNull(Bukkit.getPlayer("p2"));
        assertTrue(Bukkit.getPlayer("p1") != null);
    }
}
