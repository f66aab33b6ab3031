/*
 * Adds an item that sets a Pokémon owned by the user straight to level 100 in one use and confirms
 * in chat. The level check runs on both sides; at exactly 100 no item is used and the server sends
 * a message instead. Otherwise only the server sets the level, spends the item and plays the
 * sound, while both sides return a sided success.
 */
package com.gmail.brendonlf.cobblemon_utility_neoforge.Item;

import com.cobblemon.mod.common.CobblemonSounds;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MasterCandyItem extends Item {

    public MasterCandyItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.cobblemon_utility.mastercandy"));
        super.appendHoverText(stack, context, tooltip, flag);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack item, Player player, LivingEntity entity, InteractionHand hand) {

        Level level = player.level();


        // Checks the main hand rather than the hand passed in, and consumes from that main-hand
        // stack.
        if (player.getMainHandItem().is (UtilityItems.MASTERCANDY)) {

            if (entity instanceof PokemonEntity pokemon){

                if(pokemon.getPokemon().getOwnerPlayer() == player){

                    Integer pokeLevel = pokemon.getPokemon().getLevel();

                    // Any level other than 100, lower or higher, is set to 100: level 12 jumps to
                    // 100 with one candy.
                    if( pokeLevel != 100){

                        // State changes stay on the server so the client only reports success.
                        if(!player.level().isClientSide()){

                            pokemon.getPokemon().setLevel(100);
                            player.getMainHandItem().consume(1,player);
                            level.playSound(null,entity.getOnPos(),CobblemonSounds.BERRY_EAT, SoundSource.AMBIENT);

                            String pokeName = pokemon.getPokemon().getDisplayName(false).getString();
                            Component levelSet = Component.literal (pokeName + "'s level set to 100!");
                            player.sendSystemMessage(levelSet);
                        }
                        // SUCCESS on the client, CONSUME on the server.
                        return InteractionResult.sidedSuccess(level.isClientSide());

                    } else {
                        // Only the server sends the message, so it shows once.
                        if(!player.level().isClientSide()) {

                            String pokeName = pokemon.getPokemon().getDisplayName(false).getString();
                            Component capError = Component.literal(pokeName + "'s level is already 100!");
                            player.sendSystemMessage(capError);

                        }
                    }
                }

            }
        }

        // The base Item result is returned on every other path.
        return super.interactLivingEntity(item, player, entity, hand);


    } //END OF INTERACTION

}
