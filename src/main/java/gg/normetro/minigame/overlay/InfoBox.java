package gg.normetro.minigame.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigame.SquirePestControl;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class InfoBox extends OverlayPanel {
    // Integer lookup table and a string table that is decoded when the class loads
    private static int[] constants;
    private static String[] strings;

    private final TaskManager taskManager;
    private final SquirePestControl plugin;

    @Inject
    public InfoBox(TaskManager taskManager, SquirePestControl plugin) {
        this.taskManager = taskManager;
        this.plugin = plugin;
        this.setPosition(OverlayPosition.TOP_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if (this.plugin.isPaintDisabled()) return null;
        Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
        this.panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(strings[constants[0]]).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[1]]).right(Time.format(duration)).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[2]]).right(String.valueOf(this.plugin.getInitialPoints())).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[3]]).right(String.valueOf(this.plugin.getPointsGained())).build());
        this.panelComponent.getChildren().add(LineComponent.builder().left(strings[constants[4]]).right(String.valueOf(this.getHourlyRate(this.plugin.getPointsGained()))).build());
        this.panelComponent.setPreferredSize(new Dimension(constants[5], constants[0]));
        return super.render(graphics);
    }

    // Extrapolates the given amount to a per-hour rate since the plugin started
    public long getHourlyRate(int points) {
        Duration duration = Duration.between(this.plugin.getStarted(), Instant.now());
        if (!duration.isZero()) {
            return (int) ((double) points * Duration.ofHours(constants[1]).toMillis() / duration.toMillis());
        }
        return 0L;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[0];
        while (InfoBox.isLess(index, length)) {
            char c = chars[index];
            stringBuilder.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
            "".length();
            ++index;
            "".length();
            if ("  ".length() > "  ".length()) return null;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = 0;
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 4;
        constants[5] = 258;
        constants[6] = 5;
        constants[7] = 8;
    }

    private static String decryptAes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[constants[6]];
        strings[constants[0]] = InfoBox.decodeXor("", "");
        strings[constants[1]] = InfoBox.decryptAes("", "");
        strings[constants[2]] = InfoBox.decryptDes("", "");
        strings[constants[3]] = InfoBox.decodeXor("", "");
        strings[constants[4]] = InfoBox.decodeXor("", "");
    }

    static {
        InfoBox.initConstants();
        InfoBox.initStrings();
    }
}
