/*
 * Boards the boat for the portal matching the player's combat level: when neither the boat info
 * nor the knight info widget is shown and movement is allowed, it sends the first action string to
 * the nearest object of that portal. After a click it sets a one-run cooldown and stores a random
 * side in the static PestControlNavigator.direction, which AttackTask follows later.
 */
package pestcontrol.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Entering Boat")
public class EnterBoatTask extends Task {
    private final PestControlNavigator navigator;
    /**
     * Runs left to skip after a click; set to 1 in interactWithPortal and spent by tickCooldown.
     */
    private int cooldown;

    @Inject
    public EnterBoatTask(PestControlNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean run() {
        if (canEnterBoat() == false) {
            return false;
        }

        return interactWithPortal(navigator.findPortal());
    }

    private boolean interactWithPortal(Portal portal) {
        if (portal == null) {
            return false;
        }

        // Null when no object with the portal's id is loaded nearby, and then nothing is clicked.
        final TileObject portalObject = TileObjects.getNearest(portal.getObjectId());
        if (portalObject == null) {
            return false;
        }

        portalObject.interact(actions[0]);
        cooldown = 1;
        // Picked at boarding so AttackTask's walkToPortal has a side to head for once the round
        // starts.
        PestControlNavigator.direction = navigator.randomDirection();
        return true;
    }

    private boolean canEnterBoat() {
        // Short-circuit order matters: tickCooldown only runs, and only spends the cooldown, when
        // the boat info is closed and walking is allowed. Trace: after a click cooldown is 1; the
        // next such run drops it to 0 and fails, and the one after proceeds.
        return navigator.isBoatInfoOpen() == false && Movement.shouldWalk() && tickCooldown() && navigator.isKnightInfoOpen() == false;
    }

    // false while the cooldown is still counting down
    private boolean tickCooldown() {
        if (cooldown >= 1) {
            cooldown--;
            return false;
        }
        return true;
    }

    private static String decrypt(String data, String key) {
        try
        {
            byte[] keyData = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec scrKey = new SecretKeySpec(Arrays.copyOf(keyData, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, scrKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static int[] constants;
    private static String[] actions;

    static {
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 8;
        constants[3] = 2;
    }

    private static void initStrings() {
        actions = new String[constants[1]];
        actions[constants[0]] = decrypt("CWFwA27AXxI=", "hvtdp");
    }
}
