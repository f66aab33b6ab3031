/*
 * Adds an item that sets a Pokémon's hyper-trained Speed IV to 0 and spends one item. After the
 * main-hand, PokemonEntity and ownership checks, it acts only when Speed is already hyper-trained
 * to a nonzero value; unlike the silver caps, the natural IV is never read. A Speed stat that is
 * not hyper-trained at all gets the same chat message as one hyper-trained to 0, whatever its
 * natural IV, and nothing is used. Only the server makes changes or sends messages, while the
 * success path returns a sided success on both sides.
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

public class SpeedObsidianBottleCapItem extends Item {

    public SpeedObsidianBottleCapItem(Properties properties) {
        super(properties);
    }


    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.cobblemon_utility.speedobsidiancap"));
        super.appendHoverText(stack, context, tooltip, flag);
    }


    @Override
    public InteractionResult interactLivingEntity(ItemStack item, Player player, LivingEntity entity, InteractionHand hand) {

        Level level = player.level();


        if (player.getMainHandItem().is(UtilityItems.SPEEDOBSIDIANCAP)) {

            if (entity instanceof PokemonEntity pokemon) {

                if(pokemon.getPokemon().getOwnerPlayer() == player){


                    IVs pokeIVS = pokemon.getPokemon().getIvs();

                    // Branches on whether a hyper-trained Speed exists, not on the natural Speed
                    // value.
                    if(pokeIVS.isHyperTrained(Stats.SPEED)){

                        Integer speedIV = pokeIVS.getHyperTrainedIVs().get(Stats.SPEED);

                        // Worked case: hyper-trained 31 is set to 0 and one cap used;
                        // hyper-trained 0 takes the else branch and only gets a message.
                        if (speedIV != 0) {

                            if (!player.level().isClientSide()) {

                                pokemon.getPokemon().hyperTrainIV(Stats.SPEED, 0);
                                player.getMainHandItem().consume(1, player);
                                level.playSound(null, entity.getOnPos(), CobblemonSounds.BERRY_EAT, SoundSource.AMBIENT);
                            }
                            // SUCCESS on the client, CONSUME on the server.
                            return InteractionResult.sidedSuccess(level.isClientSide());

                        } else {


                            if (!player.level().isClientSide()) {
                                String pokeName = pokemon.getPokemon().getDisplayName(false).getString();
                                Component capError = Component.literal(pokeName + " already has 0 hypertrained Speed IV!");
                                player.sendSystemMessage(capError);
                            }
                        }
                    }else {

                        // No hyper-trained Speed entry: same message text as the zero case above.
                        if (!player.level().isClientSide()) {
                            String pokeName = pokemon.getPokemon().getDisplayName(false).getString();
                            Component capError = Component.literal(pokeName + " already has 0 hypertrained Speed IV!");
                            player.sendSystemMessage(capError);
                        }
                    }
                }
            }
        }
        // Returns the base Item result on every other path.
        return super.interactLivingEntity(item,player, entity,hand);
    }







}
