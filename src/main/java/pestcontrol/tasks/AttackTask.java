/*
 * Drives combat during a round: each run checks that the knight info widget is shown and the
 * player is idle, then attacks the nearby NPC whose PestMonster entry has the lowest priority
 * value, or walks toward a side when none qualifies. The side comes from the static
 * PestControlNavigator.direction, which EnterBoatTask sets when boarding. Menu action strings live
 * in the static actions array, filled by decryption in the static initializer.
 */
package pestcontrol.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

@TaskDesc(name = "Attacking")
public class AttackTask extends Task {
    private final PestControlNavigator navigator;

    @Inject
    public AttackTask(PestControlNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean run() {
        if (!canAttack()) {
            return false;
        }

        Optional<NPC> npc = findTarget();
        if (npc.isPresent()) {
            attack(npc.get());
        } else {
            navigator.walkToPortal();
        }

        return true;
    }

    private boolean canAttack() {
        // All three must hold: the knight info widget exists, the local player is not already
        // interacting with anything, and the movement helper allows a new step.
        return navigator.isKnightInfoOpen() && Players.getLocal().getInteracting() == null && Movement.shouldWalk();
    }

    private int compareByPriority(NPC left, NPC right) {
        // The constant is looked up by the upper-cased NPC name, and valueOf throws
        // IllegalArgumentException when no constant has that name.
        PestMonster leftMonster = PestMonster.valueOf(left.getName().toUpperCase());
        PestMonster rightMonster = PestMonster.valueOf(right.getName().toUpperCase());

        // Ascending order, so with priorities 1 and 3 the result is negative and min() in
        // findTarget keeps the priority-1 NPC.
        return Integer.compare(leftMonster.getPriority(), rightMonster.getPriority());
    }

    private void attack(NPC npc) {
        // Out of reach: step toward the NPC's tile; the attack is sent on a later run once it
        // becomes interactable.
        if (Reachable.isInteractable(npc) == false) {
            Movement.walkTo(npc.getWorldLocation());
        } else {
            if (npc.isDead() == false) {
                npc.interact(actions[1]);
            }
        }
    }

    private Optional<NPC> findTarget() {
        return NPCs.getAll()
                .stream()
                .filter(this::isTarget)
                .min(this::compareByPriority);
    }

    private boolean isTarget(NPC npc) {
        // A candidate needs a name equal to some PestMonster's NPC name, must stand within 15
        // tiles of the local player, and must offer the first action string; a null name fails the
        // equals test.
        return Arrays.stream(PestMonster.values()).anyMatch((monster) -> monster.getNpcName().equals(npc.getName()))
                && npc.getWorldLocation().distanceTo(Players.getLocal()) <= 15
                && npc.hasAction(actions[0]);
    }

    /**
     * Counts path points from the player to a tile relative to region 10536, built the same way as
     * in PestControlNavigator.walkToRegion.
     */
    private int countPathSteps(int regionX, int regionY, int plane) {
        LocalCollisionMap localMap = new LocalCollisionMap(Static.getGlobalCollisionMap(), false);

        List<WorldPoint> pathPoints = new Pathfinder(
                localMap,
                Walker.buildTransportLinks(),
                List.of(Players.getLocal().getWorldLocation()),
                PestControlNavigator.toWorldPoint(new RegionPoint(regionX, regionY, plane, 10536)),
                RegionManager.avoidWilderness()
        ).find();

        // -1 when no path was found
        return (pathPoints != null) ? pathPoints.size() : -1;
    }


    /**
     * Uses the first 8 bytes of the MD5 digest of key as a DES key, Base64-decodes data, decrypts
     * it with the provider's default DES transformation and reads the result as UTF-8. Any
     * exception is printed and yields null, which then lands in the actions array.
     */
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
        // initStrings reads constants for the array size and indices, so constants must be filled
        // first.
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = 15;
        constants[1] = 1;
        constants[2] = 0;
        constants[3] = 10536;
        constants[4] = -1;
        constants[5] = 2;
        constants[6] = 8;
    }

    private static void initStrings() {
        actions = new String[constants[5]];
        actions[constants[2]] = decrypt("wAJu2PQiNFQ=", "TqnPt");
        actions[constants[1]] = decrypt("DJq3bBaBx6E=", "fCqjg");
    }
}
