package com.example.fastswap.util;

import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public class ChestplateScorer {

    /**
     * Calculates a score for a given ItemStack based on "usefulness" as a chestplate.
     * Material dominates: Netherite > Diamond > Iron > Golden > Chainmail > Leather.
     * Enchantments (Prot/Unb) and Durability act as tie-breakers.
     * Returns -1 for empty stacks and non-chestplates.
     */
    public static int score(class_1799 stack, int slotIndex) {
        if (stack.method_7960())
            return -1;

        class_1792 item = stack.method_7909();
        // Only these six items score. Everything else returns -1.
        if (!(item == class_1802.field_22028 || item == class_1802.field_8058 ||
                item == class_1802.field_8523 || item == class_1802.field_8678 ||
                item == class_1802.field_8577 || item == class_1802.field_8873)) {
            return -1;
        }

        int score = 0;

        // Material Base Score (Dominant factor)
        if (item == class_1802.field_22028) {
            // Adjacent bases differ by at least 1000, and the bonuses add at most 500+50+400 =
            // 950, so material always wins. For example, leather maxes at 1950, below 2000.
            score += 10000;
        } else if (item == class_1802.field_8058) {
            score += 8000;
        } else if (item == class_1802.field_8523) {
            score += 6000;
        } else if (item == class_1802.field_8678) {
            score += 4000;
        } else if (item == class_1802.field_8873) {
            score += 2000;
        } else {
            score += 1000; // Leather
        }

        // Protection Enchantment Score (Max IV = 500)
        int protLevel = getEnchantmentLevel(stack, class_1893.field_9111);
        // Levels above IV are capped at 500.
        if (protLevel >= 4) {
            score += 500;
        } else {
            score += (protLevel * 100); // Levels 1-3
        }

        // Unbreaking Enchantment Score (Max III = 50)
        int unbLevel = getEnchantmentLevel(stack, class_1893.field_9119);
        if (unbLevel >= 3) {
            score += 50;
        } else {
            score += (unbLevel * 15); // Levels 1-2
        }

        // Durability Score (Tie-breaker), capped at 400
        int maxDamage = stack.method_7936();
        int damage = stack.method_7919();
        int durability = maxDamage - damage;
        // Example: 528 remaining gives 400.
        score += Math.min(durability, 400);

        // Prefer lower hotbar slots if scores are otherwise equal
        score -= slotIndex;

        return score;
    }

    private static int getEnchantmentLevel(class_1799 stack, class_5321<class_1887> enchantmentKey) {
        class_310 client = class_310.method_1551();
        // With no world loaded, enchantments add nothing.
        if (client.field_1687 == null)
            return 0;

        Optional<class_2378<class_1887>> registryOpt = client.field_1687.method_30349()
                .method_46759(class_7924.field_41265);
        if (registryOpt.isPresent()) {
            Optional<class_6880.class_6883<class_1887>> entry = registryOpt.get().method_46746(enchantmentKey);
            if (entry.isPresent()) {
                return class_1890.method_8225(entry.get(), stack);
            }
        }
        return 0;
    }
}
