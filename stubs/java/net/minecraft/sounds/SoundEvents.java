// Stand-in for Minecraft's SoundEvents; sounds go nowhere here.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent ENDER_DRAGON_GROWL = new SoundEvent();
    public static final SoundEvent BLAZE_SHOOT = new SoundEvent();
    public static final SoundEvent WARDEN_SONIC_BOOM = new SoundEvent();
    public static final SoundEvent WITHER_SHOOT = new SoundEvent();
    public static final SoundEvent WITHER_SKELETON_AMBIENT = new SoundEvent();
    public static final SoundEvent SHULKER_SHOOT = new SoundEvent();
    public static final SoundEvent BAT_TAKEOFF = new SoundEvent();
    public static final SoundEvent GUARDIAN_ATTACK = new SoundEvent();
    public static final SoundEvent ELDER_GUARDIAN_CURSE = new SoundEvent();
    public static final SoundEvent ENDER_PEARL_THROW = new SoundEvent();
}
