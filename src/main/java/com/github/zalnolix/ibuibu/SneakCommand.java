/*
 * Handles /sneak for players. A single argument, toggle or state (any case), either flips the
 * player's sneak state through SneakBoard or reports it. Anything else gets the command's usage as
 * a reply.
 */
package com.github.zalnolix.ibuibu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SneakCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders get false, so Bukkit prints the usage.
        if (!(cmd.getName().equalsIgnoreCase("sneak") && sender instanceof Player)) {
            return false;
        }

        Player p = (Player) sender;
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("toggle")) {
                toggle(p);
            } else if (args[0].equalsIgnoreCase("state")) {
                state(p);
            } else {
                p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_COMMAND_WRONG_USAGE, "%usage", cmd.getUsage()));
            }
        } else {
            p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_COMMAND_WRONG_USAGE, "%usage", cmd.getUsage()));
        }

        // Returns true even after a wrong-usage reply, so Bukkit does not print the usage a second
        // time.
        return true;
    }

    /**
     * トグル処理
     */
    private void toggle(Player p) {
        // sneak_player alone decides the current state, so it has to match team membership, which
        // Sneak rebuilds on enable.
        if (SneakBoard.sneak_player.contains(p.getName())) {
            SneakBoard.setSneaked(p, false);
        } else {
            SneakBoard.setSneaked(p, true);
        }
    }

    /**
     * Sneak の状態表示
     */
    private void state(Player p) {
        if (SneakBoard.sneak_player.contains(p.getName())) {
            p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_STATE_ENABLED));
        } else {
            p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_STATE_DISABLED));
        }
    }
}
