/*
 * Adds an item that, used on a Pokémon owned by the user, sets its hyper-trained Attack IV to 31
 * and spends one item. interactLivingEntity requires, in order, that the main hand holds this
 * item, that the target is a PokemonEntity and that its owner player is the same object as the
 * user; failing any check falls through to the base Item result. The IV change, item use and sound
 * run only on the server, while both sides return a sided success. When the effective Attack IV is
 * already 31, the server sends a chat message and nothing is used.
 */
package com.gmail.brendonlf.cobblemon_utility_neoforge.Item;

import com.cobblemon.mod.common.CobblemonSounds;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.IVs;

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

public class AtkSilverBottleCapItem extends Item {

    public AtkSilverBottleCapItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.cobblemon_utility.atksilvercap"));
        super.appendHoverText(stack, context, tooltip, flag);
    }


    @Override
    public InteractionResult interactLivingEntity(ItemStack item, Player player, LivingEntity entity, InteractionHand hand) {

        Level level = player.level();

        // Tests the main hand, not the hand passed in, and the main-hand stack is the one consumed
        // below.
        if (player.getMainHandItem().is(UtilityItems.ATKSILVERCAP)) {

            if (entity instanceof PokemonEntity pokemon) {

                if(pokemon.getPokemon().getOwnerPlayer() == player) {


                    IVs pokeIVS = pokemon.getPokemon().getIvs();
                    // An Attack IV that was never hyper-trained counts as its natural value, so a
                    // natural 31 gets the message below and keeps the cap.
                    Integer atkIV = pokeIVS.getHyperTrainedIVs().getOrDefault(Stats.ATTACK, pokeIVS.get(Stats.ATTACK));


                    if (atkIV != 31) {
                        if(!player.level().isClientSide){
                            // Stores 31 as the hyper-trained Attack value, which the lookup above
                            // reads first on the next use.
                            pokemon.getPokemon().hyperTrainIV(Stats.ATTACK, 31);
                            player.getMainHandItem().consume(1,player);
                            level.playSound(null,entity.getOnPos(),CobblemonSounds.BERRY_EAT, SoundSource.AMBIENT);

                        }
                        // Both sides return here: SUCCESS on the client, CONSUME on the server,
                        // even though only the server changed anything.
                        return InteractionResult.sidedSuccess(level.isClientSide());
                    } else {

                        if(!player.level().isClientSide) {

                            String pokeName = pokemon.getPokemon().getDisplayName(false).getString();
                            Component capError = Component.literal (pokeName + " already has max hypertrained ATK IV!");
                            player.sendSystemMessage(capError);
                        }
                    }
                }

            }
        }


        // Every other path returns the base Item result.
        return super.interactLivingEntity(item, player, entity, hand);


    }



}
