/*
 * Keeps a main-scoreboard team whose members' name tags are never shown, and adds players to it by
 * command. onEnable finds or creates the team and stores it in teamHide. onCommand then uses
 * teamHide, so it relies on the plugin having been enabled first.
 */
package com.github.zalnolix.ibuibu;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public final class Ibuibu extends JavaPlugin {

    private static final String TEAM_HIDE_NAME = "team_hide";

    private Team teamHide;

    @Override
    public void onEnable() {
        getLogger().info("ibuibu is now enable");

        ScoreboardManager manager = Bukkit.getScoreboardManager();
        Scoreboard board = manager.getMainScoreboard();
        // An existing team with this name is reused with its options left unchanged; only a newly
        // registered team gets the display name and hidden tags.
        teamHide = board.getTeam(TEAM_HIDE_NAME);

        if (teamHide == null) {
            teamHide = board.registerNewTeam(TEAM_HIDE_NAME);
            teamHide.setDisplayName("NameTagHide");
            teamHide.setOption(Team.Option.NAME_TAG_VISIBILITY, Team.OptionStatus.NEVER);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("baibainametag")) {
            // Only args[1] is read, as the player's exact name, so at least two arguments are
            // needed; returning false lets Bukkit show the command's usage.
            if (args.length < 2) {
                return false;
            }
            Player target = Bukkit.getPlayerExact(args[1]);

            if (target == null) {
                sender.sendMessage("プレイヤー " + args[1] + " が見つかりません。");
                return true;
            }

            teamHide.addPlayer(target);
            sender.sendMessage("プレイヤー " + args[1] + " をチームに加えました。");
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onDisable() {
        getLogger().info("ibuibu is now disable");
    }
}
