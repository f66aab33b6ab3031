/*
 * Adds an item that, used on a Pokémon owned by the user, sets its hyper-trained Special Defence
 * IV to 31 and spends one item. Checks run in order: this item in the main hand, a PokemonEntity
 * target, and the user as owner by reference; any failure gives the base Item result. Only the
 * server changes the IV, consumes the item and plays the sound, while both sides return a sided
 * success. If the effective value is already 31, the server sends a chat message instead.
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

public class SpDefSilverBottleCapItem extends Item {

    public SpDefSilverBottleCapItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.cobblemon_utility.spdefsilvercap"));
        super.appendHoverText(stack, context, tooltip, flag);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack item, Player player, LivingEntity entity, InteractionHand hand) {

        Level level = player.level();


        if (player.getMainHandItem().is(UtilityItems.SPDEFSILVERCAP)) {

            if (entity instanceof PokemonEntity pokemon) {

                if(pokemon.getPokemon().getOwnerPlayer() == player){


                    IVs pokeIVS = pokemon.getPokemon().getIvs();
                    // A stat with no hyper-trained entry counts as its natural value here.
                    Integer spdefIV = pokeIVS.getHyperTrainedIVs().getOrDefault(Stats.SPECIAL_DEFENCE, pokeIVS.get(Stats.SPECIAL_DEFENCE));


                    // If the IV is already 31, the cap is not consumed.
                    if (spdefIV != 31) {
                        if(!player.level().isClientSide()){
                            // Worked case: a natural 12 with no hyper-trained entry passes the
                            // check and is raised to 31 here on the server.
                            pokemon.getPokemon().hyperTrainIV(Stats.SPECIAL_DEFENCE, 31);
                            player.getMainHandItem().consume(1,player);
                            level.playSound(null,entity.getOnPos(),CobblemonSounds.BERRY_EAT, SoundSource.AMBIENT);

                        }
                        // Reached on both sides: SUCCESS on the client, CONSUME on the server.
                        return InteractionResult.sidedSuccess(level.isClientSide());
                    } else {

                        // The message goes out on the server only, so the player sees it once.
                        if(!player.level().isClientSide()) {

                            String pokeName = pokemon.getPokemon().getDisplayName(false).getString();
                            Component capError = Component.literal (pokeName + " already has max hypertrained SP DEF IV!");
                            player.sendSystemMessage(capError);
                        }
                    }
                }

            }
        }


        // Returns the base Item result unless the cap was used.
        return super.interactLivingEntity(item, player, entity, hand);


    }



}
