/*
 * Checks the mod's expected game behaviour. JUnit gives each test fresh level, player, Eevee and
 * entity fields, and startTheMod builds a new bus and posts the RegisterEvent before any handle is
 * read. The helpers put a stack of three into a hand and call the item as the game would. Each
 * test then reads the stack count, the Pokémon's state, the player's chat and the level's sounds.
 * The two-hand helper shows that a successful use ends the click, because an off-hand use would
 * add a second change or message.
 */
package com.gmail.brendonlf.cobblemon_utility_neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import com.cobblemon.mod.common.CobblemonSounds;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.item.PokeBallItem;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.gmail.brendonlf.cobblemon_utility_neoforge.Item.AtkSilverBottleCapItem;
import com.gmail.brendonlf.cobblemon_utility_neoforge.Item.BallSynchronizerItem;
import com.gmail.brendonlf.cobblemon_utility_neoforge.Item.CobbleminItem;
import com.gmail.brendonlf.cobblemon_utility_neoforge.Item.CommonCandyItem;
import com.gmail.brendonlf.cobblemon_utility_neoforge.Item.MasterCandyItem;
import com.gmail.brendonlf.cobblemon_utility_neoforge.Item.PokeTreatItem;
import com.gmail.brendonlf.cobblemon_utility_neoforge.Item.SpDefSilverBottleCapItem;
import com.gmail.brendonlf.cobblemon_utility_neoforge.Item.SpeedObsidianBottleCapItem;
import com.gmail.brendonlf.cobblemon_utility_neoforge.Item.SpeedSilverBottleCapItem;
import com.gmail.brendonlf.cobblemon_utility_neoforge.Item.UtilityItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Starts the mod as the loader does, then has a player right-click a Pokémon that he owns, on a server-side
 * level, with the mod's items.
 */
class UtilityModTest {

    /**
     * Pairs an item's registry name with its handle and the class it must be built as.
     */
    private record Registered(String name, DeferredItem<Item> item, Class<? extends Item> type) {
    }

    /**
     * All nine items in registration order. The registration, tooltip and no-change tests loop
     * over this list.
     */
    private static final List<Registered> ITEMS = List.of(
            new Registered("atksilvercap", UtilityItems.ATKSILVERCAP, AtkSilverBottleCapItem.class),
            new Registered("spdefsilvercap", UtilityItems.SPDEFSILVERCAP, SpDefSilverBottleCapItem.class),
            new Registered("speedsilvercap", UtilityItems.SPEEDSILVERCAP, SpeedSilverBottleCapItem.class),
            new Registered("speedobsidiancap", UtilityItems.SPEEDOBSIDIANCAP, SpeedObsidianBottleCapItem.class),
            new Registered("ballsynchronizer", UtilityItems.BALLSYNCHRONIZER, BallSynchronizerItem.class),
            new Registered("cobblemin", UtilityItems.COBBLEMIN, CobbleminItem.class),
            new Registered("commoncandy", UtilityItems.COMMONCANDY, CommonCandyItem.class),
            new Registered("mastercandy", UtilityItems.MASTERCANDY, MasterCandyItem.class),
            new Registered("poketreat", UtilityItems.POKETREAT, PokeTreatItem.class));

    /**
     * Server side, because the level is built with false. Only nothingChangesOnTheClientSide uses
     * a client level.
     */
    private final Level level = new Level(false);
    private final Player player = new Player(level);
    private final Pokemon pokemon = new Pokemon("Eevee");
    private final PokemonEntity entity = new PokemonEntity(pokemon);
    /**
     * Set again in startTheMod from the posted event, which resolves cobblemon_utility:<name> to
     * the registered item.
     */
    private RegisterEvent registry;

    @BeforeEach
    void startTheMod() {
        IEventBus modEventBus = BusBuilder.builder().build();
        new UtilityMod(modEventBus);
        registry = modEventBus.post(new RegisterEvent());
        pokemon.setOwnerPlayer(player);
    }

    private static ItemStack stackOf(DeferredItem<Item> item) {
        // A count of three means that 2 afterwards shows exactly one item was used, and 3 shows
        // none was.
        return new ItemStack(item.get(), 3);
    }

    /** The player holds the stack in his main hand and right-clicks the Pokémon, as the game calls it. */
    private InteractionResult rightClick(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack.getItem().interactLivingEntity(stack, player, entity, InteractionHand.MAIN_HAND);
    }

    /**
     * The player holds the item in both hands. As in the game, the right-click goes to the main hand, then to the
     * off hand unless the main hand's item used it.
     */
    private void rightClickWithBothHands(ItemStack stack) {
        // A separate stack of three whose count is never checked. Any off-hand effect shows only
        // in the Pokémon's state, the chat and the sounds.
        ItemStack offHandStack = new ItemStack(stack.getItem(), 3);
        player.setItemInHand(InteractionHand.OFF_HAND, offHandStack);
        // consumesAction is false only for PASS, so an item that returns SUCCESS or CONSUME keeps
        // the off hand from acting.
        if (!rightClick(stack).consumesAction()) {
            offHandStack.getItem().interactLivingEntity(offHandStack, player, entity, InteractionHand.OFF_HAND);
        }
    }

