// Stand-in for the host, written from Cosy Cafe's calls alone.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    private SoundEvents() {}

    public static final SoundEvent CHISELED_BOOKSHELF_INSERT = of("block.chiseled_bookshelf.insert");
    public static final SoundEvent CHISELED_BOOKSHELF_PICKUP = of("block.chiseled_bookshelf.pickup");
    public static final SoundEvent GENERIC_EAT = of("entity.generic.eat");

    private static SoundEvent of(String name) {
        // Unlike the game's, these events are not registered.
        return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name));
    }
}
