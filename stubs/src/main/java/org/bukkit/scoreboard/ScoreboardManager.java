// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

public final class ScoreboardManager {

    private final Scoreboard main = new Scoreboard();

    public Scoreboard getMainScoreboard() {
        return main;
    }
}
