package jo.fundy.Commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Offers what MainCmd accepts: the subcommands, then the wing names, then the online players.
 */
public class TabCompletion implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> options = new ArrayList<>();
        // One word is being typed, so only the subcommands are offered.
        if (args.length == 1) {
            options.add("menu");
            options.add("give");
        } else if (args.length == 2 && args[0].equals("give")) {
            // The same names, in the same order, as MainCmd.wingTyp.
            for (String wing : new String[]{"Skeleton", "Purple", "Premium", "Portal", "Pink", "Phoenix", "Ocean", "Magic",
                    "Lapis", "Ice", "Hunter", "Gold", "Flame", "Fire", "Ender", "Cyber", "Blue", "Aqua"}) {
                options.add(wing + "_Dragon_Wing");
            }
        } else if (args.length == 3 && args[0].equals("give")) {
            // A null answer lets the server offer the online players' names.
            return null;
        }
        // Matching ignores case, so after "give P" the five wings from Purple to Phoenix stay, in
        // list order.
        String typed = args[args.length - 1].toLowerCase();
        options.removeIf(option -> !option.toLowerCase().startsWith(typed));
        return options;
    }
}
