// Stand-in for Minecraft 1.21.1's ItemStack (the engine is not rebuilt here): an item and a count; a stack
// used up to 0 is empty and holds no item.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? null : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public boolean is(Item item) {
        return getItem() == item;
    }

    public boolean is(Holder<Item> holder) {
        return is(holder.value());
    }

    public void consume(int amount, LivingEntity entity) {
        count -= amount;
    }
}
