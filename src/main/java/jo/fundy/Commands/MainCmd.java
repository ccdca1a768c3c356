/*
 * Handles a player command that either opens the wing menu built by Builder or gives a named wing
 * item, either to the sender or to another online player. onCommand branches on the argument
 * count. The private wingTyp maps an exact wing name to a Builder type from 1 to 18, and
 * Builder.wingTyp then makes the stack. Returning false makes Bukkit show the command's usage
 * text; every sender that is not a player takes that path.
 */
package jo.fundy.Commands;

import jo.fundy.Commands.InvBuilder.Builder;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Command executor with no fields; every call works only from its arguments.
 */
public class MainCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            // "menu" opens the GUI; any other single word ends with true, so no usage text is
            // shown.
            if (args.length == 1) {
                if (args[0].equals("menu")) {
                    Player p = (Player) sender;
                    Inventory menu = Builder.createInventory();
                    p.openInventory(menu);
                    return true;
                } else {
                    return true;
                }
            } else if (args.length == 2) {
                if (args[0].equals("give")) {
                    // This substring check lets through names such as "Red_Dragon_Wing". The exact
                    // lookup in wingTyp then returns null for them.
                    if (args[1].contains("Dragon_Wing")) {
                        Player player = (Player) sender;
                        if (wingTyp(args[1]) != null) {
                            player.getInventory().addItem(wingTyp(args[1]));
                        } else {
                            player.sendMessage();
                        }
                        return true;
                    }
                }
            } else if (args.length == 3) {
                if (args[0].equals("give")) {
                    if (args[1].contains("Dragon_Wing")) {
                        // Returns null when no online player matches the third argument.
                        Player player = Bukkit.getPlayer(args[2]);
                        if (wingTyp(args[1]) != null){
                                if (player != null){
                                    player.getInventory().addItem(wingTyp(args[1]));
                                } else {
                                    sender.sendMessage("");
                                }
                        }
                    }
                }
                // Every three-argument command returns true here, even when no item was given.
                return true;
            }
        }
        // Reached by non-players, by zero or more than three arguments, and by two-argument
        // commands that are not "give" with a Dragon_Wing name.
        return false;
    }
    /**
     * Case-sensitive exact mapping from a wing name to a Builder type; any unknown name leaves
     * item null.
     */
    private static ItemStack wingTyp(String wingName){
        ItemStack item = null;
        switch (wingName) {
            case "Skeleton_Dragon_Wing" -> item = Builder.wingTyp(1);
            case "Purple_Dragon_Wing" -> item = Builder.wingTyp(2);
            case "Premium_Dragon_Wing" -> item = Builder.wingTyp(3);
            case "Portal_Dragon_Wing" -> item = Builder.wingTyp(4);
            case "Pink_Dragon_Wing" -> item = Builder.wingTyp(5);
            case "Phoenix_Dragon_Wing" -> item = Builder.wingTyp(6);
            case "Ocean_Dragon_Wing" -> item = Builder.wingTyp(7);
            case "Magic_Dragon_Wing" -> item = Builder.wingTyp(8);
            case "Lapis_Dragon_Wing" -> item = Builder.wingTyp(9);
            case "Ice_Dragon_Wing" -> item = Builder.wingTyp(10);
            case "Hunter_Dragon_Wing" -> item = Builder.wingTyp(11);
            case "Gold_Dragon_Wing" -> item = Builder.wingTyp(12);
            case "Flame_Dragon_Wing" -> item = Builder.wingTyp(13);
            case "Fire_Dragon_Wing" -> item = Builder.wingTyp(14);
            case "Ender_Dragon_Wing" -> item = Builder.wingTyp(15);
            case "Cyber_Dragon_Wing" -> item = Builder.wingTyp(16);
            case "Blue_Dragon_Wing" -> item = Builder.wingTyp(17);
            case "Aqua_Dragon_Wing" -> item = Builder.wingTyp(18);
        }
        return item;
    }
}
