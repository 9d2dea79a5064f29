// Stand-in for the Bukkit API: a team's players and whether their name tags are shown.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;

public final class Team {

    public enum Option { NAME_TAG_VISIBILITY }

    public enum OptionStatus { ALWAYS, NEVER }

    private final String name;
    private final Set<OfflinePlayer> players = new LinkedHashSet<>();
    private String displayName;
    private OptionStatus nameTagVisibility = OptionStatus.ALWAYS;

    Team(String name) {
        this.name = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setOption(Option option, OptionStatus status) {
        nameTagVisibility = status;
    }

    public void setNameTagVisibility(NameTagVisibility visibility) {
        nameTagVisibility = OptionStatus.valueOf(visibility.name());
    }

    public void addPlayer(OfflinePlayer player) {
        // The player also stays in any other team, whereas Bukkit moves an entry out of its
        // previous team on the same scoreboard.
        players.add(player);
    }

    public void removePlayer(OfflinePlayer player) {
        players.remove(player);
    }

    public Set<OfflinePlayer> getPlayers() {
        return players;
    }

    // As the server's "teams" line prints it.
    @Override
    public String toString() {
        return name + ": name tags " + nameTagVisibility + ", players " + players.stream().map(OfflinePlayer::getName).toList();
    }
}
