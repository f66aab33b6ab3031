/*
 * Adds an item that lowers a Pokémon owned by the user by one level per use and reports the new
 * level in chat. Level 1 is the floor: the level check runs on both sides, and at level 1 no item
 * is used and the server sends a message instead. Above the floor only the server changes the
 * level, spends the item and plays the sound, while both sides return a sided success; every other
 * case gets the base Item result.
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

public class CommonCandyItem extends Item {

    public CommonCandyItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.cobblemon_utility.commoncandy"));
        super.appendHoverText(stack, context, tooltip, flag);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack item, Player player, LivingEntity entity, InteractionHand hand) {

        Level level = player.level();


        if (player.getMainHandItem().is (UtilityItems.COMMONCANDY)) {

            if (entity instanceof PokemonEntity pokemon) {

                if(pokemon.getPokemon().getOwnerPlayer() == player){


                    // Read once so the new level and the message agree: level 37 is set to 36 and
                    // the chat says level 36.
                    Integer pokeLevel = pokemon.getPokemon().getLevel();

                    // The Integer is unboxed for this comparison, so it tests the value, not the
                    // object.
                    if(pokeLevel != 1){

                        if(!player.level().isClientSide()){

                            pokemon.getPokemon().setLevel(pokeLevel - 1);
                            player.getMainHandItem().consume(1,player);
                            level.playSound(null,entity.getOnPos(),CobblemonSounds.BERRY_EAT, SoundSource.AMBIENT);

                            String pokeName = pokemon.getPokemon().getDisplayName(false).getString();

                            player.sendSystemMessage(Component.literal (pokeName + " is now level " + (pokeLevel - 1) + "!"));
                        }
                        // SUCCESS on the client, CONSUME on the server.
                        return InteractionResult.sidedSuccess(level.isClientSide());

                    } else {
                        if(!player.level().isClientSide()) {

                            String pokeName = pokemon.getPokemon().getDisplayName(false).getString();
                            player.sendSystemMessage(Component.literal(pokeName + "'s level can't go lower!"));

                        }
                    }
                }

            }
        }


        return super.interactLivingEntity(item, player, entity, hand);


    }


}
