/*
 * Adds an item that raises the friendship of a Pokémon owned by the user by 10 per use, acting
 * only on the server. Below 255 it adds friendship, spends one item and plays a sound; at exactly
 * 255 it sends a chat message instead. The client always gets the base Item result, as does any
 * friendship value above 255, which matches neither branch.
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

public class PokeTreatItem extends Item {

    public PokeTreatItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.cobblemon_utility.poketreat"));
        super.appendHoverText(stack, context, tooltip, flag);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack item, Player player, LivingEntity entity, InteractionHand hand) {

        Level level = player.level();


        if (player.getMainHandItem().is(UtilityItems.POKETREAT)) {

            if (entity instanceof PokemonEntity pokemon) {

                // The server test sits in the ownership check, so the client never reaches the
                // success return.
                if(pokemon.getPokemon().getOwnerPlayer() == player && !player.level().isClientSide()){


                    Integer pokeFriend = pokemon.getPokemon().getFriendship();


                    // Worked case: 250 passes and is given 10 more; any limit on the sum is left
                    // to incrementFriendship.
                    if (pokeFriend < 255) {
                            pokemon.getPokemon().incrementFriendship(10,true);
                            player.getMainHandItem().consume(1,player);
                            level.playSound(null,entity.getOnPos(),CobblemonSounds.BERRY_EAT, SoundSource.AMBIENT);
                            // Server-only path, so this yields CONSUME.
                            return InteractionResult.sidedSuccess(level.isClientSide());

                    } else if (pokeFriend == 255){

                        String pokeName = pokemon.getPokemon().getDisplayName(false).getString();
                        Component capError = Component.literal (pokeName + " already has max friendship!");
                        player.sendSystemMessage(capError);
                    }
                }

            }
        }


        return super.interactLivingEntity(item, player, entity, hand);


    }
}
