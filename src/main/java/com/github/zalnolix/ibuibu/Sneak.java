/*
 * Entry point for the sneak feature. It wires the sneak command to SneakCommand and refills
 * SneakBoard.sneak_player from the saved team. It also serves message strings from a YAML file in
 * the data folder. The message helpers reread that file on every call, so edits to it take effect
 * without a restart.
 */
package com.github.zalnolix.ibuibu;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Sneak extends JavaPlugin {

    public void onEnable() {
        Bukkit.getPluginCommand("sneak").setExecutor(new SneakCommand());

        // Team membership persists in the main scoreboard across restarts, while sneak_player
        // starts empty, so the list is rebuilt here before any toggle reads it.
        assignSneakStatus();

        // The folder has to exist before customConfiguration can create the file inside it.
        getDataFolder().mkdir();
        customConfiguration();
    }

    /**
     * 既にScoreboardが登録されてる場合に変数に代入
     */
    private void assignSneakStatus() {
        Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
        Team sneaked = board.getTeam("sneak_players");
        if (sneaked != null) {
            // Online users
            for (Player p : Bukkit.getOnlinePlayers()) {
                // The contains check stops a name from being added twice when a player turns up in
                // both loops.
                if (sneaked.getPlayers().contains(p) && !SneakBoard.sneak_player.contains(p.getName())) {
                    SneakBoard.sneak_player.add(p.getName());
                }
            }

            // Offline users
            for (OfflinePlayer p : Bukkit.getOfflinePlayers()) {
                if (sneaked.getPlayers().contains(p) && !SneakBoard.sneak_player.contains(p.getName())) {
                    SneakBoard.sneak_player.add(p.getName());
                }
            }
        }
    }

    /**
     * 言語ファイルが無ければ生成して全言語データを書き込み、読み込んだ設定を返す
     */
    private static FileConfiguration customConfiguration() {
        File f = new File(Sneak.getPlugin(Sneak.class).getDataFolder() + "/config");
        // Defaults are written only when the file is absent; an existing file is read as it is.
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileConfiguration config = YamlConfiguration.loadConfiguration(f);

            for (SneakMessage message : SneakMessage.values()) {
                config.set(message.getPath(), message.getText());
            }

            try {
                config.save(f);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return YamlConfiguration.loadConfiguration(f);
    }

    public static String getMessage(SneakMessage message) {
        FileConfiguration config = customConfiguration();
        // Prepends the prefix and turns & codes into colour codes; with the defaults,
        // SNEAK_ENABLED gives "&eSneak> &7Sneaking enabled", shown as a yellow prefix and grey
        // text.
        return ChatColor.translateAlternateColorCodes('&', config.getString(SneakMessage.SNEAK_PREFIX.getPath()) + config.getString(message.getPath()));
    }

    public static String getMessage(SneakMessage message, String parameter, String replacement) {
        FileConfiguration config = customConfiguration();
        String msg = ChatColor.translateAlternateColorCodes('&', config.getString(SneakMessage.SNEAK_PREFIX.getPath()) + config.getString(message.getPath()));
        // replaceAll treats parameter as a regular expression; "%usage" contains no special
        // characters, so it matches literally.
        return msg.replaceAll(parameter, replacement);
    }

    public static String getCleanMessage(SneakMessage message) {
        FileConfiguration config = customConfiguration();
        // Same as getMessage, but without the prefix.
        return ChatColor.translateAlternateColorCodes('&', config.getString(message.getPath()));
    }
}
