package com.github.zalnolix.ibuibu;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

/** Both plug-ins, loaded from their jars by the stand-in server and driven by console lines. */
public class PluginsTest {

    /**
     * Player.sendMessage puts "[Ann] " before each message Ann receives.
     */
    private static final String ANN = "[Ann] §eSneak> §7";
    /**
     * This is Team.toString output in registration order; the first %s is team_hide's player list,
     * the second is sneak_players'.
     */
    private static final String TEAMS = "team_hide: name tags NEVER, players [%s]\nsneak_players: name tags NEVER, players [%s]\n";
    private static final Path CONFIG = Path.of("target/plugins/Sneak/config");

    private final Server server;

    public PluginsTest() throws Exception {
        // The config is deleted before the server enables the plug-ins, so an edit from an earlier
        // test cannot carry over.
        Files.deleteIfExists(CONFIG);
        server = new Server(new File("target/plugins"));
    }

    private String run(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Console and players both print through System.out.println, so swapping System.out
        // catches both; UTF_8 keeps the Japanese replies intact.
        System.setOut(new PrintStream(out, true, UTF_8));
        for (String line : lines) {
            server.line(line);
        }
        System.setOut(console);
        return out.toString(UTF_8);
    }

    @Test
    public void baibainametagHidesAnOnlinePlayer() throws Exception {
        assertEquals("プレイヤー Ann をチームに加えました。\nプレイヤー Bob が見つかりません。\nteam_hide: name tags NEVER, players [Ann]\n/baibainametag add <player>\n",
                run("join Ann", "baibainametag add Ann", "baibainametag add Bob", "teams", "baibainametag add"));
    }

    @Test
    public void sneakToggleHidesThenShows() throws Exception {
        assertEquals(ANN + "Sneaking enabled\n" + TEAMS.formatted("", "Ann"), run("join Ann", "as Ann sneak toggle", "teams"));
        // This runs on the same server as the call above, so Ann is still hidden; the upper-case
        // argument toggles her back out of sneak_players.
        assertEquals(ANN + "Sneaking disabled\n" + TEAMS.formatted("", ""), run("as Ann sneak TOGGLE", "teams"));
    }

    @Test
    public void sneakStateTellsWhetherHidden() throws Exception {
        assertEquals(ANN + "Disabled\n" + ANN + "Sneaking enabled\n" + ANN + "Enabled\n",
                run("join Ann", "as Ann sneak state", "as Ann sneak toggle", "as Ann sneak state"));
    }

    @Test
    public void sneakOtherwiseShowsTheUsage() throws Exception {
        assertEquals(ANN + "/sneak <toggle|state>\n" + ANN + "/sneak <toggle|state>\n/sneak <toggle|state>\n",
                run("join Ann", "as Ann sneak", "as Ann sneak hide", "sneak toggle"));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sneakMessagesComeFromItsFile() throws Exception {
        // The edit shows on the next command without a reload.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("&7Disabled", "&7Shown"));
        assertEquals(ANN + "Shown\n", run("join Ann", "as Ann sneak state"));

        // The executor's class loader is the Sneak jar's own loader, so SneakMessage and Sneak are
        // reached by reflection through it.
        ClassLoader sneak = Bukkit.getPluginCommand("sneak").getExecutor().getClass().getClassLoader();
        Class messages = sneak.loadClass("com.github.zalnolix.ibuibu.SneakMessage");
        assertEquals("§7Sneaking enabled", sneak.loadClass("com.github.zalnolix.ibuibu.Sneak")
                .getMethod("getCleanMessage", messages).invoke(null, Enum.valueOf(messages, "SNEAK_ENABLED")));
    }

    @Test
    public void reloadKeepsHiddenPlayers() throws Exception {
        // Bob is offline across the reload; the next call expects both players still hidden.
        run("join Ann", "join Bob", "as Ann sneak toggle", "as Bob sneak toggle", "quit Bob", "reload", "join Bob");
        assertEquals(ANN + "Enabled\n[Bob] §eSneak> §7Enabled\n[Bob] §eSneak> §7Sneaking disabled\n" + TEAMS.formatted("", "Ann"),
                run("as Ann sneak state", "as Bob sneak state", "as Bob sneak toggle", "teams"));
    }
}
