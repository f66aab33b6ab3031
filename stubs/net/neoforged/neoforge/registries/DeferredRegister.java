// Stand-in for NeoForge 21.1's DeferredRegister (the loader is not rebuilt here): keeps the entries of a mod
// until RegisterEvent on the bus that it was handed creates them.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {

    protected final String namespace;
    protected final List<Consumer<RegisterEvent>> entries = new ArrayList<>();

    protected DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> entries.forEach(entry -> entry.accept(event)));
    }

    public static class Items extends DeferredRegister {

        protected Items(String namespace) {
            super(namespace);
        }

        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> item) {
            DeferredItem<I> holder = new DeferredItem<>();
            entries.add(event -> holder.bind(event.register(namespace + ":" + name, item)));
            return holder;
        }
    }
}