    @Test
    void registersEachItemUnderItsNameAsItsOwnClass() {
        for (Registered registered : ITEMS) {
            assertInstanceOf(registered.type(), registered.item().get(), registered.name());
            // assertSame shows the registry holds the very instance the handle returns, not an
            // equal copy.
            assertSame(registered.item().get(), registry.get("cobblemon_utility:" + registered.name()));
        }
    }

    @Test
    void eachTooltipIsItsEnglishLine() {
        for (Registered registered : ITEMS) {
            List<Component> tooltip = new ArrayList<>();
            registered.item().get().appendHoverText(stackOf(registered.item()), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
            // Component.getString returns the key itself when en_us.json lacks it, so text still
            // starting with "tooltip." means a missing translation.
            assertFalse(tooltip.get(0).getString().startsWith("tooltip."), registered.name());
        }
        List<Component> tooltip = new ArrayList<>();
        UtilityItems.POKETREAT.get().appendHoverText(stackOf(UtilityItems.POKETREAT), Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals("Raises an owned Pokémon's friendship by 10.", tooltip.get(0).getString());
    }

    /**
     * Each row gives a cap, the stat it trains and the label its refusal message uses.
     */
    static Stream<Arguments> silverCaps() {
        return Stream.of(arguments(UtilityItems.ATKSILVERCAP, Stats.ATTACK, "ATK"),
                arguments(UtilityItems.SPDEFSILVERCAP, Stats.SPECIAL_DEFENCE, "SP DEF"),
                arguments(UtilityItems.SPEEDSILVERCAP, Stats.SPEED, "Speed"));
    }

    @ParameterizedTest
    @MethodSource("silverCaps")
    void silverCapHyperTrainsItsStatTo31Once(DeferredItem<Item> cap, Stats stat, String label) {
        ItemStack stack = stackOf(cap);
        // A natural IV of 31 already counts as maxed. The cap is refused, nothing is used, and the
        // first of the two refusals is sent.
        pokemon.setIV(stat, 31);
        rightClick(stack);
        assertEquals(3, stack.getCount());

        pokemon.setIV(stat, 0);
        // From an IV of 0 the main hand trains the stat to 31 and uses one cap. The single
        // BERRY_EAT sound shows the off hand never ran.
        rightClickWithBothHands(stack);
        assertEquals(Map.of(stat, 31), pokemon.getIvs().getHyperTrainedIVs());
        assertEquals(2, stack.getCount());
        assertEquals(List.of(CobblemonSounds.BERRY_EAT), level.playedSounds());

        // Once the stat is trained the cap is refused again, which gives the second refusal. The
        // successful use sent no message.
        rightClick(stack);
        assertEquals(2, stack.getCount());
        String refusal = "Eevee already has max hypertrained " + label + " IV!";
        assertEquals(List.of(refusal, refusal), player.chat());
    }

    @Test
    void obsidianCapSetsATrainedSpeedBackTo0() {
        ItemStack stack = stackOf(UtilityItems.SPEEDOBSIDIANCAP);
        // A Speed that was never trained is refused too: no entry is added and nothing is used.
        rightClick(stack);
        assertFalse(pokemon.getIvs().isHyperTrained(Stats.SPEED));
        assertEquals(3, stack.getCount());

        // A fresh silver cap first trains Speed to 31, so the obsidian cap has something to undo.
        rightClick(stackOf(UtilityItems.SPEEDSILVERCAP));
        rightClickWithBothHands(stack);
        // The entry is kept with value 0 rather than removed, and the next use is refused as
        // already 0.
        assertEquals(0, pokemon.getIvs().getHyperTrainedIVs().get(Stats.SPEED));
        assertEquals(2, stack.getCount());

        rightClick(stack);
        assertEquals(2, stack.getCount());
        String refusal = "Eevee already has 0 hypertrained Speed IV!";
        assertEquals(List.of(refusal, refusal), player.chat());
    }

    @Test
    void ballSynchronizerTakesTheHeldBallAsTheCaughtBall() {
        ItemStack stack = stackOf(UtilityItems.BALLSYNCHRONIZER);
        // With no ball held, the synchronizer refuses with the one chat message and uses nothing.
        rightClick(stack);
        assertEquals(3, stack.getCount());

        PokeBall ultraBall = new PokeBall("ultra_ball");
        pokemon.setHeldItem(new ItemStack(new PokeBallItem(ultraBall), 1));
        // The main hand takes the held ultra ball as the caught ball and empties the held slot.
        // Had the off hand run too, it would have found no ball and sent a second refusal.
        rightClickWithBothHands(stack);
        assertEquals(ultraBall, pokemon.getCaughtBall());
        assertTrue(pokemon.getHeldItem$common().isEmpty());
        assertEquals(2, stack.getCount());
        assertEquals(List.of("No Poké Ball detected in Cobblemon item slot!"), player.chat());
    }

    @Test
    void cobbleminResetsIvsLevelAndFriendship() {
        for (Stats stat : Stats.values()) {
            pokemon.setIV(stat, 25);
        }
        pokemon.setLevel(50);
        pokemon.setFriendship(200);
        ItemStack stack = stackOf(UtilityItems.COBBLEMIN);
        // The chat holds one message, so only the main hand ran.
        rightClickWithBothHands(stack);
        for (Stats stat : Stats.values()) {
            assertEquals(0, pokemon.getIvs().get(stat), stat.name());
        }
        assertEquals(1, pokemon.getLevel());
        assertEquals(0, pokemon.getFriendship());
        assertEquals(2, stack.getCount());
        assertEquals(List.of("Eevee minimized!"), player.chat());
    }

    @Test
    void commonCandyLowersTheLevelDownTo1() {
        pokemon.setLevel(5);
        ItemStack stack = stackOf(UtilityItems.COMMONCANDY);
        // 5 -> 4 shows one use. Had the off hand run too, the level would be 3.
        rightClickWithBothHands(stack);
        assertEquals(4, pokemon.getLevel());
        assertEquals(2, stack.getCount());

        pokemon.setLevel(1);
        rightClick(stack);
        assertEquals(1, pokemon.getLevel());
        assertEquals(2, stack.getCount());
        assertEquals(List.of("Eevee is now level 4!", "Eevee's level can't go lower!"), player.chat());
    }

    @Test
    void masterCandySetsTheLevelTo100() {
        pokemon.setLevel(37);
        ItemStack stack = stackOf(UtilityItems.MASTERCANDY);
        // 37 goes to 100 in a single use.
        rightClickWithBothHands(stack);
        assertEquals(100, pokemon.getLevel());
        assertEquals(2, stack.getCount());

        rightClick(stack);
        assertEquals(2, stack.getCount());
        assertEquals(List.of("Eevee's level set to 100!", "Eevee's level is already 100!"), player.chat());
    }

    @Test
    void pokeTreatRaisesFriendshipBy10UpTo255() {
        pokemon.setFriendship(100);
        ItemStack stack = stackOf(UtilityItems.POKETREAT);
        // 100 -> 110 is one use. A success sends no message, since the chat ends up holding only
        // the refusal.
        rightClickWithBothHands(stack);
        assertEquals(110, pokemon.getFriendship());
        assertEquals(2, stack.getCount());

        pokemon.setFriendship(255);
        rightClick(stack);
        assertEquals(255, pokemon.getFriendship());
        assertEquals(2, stack.getCount());
        assertEquals(List.of("Eevee already has max friendship!"), player.chat());
    }

    /** Each item, held in the given hand of the user and used on the Pokémon, changes and uses up nothing. */
    private void assertNoItemWorksFor(Player user, InteractionHand hand) {
        // Every value starts away from what any item would set, and a ball is held, so any item's
        // effect would show in the checks below.
        pokemon.setLevel(50);
        pokemon.setFriendship(100);
        pokemon.setIV(Stats.HP, 20);
        PokeBallItem heldBall = new PokeBallItem(new PokeBall("ultra_ball"));
        pokemon.setHeldItem(new ItemStack(heldBall, 1));
        for (Registered registered : ITEMS) {
            ItemStack stack = stackOf(registered.item());
            user.setItemInHand(hand, stack);
            // Each item gets a fresh stack of three in the tested hand. Only the effects are
            // checked, not the interaction result.
            registered.item().get().interactLivingEntity(stack, user, entity, hand);
            assertEquals(3, stack.getCount(), registered.name());
        }
        assertEquals(50, pokemon.getLevel());
        assertEquals(100, pokemon.getFriendship());
        assertEquals(20, pokemon.getIvs().get(Stats.HP));
        assertTrue(pokemon.getIvs().getHyperTrainedIVs().isEmpty());
        // poke_ball is the Pokémon's default caught ball, so the synchronizer did not take the
        // held ultra ball.
        assertEquals("poke_ball", pokemon.getCaughtBall().name());
        assertTrue(pokemon.getHeldItem$common().is(heldBall));
        assertTrue(user.chat().isEmpty());
        // Reads the sounds from the user's own level, which in the client-side test is the client
        // level.
        assertTrue(user.level().playedSounds().isEmpty());
    }

    @Test
    void aPlayerWhoDoesNotOwnThePokemonChangesNothing() {
        // A second player on the same server level who does not own the Pokémon.
        assertNoItemWorksFor(new Player(level), InteractionHand.MAIN_HAND);
    }

    @Test
    void nothingChangesOnTheClientSide() {
        Player client = new Player(new Level(true));
        // Ownership moves to the client player, so only the side differs from the working setup.
        pokemon.setOwnerPlayer(client);
        assertNoItemWorksFor(client, InteractionHand.MAIN_HAND);
    }

    @Test
    void anItemUsedWhileTheMainHandHoldsAnotherChangesNothing() {
        // The main hand holds a plain item while each tested item is used from the off hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Item(new Item.Properties()), 1));
        assertNoItemWorksFor(player, InteractionHand.OFF_HAND);
    }
}
