// Replacement for Cobblemon's IVs (another mod, not served here), written from its callers: an IV for each of
// the six stats, and the hyper-trained IVs, where a stat has an entry only once it is trained.
package com.cobblemon.mod.common.pokemon;

import java.util.EnumMap;
import java.util.Map;

import com.cobblemon.mod.common.api.pokemon.stats.Stats;

public class IVs {

    private final Map<Stats, Integer> ivs = new EnumMap<>(Stats.class);
    private final Map<Stats, Integer> hyperTrainedIVs = new EnumMap<>(Stats.class);

    public IVs() {
        for (Stats stat : Stats.values()) {
            ivs.put(stat, 0);
        }
    }

    public Integer get(Stats stat) {
        return ivs.get(stat);
    }

    public void set(Stats stat, int value) {
        ivs.put(stat, value);
    }

    public Map<Stats, Integer> getHyperTrainedIVs() {
        return hyperTrainedIVs;
    }

    public boolean isHyperTrained(Stats stat) {
        return hyperTrainedIVs.containsKey(stat);
    }
}
