// Stand-in for a Bukkit server: loads each plug-in jar of a folder, then runs console lines (see the README).
package org.bukkit;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public final class Server {

    // The scoreboard and the players outlive a reload; the plug-ins and their commands do not.
    final ScoreboardManager scoreboardManager = new ScoreboardManager();
    final Map<String, Player> players = new LinkedHashMap<>();
    final Set<Player> online = new LinkedHashSet<>();
    final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final CommandSender console = message -> System.out.println(message);
    private final File folder;

    public Server(File folder) throws Exception {
        this.folder = folder;
        Bukkit.server = this;
        load();
    }

    @SuppressWarnings("unchecked")
    private void load() throws Exception {
        // Jars load in the order listFiles gives, and plugin.yml dependencies are never read,
        // unlike Bukkit, which orders plug-ins by their dependencies.
        for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
            // Each jar has a class loader of its own, so a reload starts its classes afresh.
            URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
            Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
            String name = (String) yml.get("name");
            JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
            plugin.init(name, new File(folder, name));
            ((Map<String, Map<String, String>>) yml.get("commands")).forEach((command, properties) ->
                    commands.put(command, new PluginCommand(command, properties.get("usage"), plugin)));
            plugins.add(plugin);
        }
        for (JavaPlugin plugin : plugins) {
            plugin.onEnable();
        }
    }

    private void disable() throws Exception {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
            ((URLClassLoader) plugin.getClass().getClassLoader()).close();
        }
        plugins.clear();
        commands.clear();
    }

    /** Runs one console line; false once the server has stopped. */
    public boolean line(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> online.add(players.computeIfAbsent(words[1], Player::new));
            case "quit" -> online.remove(players.get(words[1]));
            case "as" -> {
                Player player = Bukkit.getPlayerExact(words[1]);
                if (player == null) {
                    console.sendMessage(words[1] + " is not online");
                } else {
                    dispatch(player, Arrays.copyOfRange(words, 2, words.length));
                }
            }
            case "teams" -> scoreboardManager.getMainScoreboard().getTeams().forEach(System.out::println);
            case "reload" -> {
                disable();
                load();
            }
            case "stop" -> {
                disable();
                return false;
            }
            default -> dispatch(console, words);
        }
        return true;
    }

    private void dispatch(CommandSender sender, String[] words) {
        // Lookup is by lowercased name alone, and plugin.yml aliases are never registered, unlike
        // Bukkit, where aliases also find the command.
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred: " + e);
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8));
        Server server = new Server(new File(args[0]));
        Scanner in = new Scanner(System.in, UTF_8);
        while (server.line(in.hasNextLine() ? in.nextLine() : "stop")) {
        }
    }
}
