package gg.normetro.minigame;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.minigame.overlay.InfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.api.widgets.Widgets;

import pestcontrol.tasks.AttackTask;
import pestcontrol.tasks.EnterBoatTask;
import pestcontrol.tasks.PestControlNavigator;

@PluginDescriptor(
        name = "Squire Pest Control",
        enabledByDefault = false
)
public class SquirePestControl extends SquirePlugin {
    // Integer lookup table and a string table that is decoded when the class loads
    private static int[] constants;
    private static String[] strings;

    private @Inject ConfigManager config;
    private int pointsGained;
    private int initialPoints;
    private int currentPoints;
    private boolean initialPointsRead;
    private @Inject PestControlNavigator navigator;
    private @Inject EventBus eventBus;
    private @Inject OverlayManager overlayManager;
    private @Inject InfoBox infoBox;
    private Instant started;

    @Override
    protected Class<?>[] tasks() {
        Class<?>[] cs = new Class[constants[5]];
        cs[constants[1]] = EnterBoatTask.class;
        cs[constants[4]] = AttackTask.class;
        return cs;
    }

    @Override
    protected void onStart() {
        System.out.println(strings[constants[5]]);
        overlayManager.add(infoBox);
        started = Instant.now();
        currentPoints = constants[1];
        initialPoints = constants[1];
        pointsGained = constants[1];
        initialPointsRead = false;
    }

    @Override
    protected void onStop() {
        overlayManager.remove(infoBox);
    }

    @Subscribe
    public void onGameTick(final GameTick tick) {
        if (currentPoints >= constants[0]) {
            System.out.println(strings[constants[1]]);
            forceStop();
        }
        // The points text is read from widget (constants[2], constants[3])
        if (Widgets.get(constants[2], constants[3]) == null) {
            return;
        }
        if (Widgets.get(constants[2], constants[3]).getText().isEmpty()) {
            return;
        }
        currentPoints = Integer.parseInt(Widgets.get(constants[2], constants[3]).getText().split(strings[constants[4]])[constants[4]]);
        if (!initialPointsRead) {
            setInitialPoints(currentPoints);
            initialPointsRead = true;
        } else {
            pointsGained = currentPoints - initialPoints;
        }
    }

    @Subscribe
    public void onMenuAction(MenuActionProcessed processed) {
        System.out.println(processed);
    }

    @Provides
    SquirePestControlConfig provideConfig(ConfigManager manager) {
        return manager.getConfig(SquirePestControlConfig.class);
    }

    private static long lastUpdate = 0L;

    public static long getLastUpdate() {
        return lastUpdate;
    }

    public Instant getStarted() {
        return started;
    }

    public int getPointsGained() {
        return pointsGained;
    }

    public void setPointsGained(int pointsGained) {
        this.pointsGained = pointsGained;
    }

    public int getInitialPoints() {
        return initialPoints;
    }

    public void setInitialPoints(int initialPoints) {
        this.initialPoints = initialPoints;
    }

    public int getCurrentPoints() {
        return currentPoints;
    }

    public void setCurrentPoints(int currentPoints) {
        this.currentPoints = currentPoints;
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[1];
        while (isLess(index, length)) {
            char c = chars[index];
            stringBuilder.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
            "".length();
            ++index;
            "".length();
            if ("  ".length() > "  ".length()) return null;
        }
        return String.valueOf(stringBuilder);
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = 4000;
        constants[1] = 0;
        constants[2] = 407;
        constants[3] = 5;
        constants[4] = " ".length();
        constants[5] = "  ".length();
        constants[6] = "   ".length();
        constants[7] = 8;
    }

    private static void initStrings() {
        strings = new String[constants[6]];
        strings[constants[1]] = SquirePestControl.decryptAes("", "");
        strings[constants[4]] = SquirePestControl.decodeXor("cVc=", "KwZpe");
        strings[constants[5]] = SquirePestControl.decryptDes("", "");
    }

    static {
        SquirePestControl.initConstants();
        SquirePestControl.initStrings();
    }
}
