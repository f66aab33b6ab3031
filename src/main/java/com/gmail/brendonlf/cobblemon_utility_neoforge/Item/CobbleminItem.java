/*
 * Adds an item that resets a Pokémon owned by the user to a minimum: all six IVs set to 0, level
 * set to 1 and friendship lowered by 255, then confirms in chat. The work happens only when the
 * server reaches the ownership check; the client always gets the base Item result. Nothing about
 * the Pokémon's current state is checked, so using it on an already minimized Pokémon still spends
 * an item and sends the message.
 */
package com.gmail.brendonlf.cobblemon_utility_neoforge.Item;

import com.cobblemon.mod.common.CobblemonSounds;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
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

public class CobbleminItem extends Item {

    public CobbleminItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.cobblemon_utility.cobblemin"));
        super.appendHoverText(stack, context, tooltip, flag);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack item, Player player, LivingEntity entity, InteractionHand hand) {

        Level level = player.level();


        if (player.getMainHandItem().is(UtilityItems.COBBLEMIN)) {

            if (entity instanceof PokemonEntity pokemon) {

                if(pokemon.getPokemon().getOwnerPlayer() == player && !player.level().isClientSide()){

                    // These calls set natural IVs; none of them names the hyper-trained values the
                    // bottle caps write.
                    pokemon.getPokemon().setIV(Stats.HP,0);
                    pokemon.getPokemon().setIV(Stats.ATTACK,0);
                    pokemon.getPokemon().setIV(Stats.SPECIAL_ATTACK,0);
                    pokemon.getPokemon().setIV(Stats.SPECIAL_DEFENCE,0);
                    pokemon.getPokemon().setIV(Stats.DEFENCE,0);
                    pokemon.getPokemon().setIV(Stats.SPEED,0);
                    pokemon.getPokemon().setLevel(1);
                    // 255 is the value PokeTreatItem treats as maximum friendship, so this
                    // subtracts a full maximum.
                    pokemon.getPokemon().decrementFriendship(255,true);
                    player.getMainHandItem().consume(1,player);
                    level.playSound(null,entity.getOnPos(),CobblemonSounds.BERRY_EAT, SoundSource.AMBIENT);

                    String pokeName = pokemon.getPokemon().getDisplayName(false).getString();
                    Component minUsed = Component.literal (pokeName + " minimized!");
                    player.sendSystemMessage(minUsed);
                    // Server-only path, so this yields CONSUME.
                    return InteractionResult.sidedSuccess(level.isClientSide());

                }

            }
        }


        return super.interactLivingEntity(item, player, entity, hand);


    }
}
