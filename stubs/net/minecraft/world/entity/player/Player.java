// Stand-in for Minecraft 1.21.1's Player (the engine is not rebuilt here): a level, two hands, and a chat that
// keeps the messages the player is sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    private final Level level;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final List<String> chat = new ArrayList<>();

    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public ItemStack getMainHandItem() {
        return hands.getOrDefault(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void sendSystemMessage(Component message) {
        chat.add(message.getString());
    }

    public List<String> chat() {
        return chat;
    }
}
