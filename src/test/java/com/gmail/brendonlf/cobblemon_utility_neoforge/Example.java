/*
 * Builds a bus, constructs the mod on it and posts a RegisterEvent, whose returned event then
 * resolves the item names given as arguments. A single owned Eevee on a server-side level keeps
 * its state from one argument to the next, so the order of the arguments matters. After each
 * argument the Pokémon's state is printed. After each item use the chat and sound lists are
 * emptied, so every use prints only its own output.
 */
package com.gmail.brendonlf.cobblemon_utility_neoforge;

import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.item.PokeBallItem;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Plays the loader's and the game's part: starts the mod as NeoForge does, then has a player right-click a
 * Pokémon of his own, on the server side, with each item that the arguments name.
 * Arguments, in order: level=N, friendship=N, ivs=N (all six) and hold=BALL set the Pokémon's state; any other
 * word is an item's registry name, such as mastercandy.
 */
public class Example {

    public static void main(String[] args) {
        IEventBus modEventBus = BusBuilder.builder().build();
        new UtilityMod(modEventBus);
        RegisterEvent registry = modEventBus.post(new RegisterEvent());

        Level level = new Level(false);
        Player player = new Player(level);
        Pokemon pokemon = new Pokemon("Eevee");
        // Ownership comes before any use, since the tests expect an item used by a player who does
        // not own the Pokémon to change nothing.
        pokemon.setOwnerPlayer(player);
        PokemonEntity entity = new PokemonEntity(pokemon);

        for (String arg : args) {
            System.out.println("> " + arg);
            // The limit of 2 keeps any further "=" inside the value. A word without "=" stays
            // whole, so level, friendship or ivs given with no value throw on setting[1].
            String[] setting = arg.split("=", 2);
            switch (setting[0]) {
                // Pokemon clamps the value, so level=150 ends at 100 and level=0 ends at 1.
                // Friendship is held within 0..255 the same way.
                case "level" -> pokemon.setLevel(Integer.parseInt(setting[1]));
                case "friendship" -> pokemon.setFriendship(Integer.parseInt(setting[1]));
                case "ivs" -> {
                    for (Stats stat : Stats.values()) {
                        // Puts the same value on all six stats. A value that is not a number
                        // throws NumberFormatException.
                        pokemon.setIV(stat, Integer.parseInt(setting[1]));
                    }
                }
                case "hold" -> pokemon.setHeldItem(new ItemStack(new PokeBallItem(new PokeBall(setting[1])), 1));
                default -> {
                    // The lookup uses the whole argument, so an unknown key such as foo=bar is
                    // tried as an item name and fails. The continue then skips the state print for
                    // that argument.
                    if (!(registry.get(UtilityMod.MOD_ID + ":" + arg) instanceof Item item)) {
                        System.out.println("  no such item");
                        continue;
                    }
                    ItemStack stack = new ItemStack(item, 16);
                    List<Component> tooltip = new ArrayList<>();
                    item.appendHoverText(stack, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
                    // Only the first tooltip line is read, so an item that adds no line would
                    // throw here.
                    System.out.println("  tooltip: " + tooltip.get(0).getString());
                    // The stack goes into the main hand first, because the tests expect the items
                    // to do nothing while the main hand holds something else.
                    player.setItemInHand(InteractionHand.MAIN_HAND, stack);
                    // Only the main hand is tried and the result is ignored. The printed count
                    // shows whether an item was used, for example 16 -> 15.
                    item.interactLivingEntity(stack, player, entity, InteractionHand.MAIN_HAND);
                    player.chat().forEach(message -> System.out.println("  chat: " + message));
                    level.playedSounds().forEach(sound -> System.out.println("  sound: " + sound.location()));
                    System.out.println("  stack: 16 -> " + stack.getCount());
                    player.chat().clear();
                    level.playedSounds().clear();
                }
            }
            Map<Stats, Integer> ivs = new EnumMap<>(Stats.class);
            for (Stats stat : Stats.values()) {
                ivs.put(stat, pokemon.getIvs().get(stat));
            }
            // An empty held stack has no item, so the instanceof check below prints nothing for
            // it.
            ItemStack held = pokemon.getHeldItem$common();
            System.out.println("  " + pokemon.getDisplayName(false).getString() + ": level " + pokemon.getLevel()
                    + ", friendship " + pokemon.getFriendship() + ", IVs " + ivs
                    + ", hyper-trained " + pokemon.getIvs().getHyperTrainedIVs()
                    + ", caught in " + pokemon.getCaughtBall().name()
                    + ", holding " + (held.getItem() instanceof PokeBallItem ball ? ball.getPokeBall().name() : "nothing"));
        }
    }
}
