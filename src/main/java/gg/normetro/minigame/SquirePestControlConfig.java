package gg.normetro.minigame;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;

@ConfigGroup("squirepestcontrol")
public interface SquirePestControlConfig extends Config {

    String PEST_CONFIG_GROUP = "squirepestcontrol";
}
