// Stand-in for the Bukkit API: answers from the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    /**
     * Every new Server overwrites this, while Bukkit's setServer throws on a second call.
     */
    static Server server;

    public static ScoreboardManager getScoreboardManager() {
        return server.scoreboardManager;
    }

    public static Player getPlayerExact(String name) {
        Player p = server.players.get(name);
        return server.online.contains(p) ? p : null;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.online;
    }

    public static OfflinePlayer[] getOfflinePlayers() {
        return server.players.values().toArray(new OfflinePlayer[0]);
    }

    public static PluginCommand getPluginCommand(String name) {
        return server.commands.get(name);
    }
}
