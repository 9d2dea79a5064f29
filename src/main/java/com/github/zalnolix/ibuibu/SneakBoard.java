/*
 * Applies sneak state by adding a player to, or removing them from, the sneak_players team, whose
 * name tags are hidden. sneak_player mirrors that membership by name, so SneakCommand can look it
 * up quickly.
 */
package com.github.zalnolix.ibuibu;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class SneakBoard {

    /**
     * Shared by Sneak and SneakCommand; toggle only adds a name that is absent, which keeps
     * entries unique.
     */
    public static ArrayList<String> sneak_player = new ArrayList<String>();

    /**
     * プレイヤーをネームタグ非表示のチームに追加または削除する
     */
    public static void setSneaked(Player p, boolean value) {
        Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
        Team sneaked = board.getTeam("sneak_players");
        if (sneaked == null) {
            sneaked = board.registerNewTeam("sneak_players");
        }

        // Set on every call, so the rule also holds for a team that already existed.
        sneaked.setNameTagVisibility(NameTagVisibility.NEVER);

        if (value) {
            sneaked.addPlayer(p);
            sneak_player.add(p.getName());
            p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_ENABLED));
        } else {
            sneaked.removePlayer(p);
            sneak_player.remove(p.getName());
            p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_DISABLED));
        }
    }
}
