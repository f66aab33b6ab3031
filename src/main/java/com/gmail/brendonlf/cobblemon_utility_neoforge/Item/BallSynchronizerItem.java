/*
 * Adds an item that copies the Poké Ball a Pokémon is holding into its caught-ball record, removes
 * that held ball and spends one item. Checks run in order: this item in the main hand, a
 * PokemonEntity target, the user as owner, and the server side. Because the side test is part of
 * the ownership check, the client always falls through to the base Item result. A held item that
 * is not a PokeBallItem, including an empty slot, gets an error chat message and nothing is used.
 */
package com.gmail.brendonlf.cobblemon_utility_neoforge.Item;

import com.cobblemon.mod.common.CobblemonSounds;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.item.PokeBallItem;
import com.cobblemon.mod.common.pokeball.PokeBall;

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

public class BallSynchronizerItem extends Item {

    public BallSynchronizerItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.cobblemon_utility.ballsynchronizer"));
        super.appendHoverText(stack, context, tooltip, flag);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack item, Player player, LivingEntity entity, InteractionHand hand) {

        Level level = player.level();


        if (player.getMainHandItem().is(UtilityItems.BALLSYNCHRONIZER)) {

            if (entity instanceof PokemonEntity pokemon) {

                if(pokemon.getPokemon().getOwnerPlayer() == player && !player.level().isClientSide()){


                    //Pokemon item slot MUST be occupied by a Pokeball for this to work:

                    if (pokemon.getPokemon().getHeldItem$common().getItem() instanceof PokeBallItem) {

                        // The ball is read before removeHeldItem runs; reversing the two steps
                        // would lose it.
                        PokeBall pokeBall = ((PokeBallItem) pokemon.getPokemon().getHeldItem$common().getItem()).getPokeBall();

                        pokemon.getPokemon().setCaughtBall(pokeBall);
                        pokemon.getPokemon().removeHeldItem();
                        player.getMainHandItem().consume(1,player);
                        level.playSound(null,entity.getOnPos(),CobblemonSounds.BERRY_EAT, SoundSource.AMBIENT);
                        // Only the server gets here, so this always yields CONSUME.
                        return InteractionResult.sidedSuccess(level.isClientSide());
                    } else if (!player.level().isClientSide()) {

                        Component ballError = Component.literal ("No Poké Ball detected in Cobblemon item slot!");
                        player.sendSystemMessage(ballError);
                    }



                }

            }
        }


        // Reached on the client, for non-owners and other entities, and after the missing-ball
        // message.
        return super.interactLivingEntity(item, player, entity, hand);


    }



}
