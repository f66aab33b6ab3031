// Stand-in for NeoForge 21.1's RegisterEvent (the loader is not rebuilt here): posted on the mod's event bus,
// it has each DeferredRegister create its entries, and keeps them by id as the game's registry does.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {

    private final Map<String, Object> registry = new LinkedHashMap<>();

    public <T> T register(String id, Supplier<T> entry) {
        T value = entry.get();
        registry.put(id, value);
        return value;
    }

    public Object get(String id) {
        return registry.get(id);
    }
}
