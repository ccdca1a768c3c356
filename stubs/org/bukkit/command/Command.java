// Stand-in for the Bukkit API, not the real one: only what the plug-in calls.
package org.bukkit.command;

import java.util.List;

import org.bukkit.ConsoleServer;

/**
 * A command that plugin.yml declares, run by the executor and tab completer its plug-in sets.
 */
public class Command {
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public Command(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /** Runs the executor; a false answer shows the sender the usage from plugin.yml. */
    public void execute(CommandSender sender, String label, String[] args) {
        // A missing executor throws here; Bukkit falls back to the owning plug-in.
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }

    /** Asks the tab completer; a null answer offers the online players whose names start with the last word. */
    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        List<String> options = completer == null ? null : completer.onTabComplete(sender, this, label, args);
        if (options != null) return options;
        String typed = args[args.length - 1].toLowerCase();
        return ConsoleServer.players.values().stream().map(p -> p.getName())
                .filter(name -> name.toLowerCase().startsWith(typed)).toList();
    }
}
