// Stand-in for NeoForge 21.1's DeferredItem (the loader is not rebuilt here): an item of a DeferredRegister,
// bound when RegisterEvent runs.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> implements Holder<Item>, Supplier<T> {

    private T value;

    void bind(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return Objects.requireNonNull(value, "Trying to access an item before RegisterEvent");
    }

    @Override
    public Item value() {
        return get();
    }
}
