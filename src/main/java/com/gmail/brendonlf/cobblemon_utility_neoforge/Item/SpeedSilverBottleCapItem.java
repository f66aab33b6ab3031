/*
 * Adds an item that, used on a Pokémon owned by the user, sets its hyper-trained Speed IV to 31
 * and spends one item. It checks, in order, the main hand for this item, a PokemonEntity target
 * and the user as owner by reference; any failure gives the base Item result. Only the server
 * changes the IV, consumes the item and plays the sound, while both sides return a sided success.
 * An effective Speed IV already at 31 gets a server chat message and nothing is used.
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

public class SpeedSilverBottleCapItem extends Item {

    public SpeedSilverBottleCapItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.cobblemon_utility.speedsilvercap"));
        super.appendHoverText(stack, context, tooltip, flag);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack item, Player player, LivingEntity entity, InteractionHand hand) {

        Level level = player.level();


        // Tests the main hand, not the hand passed in, and consumes from that main-hand stack.
        if (player.getMainHandItem().is(UtilityItems.SPEEDSILVERCAP)) {

            if (entity instanceof PokemonEntity pokemon) {

                if(pokemon.getPokemon().getOwnerPlayer() == player){


                    IVs pokeIVS = pokemon.getPokemon().getIvs();
                    // A missing hyper-trained Speed counts as the natural Speed IV.
                    Integer speedIV = pokeIVS.getHyperTrainedIVs().getOrDefault(Stats.SPEED, pokeIVS.get(Stats.SPEED));


                    // Worked case: a hyper-trained 0 reads as 0 and is raised to 31; a
                    // hyper-trained 31 takes the else branch even if the natural IV is lower.
                    if (speedIV != 31) {
                        if(!player.level().isClientSide()){
                            // The stored 31 is what the lookup above reads on the next use, so a
                            // second cap is refused.
                            pokemon.getPokemon().hyperTrainIV(Stats.SPEED, 31);
                            player.getMainHandItem().consume(1,player);
                            level.playSound(null,entity.getOnPos(),CobblemonSounds.BERRY_EAT, SoundSource.AMBIENT);

                        }
                        return InteractionResult.sidedSuccess(level.isClientSide());
                    } else {

                        if(!player.level().isClientSide()) {

                            String pokeName = pokemon.getPokemon().getDisplayName(false).getString();
                            Component capError = Component.literal (pokeName + " already has max hypertrained Speed IV!");
                            player.sendSystemMessage(capError);
                        }
                    }
                }

            }
        }


        // The base Item result comes back unless the cap was used.
        return super.interactLivingEntity(item, player, entity, hand);


    }



}
