// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class ItemStack
{
    final String name;
    int count;
    public ItemStack(String name, int count)
    {
        this.name = name;
        this.count = count;
    }

    /**
     * Plain stored name; Minecraft gives custom or translated names.
     */
    public Component getHoverName() { return Component.literal(name); }
    public int getCount() { return count; }
    public boolean isEmpty() { return count < 1; }

    public ItemStack copyAndClear()
    {
        var copy = new ItemStack(name, count);
        count = 0;
        return copy;
    }
}
